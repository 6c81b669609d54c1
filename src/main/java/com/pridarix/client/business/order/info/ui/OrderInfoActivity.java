/*
 * Shows one order through data bindings on sections already present in the layout. onCreate
 * renders the order from the intent at once, then creates the presenter. The presenter's callbacks
 * update the goods, logistics and address sections. mOrder always holds the latest loaded order,
 * and refreshes after restart or after cancelling use it. Buttons in the option section send their
 * order, taken from the view tag, to other screens or to the presenter for urging and cancelling.
 */
package com.pridarix.client.business.order.info.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.order.ExpressInfo;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.ShoppingListBean;
import com.pridarix.client.business.order.evaluate.ui.EvaluateActivity;
import com.pridarix.client.business.order.info.presenter.OrderInfoPresenter;
import com.pridarix.client.business.order.info.presenter.OrderInfoUi;
import com.pridarix.client.business.order.postSale.ui.PostSaleActivity;
import com.pridarix.client.business.order.sortingInfo.ui.SortingInfoActivity;
import com.pridarix.client.business.pay.ui.impl.PayOrderActivity;
import com.pridarix.client.databinding.ItemOrderHeaderBinding;
import com.pridarix.client.databinding.ItemOrderInfoBinding;
import com.pridarix.client.databinding.ItemOrderInfoItemBinding;
import com.pridarix.client.databinding.ItemOrderLogisticsItemBinding;
import com.pridarix.client.databinding.OrderAmountBinding;
import com.pridarix.client.databinding.OrderCustomerInfoBinding;
import com.pridarix.client.databinding.OrderOptionBinding;

import java.util.List;

import cn.bingoogolapple.alertcontroller.BGAAlertAction;
import cn.bingoogolapple.alertcontroller.BGAAlertController;

/**
 * One order: progress, number and time, receiver, goods, amounts, logistics steps and the actions
 * its state allows (pay, urge, cancel, after-sales, rate).
 */
public class OrderInfoActivity extends BaseActivity implements OrderInfoUi, View.OnClickListener {
    /**
     * The same key is used by newIntent to put the extra and by onCreate to read it.
     */
    private static final String INTENT_ORDER = "order";

    /**
     * Starts as the intent's order and is replaced on every onOrderInfoLoad.
     */
    private Order mOrder;
    private OrderInfoPresenter mPresenter;
    private ItemOrderHeaderBinding mHeaderBinding;
    private ItemOrderInfoBinding mInfoBinding;
    private OrderCustomerInfoBinding mCustomerBinding;
    private OrderAmountBinding mAmountBinding;
    private OrderOptionBinding mOptionBinding;

    public static Intent newIntent(Context context, Order order) {
        return new Intent(context, OrderInfoActivity.class).putExtra(INTENT_ORDER, order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        initDefaultToolbar(true);
        setTitle("订单详情");
        mOrder = getIntent().getParcelableExtra(INTENT_ORDER);
        // bind attaches each binding to a view that is already inflated, rather than inflating a
        // new one.
        mHeaderBinding = DataBindingUtil.bind(findViewById(R.id.line_head));
        mInfoBinding = DataBindingUtil.bind(findViewById(R.id.item_orderInfo));
        mCustomerBinding = DataBindingUtil.bind(findViewById(R.id.ll_orderInfo_group));
        mAmountBinding = DataBindingUtil.bind(findViewById(R.id.ll_logisticsInfo_total));
        mOptionBinding = DataBindingUtil.bind(findViewById(R.id.item_orderOption));
        // One listener serves every option button, and onClick tells them apart by id.
        mOptionBinding.setClickListener(this);
        // Renders the intent's data before the presenter exists. mPresenter is still null here, so
        // onOrderInfoLoad must not touch it.
        onOrderInfoLoad(mOrder);
        mPresenter = new OrderInfoPresenter(this, this);
        mPresenter.init(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back from rating, after-sales or paying: the order's state may have moved on
        mPresenter.refreshOrderInfo(mOrder);
    }

    @Override
    public Order getIntentOrder() {
        return mOrder;
    }

    @Override
    public void onOrderInfoLoad(Order order) {
        // The order is stored before binding, so later refreshes and clicks use the newest copy.
        mOrder = order;
        mHeaderBinding.setOrder(order);
        mInfoBinding.setOrder(order);
        mAmountBinding.setOrder(order);
        mOptionBinding.setOrder(order);
        ViewGroup goods = findView(R.id.ll_orderInfo_shoppingList);
        // Clears earlier rows so that repeated loads do not stack the goods list.
        goods.removeAllViews();
        // A null shopplist or an empty shopping list shows the single "no goods" layout instead of
        // any rows.
        if (order.getShopplist() == null || order.getShopplist().getShoppingList().isEmpty()) {
            DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_order_info_item_nogoods, goods, true);
        } else {
            for (ShoppingListBean item : order.getShopplist().getShoppingList()) {
                // Attaching to the parent adds one row per item, in list order.
                ItemOrderInfoItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_order_info_item, goods, true);
                binding.setItem(item);
                binding.executePendingBindings();
            }
        }
    }

    @Override
    public void onExpressInfoLoaded(List<ExpressInfo> list) {
        ViewGroup group = findView(R.id.ll_logisticsInfo_group);
        group.removeAllViews();
        // The placeholder shows for a null or an empty list. A null list then returns early, since
        // there is nothing to iterate.
        findViewById(R.id.tv_noLogisticsInfo).setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        if (list == null) {
            return;
        }
        for (ExpressInfo info : list) {
            ItemOrderLogisticsItemBinding binding = ItemOrderLogisticsItemBinding.inflate(getLayoutInflater(), group, true);
            binding.setLogistics(info);
            // the sorting step's label opens the order's sorting list
            binding.setClickListener(v -> startActivity(SortingInfoActivity.newIntent(this, mOrder)));
            binding.executePendingBindings();
        }
    }

    @Override
    public void onAddressInfoLoad(TheCommonlyUsedAddressPo address) {
        mCustomerBinding.setAddress(address);
    }

    @Override
    public void onCancelOrderSuccess() {
        // Reloads the order so the header and option buttons show the cancelled state.
        mPresenter.refreshOrderInfo(mOrder);
    }

    @Override
    public void onUrgeOrderSuccess(int code) {
    }

    @Override
    public void onClick(View v) {
        // The order comes from the clicked button's tag, not from mOrder.
        Order order = (Order) v.getTag();
        switch (v.getId()) {
            case R.id.btn_orderInfo_gotoPay:
                startActivity(new Intent().setClass(this, PayOrderActivity.class).putExtra("order", order));
                break;
            case R.id.btn_orderInfo_urge:
                mPresenter.urgeOrder(order);
                break;
            case R.id.btn_orderInfo_cancel:
                BGAAlertController sheet = new BGAAlertController(this, "请选择取消原因");
                // Each action captures its own reason, and choosing one sends that text to
                // cancelOrder. Success comes back through onCancelOrderSuccess.
                for (String reason : new String[]{"信息填写错误", "上门时间不合适", "暂时不需要了", "重复下单"}) {
                    sheet.addAction(new BGAAlertAction(reason, () -> mPresenter.cancelOrder(order, reason)));
                }
                // This last action closes the sheet without cancelling the order.
                sheet.addAction(new BGAAlertAction("取消", () -> {
                }));
                sheet.show();
                break;
            case R.id.btn_orderInfo_postSale:
                startActivity(PostSaleActivity.newIntent(this, order));
                break;
            case R.id.btn_orderInfo_evaluate:
                // The onRestart refresh shows the rating state after returning from this screen.
                startActivity(new Intent(this, EvaluateActivity.class).putExtra("order", order));
                break;
        }
    }
}
