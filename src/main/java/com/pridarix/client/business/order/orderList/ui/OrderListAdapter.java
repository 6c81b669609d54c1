package com.pridarix.client.business.order.orderList.ui;

import android.view.View;

import com.mainli.adapterlib.recycler.BindingViewHolder;
import com.mainli.adapterlib.recycler.HolderCreator;
import com.mainli.adapterlib.recycler.ObjectAdapter;
import com.pridarix.client.R;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.saled.OrderSaled;
import com.pridarix.client.bean.order.saled.OrderWrapper;
import com.pridarix.client.business.order.info.ui.OrderSaledActivity;
import com.pridarix.client.business.order.model.OrderBindingUtil;
import com.pridarix.client.business.order.orderList.model.OrderListBindingUtil;
import com.pridarix.client.databinding.ItemOrderAfterSalesBinding;
import com.pridarix.client.databinding.OrderItemBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.alertcontroller.BGAAlertAction;
import cn.bingoogolapple.alertcontroller.BGAAlertController;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The rows of OrderListFragment: an order (layout 0) or an after-sales record (layout 1). javac gives
 * the fragment's third anonymous class the name OrderListFragment$3, so this adapter has a plain name;
 * the OrderListFragment$3$$Lambda classes call back into it.
 */
class OrderListAdapter extends ObjectAdapter<OrderWrapper, BindingViewHolder> {

    private final OrderListFragment fragment;
    /** The running "未付款 m:s" countdown of each holder. */
    private final Map<BindingViewHolder, Subscription> countdowns = new HashMap<>();

    OrderListAdapter(OrderListFragment fragment, List<OrderWrapper> data, HolderCreator<BindingViewHolder> creator, int[] layoutIds) {
        super(data, creator, layoutIds);
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getOrderSaled() == null ? 0 : 1;
    }

    @Override
    public void onBindObject2View(BindingViewHolder holder, OrderWrapper wrapper, int position) {
        Subscription countdown = countdowns.remove(holder);
        if (countdown != null) {
            countdown.unsubscribe();
        }
        if (wrapper.getOrderSaled() == null) {
            Order order = wrapper.getOrderinfo();
            OrderItemBinding binding = (OrderItemBinding) holder.getBinding();
            binding.setOrder(order);
            binding.setClickListener(OrderListFragment$3$$Lambda$1.lambdaFactory$(this));
            binding.executePendingBindings();
            binding.detailButton.setVisibility(OrderListBindingUtil.showCancel(order) ? View.VISIBLE : View.GONE);
            if (OrderBindingUtil.needPay(order)) {
                countdowns.put(holder, Observable.interval(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnUnsubscribe(new OrderListFragment$3$1(this))
                        .compose(fragment.bindToLifecycle())
                        .subscribe(OrderListFragment$3$$Lambda$2.lambdaFactory$(holder)));
            }
        } else {
            ItemOrderAfterSalesBinding binding = (ItemOrderAfterSalesBinding) holder.getBinding();
            binding.setOrder(wrapper.getOrderSaled());
            binding.executePendingBindings();
            binding.getRoot().setTag(wrapper.getOrderSaled());
            binding.getRoot().setOnClickListener(OrderListFragment$3$$Lambda$3.lambdaFactory$(this));
        }
    }

    /** Clicks of an order row and its buttons; each carries the row's order as its tag. */
    final void _lambda$$49(View v) {
        Order order = (Order) v.getTag();
        switch (v.getId()) {
            case R.id.btn_orderItem_gotoPay:
                fragment.gotoPay(order);
                break;
            case R.id.btn_orderItem_prod:
                fragment.prodOrder(order);
                break;
            case R.id.btn_orderItem_finish:
                fragment.gotoEvaluate(order);
                break;
            case R.id.btn_orderItem_gotoCancel:
                BGAAlertController sheet = new BGAAlertController(v.getContext(), "请选择取消原因");
                sheet.addAction(new BGAAlertAction("信息填写错误", OrderListFragment$3$$Lambda$4.lambdaFactory$(this, order)));
                sheet.addAction(new BGAAlertAction("上门时间不合适", OrderListFragment$3$$Lambda$5.lambdaFactory$(this, order)));
                sheet.addAction(new BGAAlertAction("暂时不需要了", OrderListFragment$3$$Lambda$6.lambdaFactory$(this, order)));
                sheet.addAction(new BGAAlertAction("重复下单", OrderListFragment$3$$Lambda$7.lambdaFactory$(this, order)));
                sheet.addAction(new BGAAlertAction("其他原因", OrderListFragment$3$$Lambda$8.lambdaFactory$(this, order)));
                sheet.addAction(new BGAAlertAction("取消", OrderListFragment$3$$Lambda$9.lambdaFactory$(v)));
                sheet.show();
                break;
            default:
                fragment.gotoOrderInfo(order);
                break;
        }
    }

    /** A countdown tick: rebinding the row recomputes the remaining pay time. */
    static void _lambda$onBindObject2View$50(BindingViewHolder holder, Long tick) {
        holder.getBinding().invalidateAll();
    }

    /** An after-sales row opens its record. */
    final void _lambda$onBindObject2View$51(View v) {
        v.getContext().startActivity(OrderSaledActivity.newIntent(v.getContext(), (OrderSaled) v.getTag()));
    }

    final void _lambda$null$43(Order order) {
        fragment.orderInfoPresenter.cancelOrder(order, "信息填写错误");
    }

    final void _lambda$null$44(Order order) {
        fragment.orderInfoPresenter.cancelOrder(order, "上门时间不合适");
    }

    final void _lambda$null$45(Order order) {
        fragment.orderInfoPresenter.cancelOrder(order, "暂时不需要了");
    }

    final void _lambda$null$46(Order order) {
        fragment.orderInfoPresenter.cancelOrder(order, "重复下单");
    }

    final void _lambda$null$47(Order order) {
        fragment.anothereason(order);
    }

    /** The sheet's own cancel: the order stays as it is. */
    static void _lambda$null$48(View view) {
    }
}
