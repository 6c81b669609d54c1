/*
 * Shows the money summary of an Order: total, freight, balance payment, card payment, payment
 * state and amount paid. The whole block is hidden when OrderInfoBindingUtil.jundge returns true.
 * setOrder stores the order, sets bit 0 and requests a rebind, and the constructor's invalidateAll
 * sets bit 1 so that the first pass fills every view. executeBindings takes and clears the flags
 * under the lock, turns the raw integer amounts into display text through OrderInfoBindingUtil,
 * and then writes the visibility and all six texts. A null order is still passed to the helper
 * methods, and its numeric amounts fall back to zero.
 */
package com.pridarix.client.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.ShopplistBean;
import com.pridarix.client.business.order.info.model.OrderInfoBindingUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderAmountBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final AutoLinearLayout amountLayout;
    private final TextView balanceView;
    private final TextView cardMoneyView;
    private final TextView freightView;
    private final TextView payMoneyView;
    private final TextView payStateView;
    private final TextView totalView;
    // variables
    private Order order;
    
    // bit 0: order changed, bit 1: everything invalidated
    private long mDirtyFlags = -1;
    
    public OrderAmountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are seven slots: the root layout at 0 and the six TextViews at 1 to 6, which are
        // matched to fields by slot number below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds);
        this.amountLayout = (AutoLinearLayout) bindings[0];
        this.amountLayout.setTag(null);
        this.totalView = (TextView) bindings[1];
        this.totalView.setTag(null);
        this.freightView = (TextView) bindings[2];
        this.freightView.setTag(null);
        this.balanceView = (TextView) bindings[3];
        this.balanceView.setTag(null);
        this.cardMoneyView = (TextView) bindings[4];
        this.cardMoneyView.setTag(null);
        this.payStateView = (TextView) bindings[5];
        this.payStateView.setTag(null);
        this.payMoneyView = (TextView) bindings[6];
        this.payMoneyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 1 is left set, and it falls inside the 0x3 mask, so the next pass
            // recomputes every text.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 53 :
                setOrder((Order) variable);
                break;
            // Only one variable id is accepted; any other id returns false and changes nothing.
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setOrder(Order order) {
        this.order = order;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(53);
        // The order's values are not read here; they are read later in executeBindings, so the
        // order that is current at that time is the one shown.
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets a setOrder call made during the pass
            // set a new bit instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order order = this.order;
        int amountLayoutVisibility = 0;
        java.lang.String payMoneyText;
        java.lang.String payStateText;
        java.lang.String cardMoneyText;
        java.lang.String balanceText;
        java.lang.String totalMoneyText;
        java.lang.String freightText;
        
        if ((dirtyFlags & 0x3L) != 0) {
            // The helper calls receive the order even when it is null, so their own null handling
            // decides these texts.
            payMoneyText = OrderInfoBindingUtil.getPayMoney(order);
            payStateText = OrderInfoBindingUtil.paystate(order);
            boolean hideAmount = OrderInfoBindingUtil.jundge(order);
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideAmount) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            ShopplistBean shopplist;
            int deliveryFee;
            int cardMoney;
            int balancePay;
            // With a null order each amount becomes 0 and the shopping list is null, so the money
            // texts are still built, from 0, instead of being skipped.
            if (order != null) {
                // read order.cardMoney, order.deliveryFee, order.balancePay, order.shopplist
                cardMoney = order.getCardMoney();
                deliveryFee = order.getDeliveryFee();
                balancePay = order.getBalancePay();
                shopplist = order.getShopplist();
            } else {
                shopplist = null;
                balancePay = 0;
                deliveryFee = 0;
                cardMoney = 0;
            }
            // When hideAmount is true, View.GONE takes the block out of the layout entirely rather
            // than leaving an empty gap.
            amountLayoutVisibility = hideAmount ? View.GONE : View.VISIBLE;
            // Card and balance payments use getMathMoney, while freight goes through getFreight
            // and the total through getMoney, so each can be formatted differently.
            cardMoneyText = OrderInfoBindingUtil.getMathMoney(cardMoney);
            freightText = OrderInfoBindingUtil.getFreight(deliveryFee);
            balanceText = OrderInfoBindingUtil.getMathMoney(balancePay);
            // The total comes from the shopping list, not from the order itself, and a missing
            // list counts as 0.
            totalMoneyText = OrderInfoBindingUtil.getMoney(shopplist != null ? shopplist.getTotalMoney() : 0);
        } else {
            // This branch runs only when no dirty bit is set, and in that case nothing below
            // writes to a view, so these nulls never reach the screen.
            freightText = null;
            cardMoneyText = null;
            balanceText = null;
            totalMoneyText = null;
            payStateText = null;
            payMoneyText = null;
        }
        // The visibility and all six texts are written in the same pass, from one snapshot of the
        // order.
        if ((dirtyFlags & 0x3L) != 0) {
            
            this.amountLayout.setVisibility(amountLayoutVisibility);
            TextViewBindingAdapter.setText(this.totalView, totalMoneyText);
            TextViewBindingAdapter.setText(this.freightView, freightText);
            TextViewBindingAdapter.setText(this.balanceView, balanceText);
            TextViewBindingAdapter.setText(this.cardMoneyView, cardMoneyText);
            TextViewBindingAdapter.setText(this.payStateView, payStateText);
            TextViewBindingAdapter.setText(this.payMoneyView, payMoneyText);
        }
    }
    
    public static OrderAmountBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_order_amount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderAmountBinding(bindingComponent, view);
    }
}
