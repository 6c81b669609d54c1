/*
 * Binds the rows of the order list. getItemViewType gives type 0 to a wrapper without an
 * after-sales record and type 1 to one with a record, and onBindObject2View casts the binding to
 * match. Unpaid orders get a one-second Rx interval per holder, stored in countdowns, that rebinds
 * the row on each tick. A holder's previous countdown is unsubscribed before the holder is bound
 * again, so each holder runs at most one countdown. The package's listener and action classes call
 * this adapter's package-private methods, which forward to the fragment or its orderInfoPresenter.
 */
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
 * The rows of OrderListFragment: an order (layout 0) or an after-sales record (layout 1). The row
 * listeners and the cancel sheet's actions of this package call back into it.
 */
class OrderListAdapter extends ObjectAdapter<OrderWrapper, BindingViewHolder> {

    /**
     * Used for navigation, for the cancel presenter and for binding countdowns to the fragment's
     * lifecycle.
     */
    private final OrderListFragment fragment;
    /** The running "未付款 m:s" countdown of each holder. */
    private final Map<BindingViewHolder, Subscription> countdowns = new HashMap<>();

    OrderListAdapter(OrderListFragment fragment, List<OrderWrapper> data, HolderCreator<BindingViewHolder> creator, int[] layoutIds) {
        super(data, creator, layoutIds);
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // The type must agree with the binding casts below: type 0 uses OrderItemBinding and type
        // 1 uses ItemOrderAfterSalesBinding.
        return getItem(position).getOrderSaled() == null ? 0 : 1;
    }

    @Override
    public void onBindObject2View(BindingViewHolder holder, OrderWrapper wrapper, int position) {
        // A recycled holder can still carry the countdown of its previous row. Without this step,
        // two intervals would drive one row.
        Subscription countdown = countdowns.remove(holder);
        if (countdown != null) {
            countdown.unsubscribe();
        }
        if (wrapper.getOrderSaled() == null) {
            Order order = wrapper.getOrderinfo();
            OrderItemBinding binding = (OrderItemBinding) holder.getBinding();
            binding.setOrder(order);
            binding.setClickListener(OrderRowClickListener.of(this));
            binding.executePendingBindings();
            // The cancel button's visibility is decided by OrderListBindingUtil.showCancel for
            // this order.
            binding.detailButton.setVisibility(OrderListBindingUtil.showCancel(order) ? View.VISIBLE : View.GONE);
            if (OrderBindingUtil.needPay(order)) {
                // The interval ticks every second off the main thread. observeOn moves the ticks
                // to the main thread, because the handler touches views, and the lifecycle
                // transformer ends the interval with the fragment.
                countdowns.put(holder, Observable.interval(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnUnsubscribe(new CountdownUnsubscribeAction(this))
                        .compose(fragment.bindToLifecycle())
                        .subscribe(CountdownTickAction.of(holder)));
            }
        } else {
            ItemOrderAfterSalesBinding binding = (ItemOrderAfterSalesBinding) holder.getBinding();
            binding.setOrder(wrapper.getOrderSaled());
            binding.executePendingBindings();
            // The record is stored as the tag so onAfterSalesRowClick can read it back.
            binding.getRoot().setTag(wrapper.getOrderSaled());
            binding.getRoot().setOnClickListener(AfterSalesRowClickListener.of(this));
        }
    }

    /** Clicks of an order row and its buttons; each carries the row's order as its tag. */
    final void onOrderRowClick(View v) {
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
                // A new sheet is built for each click, and every action holds this adapter and
                // this row's order.
                BGAAlertController sheet = new BGAAlertController(v.getContext(), "请选择取消原因");
                sheet.addAction(new BGAAlertAction("信息填写错误", WrongInfoCancelAction.of(this, order)));
                sheet.addAction(new BGAAlertAction("上门时间不合适", BadTimeCancelAction.of(this, order)));
                sheet.addAction(new BGAAlertAction("暂时不需要了", NotNeededCancelAction.of(this, order)));
                sheet.addAction(new BGAAlertAction("重复下单", DuplicateCancelAction.of(this, order)));
                sheet.addAction(new BGAAlertAction("其他原因", OtherReasonCancelAction.of(this, order)));
                sheet.addAction(new BGAAlertAction("取消", SheetCancelAction.of(v)));
                sheet.show();
                break;
            default:
                // Any other id, such as the row itself, opens the order's details.
                fragment.gotoOrderInfo(order);
                break;
        }
    }

    /** A countdown tick: rebinding the row recomputes the remaining pay time. */
    static void onCountdownTick(BindingViewHolder holder, Long tick) {
        // The tick count is ignored; only the rebind matters.
        holder.getBinding().invalidateAll();
    }

    /** An after-sales row opens its record. */
    final void onAfterSalesRowClick(View v) {
        // The activity is started from the clicked view's context.
        v.getContext().startActivity(OrderSaledActivity.newIntent(v.getContext(), (OrderSaled) v.getTag()));
    }

    final void cancelForWrongInfo(Order order) {
        // The reason text is the same as the sheet label the user chose.
        fragment.orderInfoPresenter.cancelOrder(order, "信息填写错误");
    }

    final void cancelForBadTime(Order order) {
        fragment.orderInfoPresenter.cancelOrder(order, "上门时间不合适");
    }

    final void cancelAsNotNeeded(Order order) {
        fragment.orderInfoPresenter.cancelOrder(order, "暂时不需要了");
    }

    final void cancelAsDuplicate(Order order) {
        fragment.orderInfoPresenter.cancelOrder(order, "重复下单");
    }

    final void cancelForOtherReason(Order order) {
        // Unlike the fixed reasons, this one goes to the fragment with no reason text.
        fragment.anothereason(order);
    }

    /** The sheet's own cancel: the order stays as it is. */
    static void onSheetCancel(View view) {
    }
}
