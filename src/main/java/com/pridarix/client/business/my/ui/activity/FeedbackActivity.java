/*
 * Collects a feedback submission made of a type picked from a wheel popup, checked reason boxes,
 * free text and optional photos, and sends it through PostSalePresenter. SpinnerPo receives the
 * type list and onReasonSLoad the reason list. The submit listener uploads photos first,
 * onFinishUploadPicture then calls submitFeedback, and onSubmitSuccess closes the screen.
 * itemcode, mReasons and the edit text are shared state that the text watcher, the checkbox
 * listeners and the popup confirm handler each read to repaint the submit button, which gets the
 * selected background when a type is chosen and there is text or at least one reason.
 */
package com.pridarix.client.business.my.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.good.GoodsType;
import com.pridarix.client.bean.my.ReasonPo;
import com.pridarix.client.business.order.postSale.presenter.PostSalePresenter;
import com.pridarix.client.business.order.postSale.presenter.PostSaleUi;
import com.pridarix.client.databinding.FeedbackBinding;
import com.pridarix.client.photo.PhotoPicker;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.dialog.ProgressDialogs;
import com.pridarix.client.views.OnWheelSelectedListener;
import com.mainli.adapterlib.adapter.CommonAdapter;
import com.mainli.adapterlib.adapter.DefaultViewHolderFactory;
import com.mainli.adapterlib.adapter.ViewHolder;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, PostSaleUi {
    private PostSalePresenter mPresenter;
    private ProgressDialog mProgressDialog;
    /**
     * Feedback types shown in the wheel; SpinnerPo replaces this list when it gets a non-empty
     * one, and both the wheel listener and the popup confirm handler index into it.
     */
    List<GoodsType> mlist = new ArrayList<>();
    private FeedbackBinding mFeedbackBinding;
    private PhotoPicker mPhotoPicker;
    TextView typeView;
    EditText mEdit;
    Context context;
    /**
     * Set in onClick before the popup is shown; the confirm handler reads the wheel selection of
     * whichever popup was built there.
     */
    FeedbackPopupwindow1 feedbackPopupwindow1;
    /**
     * Id of the chosen feedback type. It starts at 100, and every submit-state check treats 100 as
     * no type chosen, so submission is refused while it holds that value.
     */
    int itemcode = 100;
    Button mButton;
    /**
     * Title of the chosen type. It stays empty until the wheel reports a selection or the popup is
     * confirmed, and onClick uses it to preselect the wheel.
     */
    String type = "";
    private TextWatcher textWatcher = new TextWatcher() {

        //这个方法,是更改之前立马执行的方法
        //在文本变化前立刻执行该语句
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        //这个方法第三个方法，在文本变化时会立刻执行该方法
        //表示在文本变化后，会马上执行该方法
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        //在改变后,执行该方法
        @Override
        public void afterTextChanged(Editable s) {
            // The cursor is hidden in onCreate and shown once the user has typed or deleted
            // something.
            mEdit.setCursorVisible(true);
            // Example: text "abc" with itemcode still 100 keeps the plain background, and once a
            // type is chosen the same text switches it to the selected one. With empty text, a
            // checked reason plus a chosen type still counts as complete.
            if (s.length() > 0) {
                if (itemcode != 100) {
                    mButton.setBackgroundResource(R.mipmap.bt_login_selected);
                } else {
                    mButton.setBackgroundResource(R.mipmap.bt_login);
                }

            } else if (itemcode != 100 && mReasons.size() > 0) {
                mButton.setBackgroundResource(R.mipmap.bt_login_selected);
            } else {
                mButton.setBackgroundResource(R.mipmap.bt_login);
            }
        }
    };
    /**
     * Reason texts of the checked boxes; the checkbox listeners in onReasonSLoad add and remove
     * entries, and the list is passed to submitFeedback.
     */
    List<String> mReasons = new ArrayList<>();
    /**
     * 提交按钮监听器
     */
    private View.OnClickListener mSubmitLis = v -> {
        // Submission needs a chosen type plus either a reason or some text. Photos are uploaded
        // first, and the actual submit happens in onFinishUploadPicture.
        if (itemcode != 100) {
            if (mReasons.size() > 0 || mEdit.getText().toString().length() > 0) {
                // A new dialog replaces the one made in onCreate, so the later dismiss calls close
                // the one shown here.
                mProgressDialog = ProgressDialogs.createProgressDialog(this, "正在发送...", false);
                mProgressDialog.show();
                mPresenter.uploadPicture(mPhotoPicker.getSelectedPaths());
            } else {
                Toast.makeText(context, "请填写完整！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "请填写完整！", Toast.LENGTH_SHORT).show();
        }
    };
    private OnWheelSelectedListener wheelViewListener = new OnWheelSelectedListener() {
        @Override
        public void onSelected(int selectedIndex, String item) {
            type = item;
            // The index is reduced by one before indexing mlist, because the popup gives its wheel
            // an offset of 1. Setting type here makes confirming the popup keep this choice
            // instead of reading the wheel.
            itemcode = mlist.get(selectedIndex - 1).getId();
        }
    };
    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    feedbackPopupwindow1.dismiss();
                    break;
                case R.id.btn_setting:
                    // With no wheel event since the screen opened, type is still empty and the
                    // wheel's current index is read directly, which covers confirming the
                    // preselected item without scrolling.
                    if (TextUtils.isEmpty(type)) {
                        int select = feedbackPopupwindow1.getSelect();
                        type = mlist.get(select).getTitle();
                        itemcode = mlist.get(select).getId();
                    }
                    typeView.setText(type);
                    typeView.setTextColor(context.getResources().getColor(R.color.numColor));
                    feedbackPopupwindow1.dismiss();
                    // Only text or reasons are checked here, since confirming has just set a type.
                    if (mReasons.size() > 0 || mEdit.getText().toString().length() > 0) {
                        mButton.setBackgroundResource(R.mipmap.bt_login_selected);
                    } else {
                        mButton.setBackgroundResource(R.mipmap.bt_login);
                    }
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initDefaultToolbar(true);
        setTitle("意见反馈");

        context = this;
        // Keeps the keyboard closed on entry; tapping the type view also hides it before the popup
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mEdit = findView(R.id.edit);
        mEdit.setCursorVisible(false);
        mEdit.addTextChangedListener(textWatcher);
        typeView = findView(R.id.spinner);
        typeView.setOnClickListener(this);

        mPresenter = new PostSalePresenter(this, this);
        mPresenter.init(savedInstanceState, "1 ");

        mFeedbackBinding = FeedbackBinding.bind(findViewById(R.id.reason_ll));
        mPhotoPicker = PhotoPicker.create(this, mFeedbackBinding.frameContainer);

        // Created up front so the dismiss calls have a dialog even before any submit.
        mProgressDialog = new ProgressDialog(this);
        mButton = (Button) findViewById(R.id.finish);
        mButton.setOnClickListener(mSubmitLis);
        mButton.setBackgroundResource(R.mipmap.bt_login);
        // Requests the photo permissions through the dispatcher, whose results come back through
        // onRequestPermissionsResult.
        FeedbackActivityPermissionsDispatcher.allowPhotosWithCheck(this);
    }

    /**
     * The photos of the feedback come from the camera or the gallery: nothing more to set up once
     * they are allowed.
     */
    void allowPhotos() {
    }

    void showDeniedForPhotos() {
        CustomToast.showText("没有相机或存储权限，无法添加图片");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to the permissions dispatcher after the base handling.
        FeedbackActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.spinner:
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // With no type chosen, the wheel opens at index 1. Otherwise it opens at the
                // position of the matching title, and the last match wins if titles repeat.
                // Example: titles [A, B, C] with type B give index 1.
                if (TextUtils.isEmpty(type)) {
                    feedbackPopupwindow1 = new FeedbackPopupwindow1(context, mlist, 1, itemsOnClick, wheelViewListener);
                } else {
                    for (int i = 0; i < mlist.size(); i++) {
                        if (type.equals(mlist.get(i).getTitle())) {
                            feedbackPopupwindow1 = new FeedbackPopupwindow1(context, mlist, i, itemsOnClick, wheelViewListener);
                        }
                    }
                }
                // Anchored at the bottom and centred, spanning the full width the popup sets for
                // itself.
                feedbackPopupwindow1.showAtLocation((View) findViewById(R.id.bottom), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the picker, and the images it collects are read back through
        // getSelectedPaths on submit.
        mPhotoPicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onReasonLoad(List<ReasonPo> reasonList) {

    }

    @Override
    public void onReasonSLoad(List<ReasonPo> reasonpList) {
        // A null list leaves the grid without an adapter. Each checkbox adds or removes its reason
        // text in mReasons, then repaints the submit button with the same rule as the text
        // watcher.
        if (reasonpList != null) {
            GridView mGridView = (GridView) findViewById(R.id.grid);
            CommonAdapter<ReasonPo, ViewHolder> adapter = new CommonAdapter<ReasonPo, ViewHolder>(reasonpList, new DefaultViewHolderFactory(), R.layout.layout_feed_item) {
                @Override
                public void getItemView(int position, ViewHolder holder, final ReasonPo reasonPo) {

                    holder.getView(R.id.tv_name, CheckBox.class).setText(reasonPo.getReason());
                    holder.getView(R.id.tv_name).setTag(reasonPo);
                    holder.getView(R.id.tv_name, CheckBox.class).setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {

                            mReasons.add(reasonPo.getReason());

                        } else {
                            // Removal is by value and drops the first equal string.
                            mReasons.remove(reasonPo.getReason());
                        }
                        if (mReasons.size() > 0) {
                            if (itemcode != 100) {
                                mButton.setBackgroundResource(R.mipmap.bt_login_selected);
                            } else {
                                mButton.setBackgroundResource(R.mipmap.bt_login);
                            }
                        } else if (itemcode != 100 && mEdit.length() > 0) {
                            mButton.setBackgroundResource(R.mipmap.bt_login_selected);
                        } else {
                            mButton.setBackgroundResource(R.mipmap.bt_login);
                        }
                    });
                }
            };
            mGridView.setAdapter(adapter);

        }
    }

    @Override
    public void setEnabled(boolean b) {

    }

    @Override
    public void onPictureUploadProgressUpdate(int total, int successCount, int failCount) {

    }

    @Override
    public void onFinishUploadPicture(int status, int[] uploadedPictureIds) {
        // Status 0 submits directly. Otherwise, if no picture ids came back it still submits. If
        // some did come back, the user chooses to retry the whole upload, submit as is, or leave
        // the screen.
        if (status == 0) {
            mPresenter.submitFeedback(itemcode, mReasons, mEdit.getText().toString());

        } else {
            if (uploadedPictureIds.length == 0) {
                mPresenter.submitFeedback(itemcode, mReasons, mEdit.getText().toString());

            } else {
                mProgressDialog.dismiss();
                new AlertDialog.Builder(this)
                        .setMessage("部分图片没有上传成功，是否重新上传？")
                        .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                            mPresenter.uploadPicture(mPhotoPicker.getSelectedPaths());
                        }).setNeutralButton("不，直接提交反馈", (dialog2, which) -> {
                            mPresenter.submitFeedback(itemcode, mReasons, mEdit.getText().toString());
                        })
                        .setNegativeButton(android.R.string.cancel, (dialog3, which) -> {
                            finish();
                        }).show();

            }
        }
    }

    @Override
    public void onSubmitSuccess() {
        mProgressDialog.dismiss();
        CustomToast.makeToast(context, "发布成功!", Toast.LENGTH_SHORT).show();
        finish();

    }

    @Override
    public void SpinnerPo(List<GoodsType> feedbacks) {
        // An empty list keeps the current one, so a later empty response never clears the wheel's
        // items.
        if (feedbacks.size() > 0) {
            mlist = feedbacks;
        }
    }

    @Override
    public Context obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        // Returns the base activity's RxLifecycle transformer so that presenter streams are bound
        // to this activity's lifecycle.
        return bindToLifecycle();
    }
}
