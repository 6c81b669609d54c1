/*
 * Starts PridarixDorPresenter, which hands entries back through dorList, and shows them in a
 * RecyclerView with a vertical LinearLayoutManager. The call-phone permission is checked at
 * startup through PridaRixExperienceActivityPermissionsDispatcher, and onRequestPermissionsResult
 * passes the answer back to it. A tap on a row's phone number keeps no state in the activity: the
 * entry is read from the view's tag, and a confirmation dialog decides whether PhoneCaller dials
 * it.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.my.CallPhoneDialog;
import com.pridarix.client.bean.my.PridarixDor;
import com.pridarix.client.business.my.presenter.PridarixDorPresenter;
import com.pridarix.client.business.my.ui.ui.PridarixDorUi;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.photo.PhoneCaller;
import com.mainli.adapterlib.recycler.BaseRecyclerAdapter;
import com.mainli.adapterlib.recycler.RecyclerViewHolder;
import com.mainli.adapterlib.recycler.decoration.DividerItemDecoration;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

/**
 * Lists the PridarixDor entries the presenter delivers, one row each, and asks for confirmation
 * before dialing a row's phone number.
 */
public class PridaRixExperienceActivity extends BaseActivity implements PridarixDorUi {
    /**
     * Assigned in onCreate before the presenter starts, because dorList uses it for Glide, the
     * call dialog, PhoneCaller and the divider.
     */
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_pridarix_experience);
        initDefaultToolbar(true);
        initView();
        context=this;
        pridarixDorPresenter=new PridarixDorPresenter(this);
        pridarixDorPresenter.init(savedInstanceState);
        // Runs the permission check only after the views and presenter are set up; the answer
        // comes back through onRequestPermissionsResult below.
        PridaRixExperienceActivityPermissionsDispatcher.allowCallPhoneWithCheck(this);
    }

    /**
     * A store's phone is dialled straight away (PhoneCaller): nothing more to set up once that is
     * allowed.
     */
    void allowCallPhone() {
    }

    /**
     * Used when the call-phone permission is refused; the toast tells the user the app has no
     * permission to place calls.
     */
    void showDeniedForCallPhone() {
        CustomToast.showText("没有拨打电话的权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results to the permissions dispatcher after the
        // framework's own handling, so it can settle the check started in onCreate.
        PridaRixExperienceActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private RecyclerView mRecyclerView;
    private void initView() {
        mRecyclerView=findView(R.id.pridarix_dor_recycer);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator defaultItemAnimator=new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(defaultItemAnimator);
    }

    private PridarixDorPresenter pridarixDorPresenter;

    @Override
    public void resetTitle(CharSequence title) {
        setTitle(title);
    }

    @Override
    public void dorList(List<PridarixDor> dors) {
        // Each call installs a new adapter built from dors, so the list shows only the latest
        // delivery; an empty list leaves an empty view.
        mRecyclerView.setAdapter(new BaseRecyclerAdapter<PridarixDor, RecyclerViewHolder>(dors, R.layout.recycle_pridarix_dor_item) {
            @Override
            public void onBindObject2View(RecyclerViewHolder vh, PridarixDor dor, int position) {
                vh.setText(R.id.pridarix_stroe_item_title, dor.getName());
                vh.setText(R.id.pridarix_stroe_item_address, dor.getAddress());
                vh.setText(R.id.pridarix_stroe_item_phone, dor.getTelephone());
                // The tag carries this row's entry to the shared click listener. Because rows are
                // recycled, it is set again on every bind, so a reused view dials the entry it
                // currently shows.
                vh.getView(R.id.pridarix_stroe_item_phone,TextView.class).setTag(dor);
                vh.getView(R.id.pridarix_stroe_item_phone,TextView.class).setOnClickListener(onClick);
                final ImageView imageView= (ImageView) vh.findView(R.id.pridarix_stroe_item_img);
                // Glide shows icon_default until the image at getImageUrl has loaded, and the load
                // is tied to the activity context.
                Glide.with(context).load(dor.getImageUrl())
                        .placeholder(R.drawable.icon_default)
                        .into(imageView);
            }

            // One listener instance serves every row of this adapter. It learns which entry was
            // tapped only from the view's tag, and it acts only when the id is the phone view's.
            private View.OnClickListener onClick=view -> {
                PridarixDor dor= (PridarixDor) view.getTag();
                switch (view.getId()){
                    case R.id.pridarix_stroe_item_phone:
                        CallPhoneDialog.Builder builder = new CallPhoneDialog.Builder(context, "确定要拨打电话吗？");

                        //设置dialog的确定按钮
                        builder.setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dials only after the user confirms, using the entry taken from
                                // the tag when the row was tapped.
                                new PhoneCaller().call(context,dor.getTelephone());
                                dialog.dismiss();
                            }
                        });

                        //设置dialog的取消按钮
                        builder.setNegativeButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        //使用builder创建出对话框对象
                        builder.create().show();

                }
            };
        });
        // Adds a white divider between rows, built with the activity context assigned in onCreate.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context,
                1,
                18,
                Color.WHITE ));
    }

    @Override
    public Context obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        return bindToLifecycle();
    }
}
