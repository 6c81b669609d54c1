/*
 * Lists the brand cooperation items for the current city and opens order creation for the one
 * tapped. onCreate sets up the list, the prompt text and the service, then calls obtainData, which
 * shows a progress dialog and requests the list. On success the adapter is filled. An empty reply,
 * an error or cancelling the dialog set the binding's visible flag false, and the binding's click
 * listener runs obtainData again. The visible flag is the one switch the code uses between the
 * list state and the prompt state.
 */
package com.pridarix.client.business.home.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.home.CooperationItem;
import com.pridarix.client.business.shoppingcart.ui.activitys.OrderCreateActivity;
import com.pridarix.client.city.CurrentCity;
import com.pridarix.client.databinding.CoBrandingMainBinding;
import com.pridarix.client.databinding.CooperationItemBinding;
import com.pridarix.client.dialog.ProgressDialogs;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.mainli.adapterlib.binding.BindingAdapter;
import com.mainli.adapterlib.binding.BindingViewHolder;
import com.mainli.adapterlib.binding.DefaultViewHolderFactory;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public class BrandActivity extends BaseActivity {
    CoBrandingMainBinding mDataBinding;//主界面的
    private RecyclerView mRecyclerView;
    /**
     * Starts with an empty list; resetData swaps in each non-empty reply.
     */
    BindingAdapter<CooperationItem, BindingViewHolder> adapter;

    /**
     * Created on the first obtainData and reused for every retry.
     */
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.co_branding_main);
        initDefaultToolbar(true);
        setTitle("品牌合作");

        // Starts in the list state; only obtainData's callbacks or cancelling the dialog turn it
        // off.
        mDataBinding.setVisible(true);

        mRecyclerView = (RecyclerView) findViewById(R.id.m_recycler_view_co_branding);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider is 1 px thick and inset 15 dp on the left only, converted to pixels with the
        // display metrics: at a density of 2.0 that is 30 px.
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(ContextCompat.getColor(this, R.color.colorDivider))
                        .size(1)
                        .margin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), 0)
                        .build());
        adapter = new BindingAdapter<CooperationItem, BindingViewHolder>(new ArrayList(), new DefaultViewHolderFactory(), R.layout.co_branding_item_view) {
            @Override
            public void onBindObject2View(BindingViewHolder holder, CooperationItem cooperation, int position) {

                CooperationItemBinding binding = (CooperationItemBinding) holder.getBinding();
                binding.setItem(cooperation);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The cooperation is read from the clicked view's tag, not from the bound
                        // item, so the row layout must tag the view with its CooperationItem. Its
                        // id goes out as a string extra, and the list closes so that back does not
                        // return here.
                        CooperationItem tag = (CooperationItem) v.getTag();
                        Intent intent = new Intent(BrandActivity.this, OrderCreateActivity.class);
                        intent.putExtra("coopidId", String.valueOf(tag.getId()));
                        startActivity(intent);
                        finish();
                    }
                });
                binding.executePendingBindings();
            }
        };

        mRecyclerView.setAdapter(adapter);
        // This prompt pairs with the retry handler below; it is replaced when a reply comes back
        // empty.
        mDataBinding.setTitle("请检查网络后,点击重新获取合作列表");
        mDataBinding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obtainData();
            }
        });
        // The service for the cooperation endpoint must exist before the first obtainData.
        if (brandHttp == null) {
            brandHttp = RetrofitClient.createService("https://mapi.shop.example:8091/mapi/v1/", BrandHttp.class);
        }
        obtainData();
    }

    /**
     * Each call shows the dialog and issues a new request for the city current at that moment.
     */
    final void obtainData() {
        if (progress == null) {
            progress = ProgressDialogs.createProgressDialog(this, "正在获取品牌合作列表请稍后...", false);
            progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mDataBinding.setVisible(false);
                }
            });
        }
        progress.show();

        brandHttp.brand(CurrentCity.getCurrentCity().getId_city())
                .compose(this.bindToLifecycle())
                .compose(RequestTransformers.<RootResponse<List<CooperationItem>>>defaultTransformer())
                .subscribe(new ResponseSubscriber<List<CooperationItem>>() {
                    @Override
                    public void onSuccess(List<CooperationItem> result) {
                        // Null and empty replies are treated alike: the list state is turned off
                        // and the prompt says the region has none.
                        if (result != null && result.size() > 0) {
                            mDataBinding.setVisible(true);
                            adapter.resetData(result);
                        } else {
                            mDataBinding.setVisible(false);
                            mDataBinding.setTitle("该地区品牌合作为空,点击重新获取合作列表");
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        mDataBinding.setVisible(false);
                        // onCompleted is not called after an error
                        progress.dismiss();
                    }

                    // The dialog closes here on success; on failure onError closes it instead.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        progress.dismiss();
                    }
                });
    }

    private BrandHttp brandHttp;

    /**
     * Same cooperation endpoint as the home service, typed here as a List.
     */
    interface BrandHttp {
        @GET("base/cooperation/list/{city}")
        Observable<RootResponse<List<CooperationItem>>> brand(@Path("city") String cityId);
    }
}
