/*
 * Screen that lists an order's sorting records. It is started with the Intent from newIntent
 * carrying a Parcelable order, and it creates its presenter in onCreate. It then acts as that
 * presenter's UI: it hands back the order and binds each loaded record's code and wash-type name
 * into a row.
 */
package com.pridarix.client.business.order.sortingInfo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.OrderSortingPo;
import com.pridarix.client.business.order.sortingInfo.presenter.SortingInfoPresenter;
import com.pridarix.client.photo.DisplayUtils;
import com.mainli.adapterlib.recycler.DefaultHolderCreator;
import com.mainli.adapterlib.recycler.RecyclerAdapter;
import com.mainli.adapterlib.recycler.RecyclerViewHolder;

import java.util.List;

public class SortingInfoActivity extends BaseActivity implements SortingInfoUi {

    private static final String INTENT_ORDER = "order";

    private Order mOrder;

    private SortingInfoPresenter mPresenter;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sroting_info);

        // The RecyclerView must be found before init, because the loaded list is set as its
        // adapter.
        mRecyclerView = findView(R.id.recyclerview);

        // The activity is passed twice, once as the lifecycle provider and once as the UI.
        mPresenter = new SortingInfoPresenter(this, this);
        mPresenter.init(savedInstanceState);
    }

    public static Intent newIntent(Context context, Order order) {
        Intent intent = new Intent(context, SortingInfoActivity.class);
        intent.putExtra(INTENT_ORDER, order);
        return intent;
    }

    /**
     * Reads the order from the launching Intent again on every call; it is null if the activity
     * was started without the extra that newIntent puts in.
     */
    private void checkBundle() {
        mOrder = getIntent().getParcelableExtra(INTENT_ORDER);
    }

    @Override
    public Order getIntentOrder() {
        checkBundle();

        return mOrder;
    }

    @Override
    public void onSortingInfoLoad(List<OrderSortingPo> sortingInfos) {
        // Each load builds a new adapter that replaces any earlier one; a row shows the record's
        // code and the name DisplayUtils gives for its item code.
        mRecyclerView.setAdapter(new RecyclerAdapter<OrderSortingPo, RecyclerViewHolder>(sortingInfos, new DefaultHolderCreator(), R.layout.item_sorting_info) {

            @Override
            public void onBindObject2View(RecyclerViewHolder holder, OrderSortingPo object, int position) {
                holder.setText(R.id.sroting_code, object.getCode());
                holder.setText(R.id.wash_type, DisplayUtils.washTypeName(object.getItemCode()));
            }
        });
    }
}
