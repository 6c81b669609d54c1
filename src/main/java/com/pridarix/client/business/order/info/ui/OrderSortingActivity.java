/*
 * Shows the sorting records of one order and, when opened through getItem2Intenter, lets the user
 * pick one entry to return to the caller. onCreate reads the mode and order id from the intent,
 * creates an OrderSortingPresenter for that id and starts loading behind a progress dialog.
 * Pulling to refresh calls init on the presenter again. The presenter answers through
 * orderSorting, which clears both progress indicators and then either shows a toast for an empty
 * list or builds a card per record with a nested list of entries. obtainContext and
 * bindToLifecycleRxJava give the presenter this activity's context and lifecycle transformer.
 */
package com.pridarix.client.business.order.info.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.order.OrderSortingPo;
import com.pridarix.client.business.order.info.adapter.SortingAdapter;
import com.pridarix.client.business.order.info.presenter.OrderSortingPresenter;
import com.pridarix.client.business.order.info.presenter.OrderSortingUi;
import com.pridarix.client.photo.DisplayUtils;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.views.MyListView;
import com.mainli.adapterlib.recycler.RecyclerAdapter;
import com.mainli.adapterlib.recycler.RecyclerHolder;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;


public class OrderSortingActivity extends BaseActivity implements OrderSortingUi {
    /**
     * TYPE value that turns on pick mode; getItem2Intenter is the only shown code that sets it.
     */
    private static final String TYPE_GET = "GET";
    private static final String TYPE = "TYPE";
    private static final String ORDER_ID = "ORDER_ID";
    private RecyclerView mRecyclerView;
    private String mOrderId;
    private ProgressDialog mProgressDialog;
    private SwipeRefreshLayout mMyOrderSwipe;
    OrderSortingPresenter orderSortingPresenter;
    /**
     * Null when the intent has no TYPE extra, in which case tapping an entry does nothing.
     */
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orde_sorting);
        initDefaultToolbar(true);
        setTitle("分拣信息");
        mProgressDialog = new ProgressDialog(this);
        type = this.getIntent().getStringExtra(TYPE);
        mOrderId = this.getIntent().getStringExtra(ORDER_ID);
        mRecyclerView = findView(R.id.orderSorting_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        orderSortingPresenter = new OrderSortingPresenter(this, this, mOrderId);
        mMyOrderSwipe = (SwipeRefreshLayout) findViewById(R.id.sorting_swipe);
        mMyOrderSwipe.setColorSchemeResources(R.color.mainColor);
        // The listener reads orderSortingPresenter when it fires, so it uses the instance assigned
        // below. It also reuses the savedInstanceState captured from onCreate.
        mMyOrderSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                orderSortingPresenter.init(savedInstanceState);
            }
        });
        // Replaces the presenter created above. The dialog is shown before init so that a reply
        // arriving during init dismisses a dialog that is already visible.
        orderSortingPresenter = new OrderSortingPresenter(this, this, mOrderId);
        mProgressDialog.setMessage("正在获取分拣信息...");
        mProgressDialog.show();
        orderSortingPresenter.init(savedInstanceState);
    }

    @Override
    public void orderSorting(List<OrderSortingPo> orderSorting) {
        // Both the initial dialog and the swipe spinner are cleared here, whichever one started
        // the load. On an empty list the existing adapter is left in place.
        mProgressDialog.dismiss();
        mMyOrderSwipe.setRefreshing(false);
        if (orderSorting.size()==0){
            CustomToast.showText("您还没有分拣信息！");
        }else {
            // A new adapter is set on every non-empty reply, replacing the rows from any earlier
            // load.
            mRecyclerView.setAdapter(new RecyclerAdapter<OrderSortingPo, RecyclerHolder>(orderSorting, R.layout.orde_sorting_item) {
                @Override
                public void onBindObject2View(RecyclerHolder vh, final OrderSortingPo po, int view_type) {
                    vh.setText(R.id.sroting_code, po.getCode());
                    vh.setText(R.id.wash_type, DisplayUtils.washTypeName(po.getItemCode()));
                    MyListView myListView = (MyListView) vh.getView(R.id.sorting_list);
                    // Each record gets its own SortingAdapter over its sorting info list, and the
                    // click position below indexes that same list.
                    SortingAdapter sortingAdapter = new SortingAdapter(OrderSortingActivity.this, po.getSortingInfoList());
                    myListView.setAdapter(sortingAdapter);
                    myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(final AdapterView<?> parent, View view, final int position,final long id) {
                            // in pick mode, return the chosen sorting entry to the caller
                            if (TYPE_GET.equals(type)){
                                // getIntent returns the intent that started this activity, so the
                                // result also carries the TYPE and ORDER_ID extras next to the
                                // chosen entry under "sortingPo". The cast picks the Parcelable
                                // putExtra overload.
                                Intent intent = getIntent();
                                intent.putExtra("sortingPo", (Parcelable) po.getSortingInfoList().get(position));
                                // The result reaches the caller only if the caller started this
                                // activity for a result.
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                        }
                    });
                }
            });

            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .color(0)
                    .colorResId(R.color.mainGrayColor)
                    .build());
        }
    }

    @Override
    public Context obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        return bindToLifecycle();
    }

    /**
     * Builds the pick-mode intent; launches through any other intent leave type unset.
     */
    public static Intent getItem2Intenter(Context context,  String orderId) {
        return new Intent(context, OrderSortingActivity.class).putExtra(TYPE,TYPE_GET).putExtra(ORDER_ID, orderId);
    }

}
