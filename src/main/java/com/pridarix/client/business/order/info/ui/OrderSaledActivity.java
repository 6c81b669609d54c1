/*
 * Shows one after-sales order. The order passed in the launching intent is bound to the main
 * layout. Its JSON shopping list is parsed into a RecyclerView of items, and a presenter is
 * created and initialised with this activity as its view. The presenter can read the current order
 * through getIntentOrder and sends log details back through onSystemLog, which either shows a
 * no-logs view or inflates one row per log entry. newIntent builds the launching intent with the
 * extra that onCreate reads.
 */
package com.pridarix.client.business.order.info.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.order.saled.OrderSaled;
import com.pridarix.client.bean.order.saled.OrderSaledPo;
import com.pridarix.client.business.order.info.presenter.OrderSaledPresenter;
import com.pridarix.client.business.order.info.presenter.OrderSaledUi;
import com.pridarix.client.databinding.OrderAfterSalesMainBinding;
import com.pridarix.client.databinding.SystemLogItemBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mainli.adapterlib.recycler.RecyclerAdapter;
import com.mainli.adapterlib.recycler.RecyclerHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;


public class OrderSaledActivity extends BaseActivity implements OrderSaledUi {
    /**
     * Extra key shared by newIntent and onCreate; both sides must use it for the order to arrive.
     */
    public static final String ORDERSALED = "OrderSaled";
    private OrderAfterSalesMainBinding mMainBinding;
    private OrderSaledPresenter mOrderSaledPresenter;
    private RecyclerView recyclerView;
    /**
     * Starts as the order from the intent. onSystemLog replaces it when it receives an order with
     * log details, so getIntentOrder returns the latest one.
     */
    private OrderSaled mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainBinding = DataBindingUtil.setContentView(this, R.layout.order_after_sales_main);
        initDefaultToolbar(true);
        setTitle("售后详情");
        recyclerView = findView(R.id.o_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Read before the presenter is created, so getIntentOrder already returns it during init.
        // showShoppingList dereferences it, so the activity needs this extra, which newIntent
        // supplies.
        mOrder = getIntent().getParcelableExtra(ORDERSALED);
        mOrderSaledPresenter = new OrderSaledPresenter(this,this);
        mOrderSaledPresenter.init(savedInstanceState);
        mMainBinding.setOrderSaled(mOrder);
        mMainBinding.executePendingBindings();
        showShoppingList();
    }

    /**
     * Gson needs the anonymous TypeToken subclass to keep the ArrayList<OrderSaledPo> element
     * type, which a plain class literal would lose. Each parsed item then shows its clothes code
     * and clothes name.
     */
    private void showShoppingList() {
        // the shopping list is stored as a JSON string on the order
        ArrayList<OrderSaledPo> list = new Gson().fromJson(mOrder.getShoppingList(),
                new TypeToken<ArrayList<OrderSaledPo>>() {
                }.getType());
        mMainBinding.setOrderSaled(mOrder);
        recyclerView.setAdapter(new RecyclerAdapter<OrderSaledPo, RecyclerHolder>(list,R.layout.order_aftersales_list_item) {
            @Override
            public void onBindObject2View(RecyclerHolder vh, OrderSaledPo po, int position) {
                vh.setText(R.id.clothes_id, po.getClothesCode());
                vh.setText(R.id.clothes_text, po.getClothes());
            }
        });

        // Added only once, since this method runs only from onCreate.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color( 0)
                .colorResId(R.color.mainGrayColor)
                .build());
    }

    @Override
    public OrderSaled getIntentOrder() {
        return mOrder;
    }

    @Override
    public void onSystemLog(OrderSaled orderSaled) {
        // A null order or an empty details list swaps the log container for the no-logs view, and
        // mOrder keeps its previous value in that case.
        if (orderSaled==null||orderSaled.getDetails().size()==0){
            mMainBinding.dividerView.findViewById(R.id.order_logs).setVisibility(View.GONE);
            mMainBinding.dividerView.findViewById(R.id.no_logs).setVisibility(View.VISIBLE);
        } else {
            mOrder = orderSaled;
            mMainBinding.dividerView.findViewById(R.id.no_logs).setVisibility(View.GONE);
            mMainBinding.dividerView.findViewById(R.id.order_logs).setVisibility(View.VISIBLE);
            for (int i = 0; i < orderSaled.getDetails().size(); i++) {
                // Each inflate with attachToRoot true appends a new row to the order_logs
                // container, so rows appear in the order of getDetails.
                SystemLogItemBinding systemLogBinding = SystemLogItemBinding.inflate(getLayoutInflater(),
                        (ViewGroup) mMainBinding.dividerView.findViewById(R.id.order_logs), true);
                systemLogBinding.setSystemLog(orderSaled.getDetails().get(i));
                // The first row gets a gray icon, a hidden connector line and the mainColor300
                // text colour. findViewById searches from the activity root and returns the first
                // matching view, so it reaches the row just added only if no other view with these
                // ids comes earlier in the hierarchy.
                if (i == 0) {
                    ImageView logIv = (ImageView) findViewById(R.id.iv_log);
                    findViewById(R.id.v_line).setVisibility(View.INVISIBLE);
                    logIv.setImageResource(R.mipmap.icon_system_log_gray);
                    TextView logTv=  (TextView) findViewById(R.id.order_log);
                    logTv.setTextColor(ContextCompat.getColor(this, R.color.mainColor300));
                }
                systemLogBinding.executePendingBindings();
            }
        }
    }

    public static Intent newIntent(Context context, OrderSaled orderSaled) {
        // The cast selects the Parcelable overload of putExtra, which matches the
        // getParcelableExtra read in onCreate.
        return new Intent(context, OrderSaledActivity.class).putExtra(ORDERSALED, (Parcelable) orderSaled);
    }
}
