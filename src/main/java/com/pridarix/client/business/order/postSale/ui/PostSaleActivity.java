/*
 * Lets the user apply for after-sales service on one order, which arrives as a Parcelable extra.
 * The user adds clothing items returned from OrderSortingActivity, ticks reasons loaded by the
 * presenter, attaches photos and submits. Submitting takes two steps: the submit listener asks the
 * presenter to upload the selected photos, and onFinishUploadPicture then builds the clothes list
 * and calls submit, after which onSubmitSuccess closes the screen. mSortingPoList and mReasons are
 * filled by the result handler and the checkbox listeners, and the submit path reads them.
 */
package com.pridarix.client.business.order.postSale.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.Toast;

import com.androidadvance.topsnackbar.TSnackbar;
import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.bean.good.GoodsType;
import com.pridarix.client.bean.my.ReasonPo;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.SortingPo;
import com.pridarix.client.business.order.info.ui.OrderSortingActivity;
import com.pridarix.client.business.order.postSale.presenter.PostSalePresenter;
import com.pridarix.client.business.order.postSale.presenter.PostSaleUi;
import com.pridarix.client.databinding.ActivityPostSaleBinding;
import com.pridarix.client.databinding.OrderSortingItemBinding;
import com.pridarix.client.photo.PhotoPicker;
import com.pridarix.client.dialog.CustomToast;
import com.mainli.adapterlib.adapter.ViewHolder;
import com.mainli.adapterlib.adapter.DefaultViewHolderFactory;
import com.mainli.adapterlib.recycler.BindingViewHolder;
import com.mainli.adapterlib.recycler.BindingViewHolderFactory;
import com.mainli.adapterlib.recycler.ObjectAdapter;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostSaleActivity extends BaseActivity implements PostSaleUi {

  /**
   * Extra key shared by newIntent, which writes the order, and checkBundle, which reads it back.
   */
  private static final String INTENT_ORDER = "order";

  /**
   * Filled only by checkBundle and then read without a null check, so the activity has to be
   * started with an order, as newIntent does.
   */
  private Order mOrder;

  private PostSalePresenter mPresenter;

  private ActivityPostSaleBinding mBinding;

  private PhotoPicker mPhotoPicker;

  private ProgressDialog mProgressDialog;

  //衣物列表
  private List<SortingPo> mSortingPoList = new ArrayList<>();

  //选择的原因值
  List<String> mReasons = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_postsale);
    initDefaultToolbar(true);
    // Has to run before mOrder is read below for the order number and the add-clothes intent.
    checkBundle();
    setTitle("申请售后");
    mProgressDialog = new ProgressDialog(this);

    mPresenter = new PostSalePresenter(this, this);
    mPresenter.init(savedInstanceState, "0");

    // The picker's selected paths feed every upload, and it also receives any activity result not
    // handled as an added clothing item.
    mPhotoPicker = PhotoPicker.create(this, mBinding.containerLayout);
    // The dispatcher runs the permission check before initNetworkParameter, and its answer returns
    // through onRequestPermissionsResult.
    PostSaleActivityPermissionsDispatcher.initNetworkParameterWithCheck(this);

    //初始化订单号
    mBinding.statusText.setText(mOrder.getOrderno());

    // mSubmitLis is a field initialiser, so it already holds its lambda when onCreate runs.
    mBinding.confirmButton.setOnClickListener(mSubmitLis);

    //初始化RecyclerView
    mSortingPoList = new ArrayList<>();
    // The adapter keeps a reference to mSortingPoList, so onActivityResult only mutates that list
    // and calls notifyDataSetChanged.
    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    mBinding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
        .color(ContextCompat.getColor(this, R.color.bg_light_gray))
        .size(1)
        .build());

    //初始化Adapter
    mBinding.recyclerView.setAdapter(new ObjectAdapter<SortingPo, BindingViewHolder>(mSortingPoList, new BindingViewHolderFactory(), R.layout.sl_postsale_recyclerview_clothes) {
      @Override
      public void onBindObject2View(BindingViewHolder holder, SortingPo object, int pos) {
        OrderSortingItemBinding binding = (OrderSortingItemBinding) holder.getBinding();
        // executePendingBindings binds at once, so a recycled row never briefly shows its previous
        // item.
        binding.setSortingPo(object);
        binding.executePendingBindings();
      }
    });

    //添加衣物
    mBinding.setTitle("添加衣物");
    mBinding.setClickListener(view -> {
          // Request code 11 is the one onActivityResult treats as a returned clothing item.
          startActivityForResult(OrderSortingActivity.getItem2Intenter(view.getContext(), mOrder.getOrderno()), 11);
        }
    );
  }

  //提交按钮的点击监听
  private View.OnClickListener mSubmitLis = view -> {
    // Submitting needs at least one clothing item and at least one ticked reason, otherwise only a
    // snackbar is shown.
    if (mSortingPoList.size() <= 0 || mReasons.size() == 0) {
      TSnackbar.make(view, "请在先添加衣服或选择原因", TSnackbar.LENGTH_SHORT).show();
    } else {
      mProgressDialog.setMessage("正在提交...");
      mProgressDialog.show();
      // Disabled so a second tap cannot start another upload; the presenter can turn it back on
      // through setEnabled.
      mBinding.confirmButton.setEnabled(false);
      // Only the upload starts here; the actual submit continues in onFinishUploadPicture.
      mPresenter.uploadPicture(mPhotoPicker.getSelectedPaths());
    }
  };

  public static Intent newIntent(Context context, Order order) {
    Intent intent = new Intent(context, PostSaleActivity.class);
    intent.putExtra(INTENT_ORDER, order);
    return intent;
  }

  private void checkBundle() {
    Intent intent = getIntent();
    mOrder = intent.getParcelableExtra(INTENT_ORDER);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    //分拣添加回调
    if ((requestCode == 11) & (resultCode == Activity.RESULT_OK)) {
      SortingPo po = data.getParcelableExtra("sortingPo");

      //初始化时加一条数据
      if (mSortingPoList.size() == 0) {
        mSortingPoList.add(po);
        mBinding.recyclerView.getAdapter().notifyDataSetChanged();
      } else {
        // Duplicates are dropped by clothes code. If the list holds codes A and B, a returned A
        // counts 1 and is ignored, while a returned C counts 0 and is appended.
        int sameCodeCount = 0;
        for (int i = 0; i < mSortingPoList.size(); i++) {
          if (po.getClothesCode().equals(mSortingPoList.get(i).getClothesCode())) {
            sameCodeCount = sameCodeCount + 1;
          }
        }
        if (sameCodeCount == 0) {
          mSortingPoList.add(po);
          mBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }
      }
    } else {
      mPhotoPicker.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
    return this.bindToLifecycle();
  }

  @Override
  public void SpinnerPo(List<GoodsType> feedbackPo) {
  }

  @Override
  public void onReasonSLoad(List<ReasonPo> reasonPo) {

  }

  @Override
  public void onReasonLoad(List<ReasonPo> postSaleReason) {
    GridView gridView = mBinding.gridView;

    // Each reason becomes a checkbox whose listener adds or removes its reason text in mReasons.
    // remove drops only the first equal string.
    gridView.setAdapter(new com.mainli.adapterlib.adapter.CommonAdapter<ReasonPo, ViewHolder>(
        postSaleReason,
        new DefaultViewHolderFactory(),
        R.layout.sl_postsale_activity_reason_gridview) {
      @Override
      public void getItemView(int position, ViewHolder holder, ReasonPo object) {
        holder.getView(R.id.postsale_reason_cb, CheckBox.class).setText(object.getReason());
        holder.getView(R.id.postsale_reason_cb).setTag(object);
        holder.getView(R.id.postsale_reason_cb, CheckBox.class).setOnCheckedChangeListener((buttonView, isChecked) -> {
          if (isChecked) {
            mReasons.add(object.getReason());
          } else {
            mReasons.remove(object.getReason());
          }
        });
      }
    });
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A first back press finishes the screen straight away, while key repeats fall through to the
    // default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK
        && event.getRepeatCount() == 0) {
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void setEnabled(boolean isOn) {
    mBinding.confirmButton.setEnabled(isOn);
  }

  @Override
  public void onPictureUploadProgressUpdate(int isUploaded, int count, int progress) {

  }

  @Override
  public void onFinishUploadPicture(int status, int[] failedIndex) {
    // The payload is built from every listed item before the upload outcome is checked, so both
    // submit paths send the same data.
    List<Map<String, String>> datas = new ArrayList<>();
    for (SortingPo sortingPo : mSortingPoList) {
      Map<String, String> map = new HashMap<>();
      map.put("clothesCode", sortingPo.getClothesCode());
      map.put("clothesName", sortingPo.getClothes());
      datas.add(map);
    }
    // An empty failedIndex means every photo uploaded, so submitting continues without asking the
    // user.
    if (failedIndex.length == 0) {
      mPresenter.submit(mOrder, mReasons, mBinding.inputEdit.getText().toString(), datas);
    } else {
      mProgressDialog.dismiss();
      // Retry re-uploads the whole selection with the progress dialog dismissed, the neutral
      // choice submits without the failed photos, and cancel closes the screen without submitting.
      new AlertDialog.Builder(this)
          .setMessage("部分图片没有上传成功，是否重新上传？")
          .setPositiveButton(android.R.string.ok, (dialog, which) -> {
            mPresenter.uploadPicture(mPhotoPicker.getSelectedPaths());
          })
          .setNeutralButton("不，直接提交反馈", (dialog, which) -> {
            mProgressDialog.setMessage("正在提交...");
            mProgressDialog.show();
            mPresenter.submit(mOrder, mReasons, mBinding.inputEdit.getText().toString(), datas);
          })
          .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            mProgressDialog.dismiss();
            finish();
          })
          .show();
    }
  }

  @Override
  public void onSubmitSuccess() {
    mProgressDialog.dismiss();
    // The application context keeps the toast valid after finish destroys this activity.
    CustomToast.makeToast(EsApplication.getAppContext(), "申请[售后]成功", Toast.LENGTH_SHORT).show();
    finish();
  }

  /**
   * The photos come from the camera or the gallery: nothing more to set up once they are allowed.
   */
  void initNetworkParameter() {
  }

  void showDeniedForReadPhoneState() {
    CustomToast.showText("没有相机或存储权限，无法添加图片");
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarding the grant results lets the dispatcher finish the permission request started in
    // onCreate.
    PostSaleActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @Override
  public Context obtainContext() {
    // Gives the presenter this activity as its Context.
    return this;
  }
}
