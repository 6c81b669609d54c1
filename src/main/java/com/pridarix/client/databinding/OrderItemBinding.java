/*
 * Binds one order row in a list: order number, payment countdown, state text and colour, channel,
 * appointment time, total, and payment-state label, plus whether the pay, cancel and comment
 * buttons are shown. Two variables drive it, the Order and an OnClickListener, and each has its
 * own dirty bit, so a change to one redoes only its part of executeBindings; the bit 2 set by
 * invalidateAll forces both parts. The order is also stored as the tag of the four buttons and the
 * row, where a click handler can read it through getTag. Helpers in OrderBindingUtil and
 * OrderListBindingUtil decide the texts and which controls are shown.
 */
package com.pridarix.client.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.business.order.model.OrderBindingUtil;
import com.pridarix.client.business.order.orderList.model.OrderListBindingUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderItemBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // item_layout is found by id and placed in slot 12, which is stored as rootLayout. Slot 0,
        // the root, is stored as itemLayout, so rootLayout is the one view whose tag is not
        // cleared.
        sViewsWithIds.put(R.id.item_layout, 12);
    }
    // views
    public final Button cancelButton;
    public final Button commentButton;
    public final Button detailButton;
    public final Button payButton;
    public final TextView payTextView;
    private final TextView appointTimeView;
    private final TextView channelView;
    public final AutoLinearLayout itemLayout;
    public final AutoRelativeLayout rootLayout;
    private final TextView orderNoView;
    private final TextView remainingTimeView;
    private final TextView stateView;
    private final TextView totalMoneyView;
    // variables
    private View.OnClickListener clickListener;
    private Order order;
    
    // bit 0: order changed, bit 1: clickListener changed, bit 2: everything invalidated
    private long mDirtyFlags = -1;
    
    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are thirteen slots: the root at 0, TextViews at 1 to 7, buttons at 8 to 11, and
        // the id-mapped layout at 12.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes,
                sViewsWithIds);
        this.cancelButton = (Button) bindings[11];
        this.cancelButton.setTag(null);
        this.detailButton = (Button) bindings[9];
        this.detailButton.setTag(null);
        this.payButton = (Button) bindings[8];
        this.payButton.setTag(null);
        this.commentButton = (Button) bindings[10];
        this.commentButton.setTag(null);
        this.orderNoView = (TextView) bindings[1];
        this.orderNoView.setTag(null);
        this.remainingTimeView = (TextView) bindings[2];
        this.remainingTimeView.setTag(null);
        this.stateView = (TextView) bindings[3];
        this.stateView.setTag(null);
        this.channelView = (TextView) bindings[4];
        this.channelView.setTag(null);
        this.appointTimeView = (TextView) bindings[5];
        this.appointTimeView.setTag(null);
        this.totalMoneyView = (TextView) bindings[7];
        this.totalMoneyView.setTag(null);
        this.rootLayout = (AutoRelativeLayout) bindings[12];
        this.payTextView = (TextView) bindings[6];
        this.payTextView.setTag(null);
        this.itemLayout = (AutoLinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 2, the full-invalidate bit, which both masks in executeBindings() include.
            mDirtyFlags = 4;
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
            case 52 :
                setClickListener((View.OnClickListener) variable);
                break;
            case 53 :
                setOrder((Order) variable);
                break;
            default:
                // Only ids 52 and 53 are accepted; any other id returns false and leaves both
                // variables as they were.
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setOrder(Order order) {
        // Sets only bit 0, so executeBindings() redoes the order-derived values but leaves the listeners alone.
        this.order = order;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    
    public void setClickListener(View.OnClickListener clickListener) {
        // Sets only bit 1, so executeBindings() rebinds the listeners without recomputing any order text.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(52);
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
            // Copying and zeroing the flags in one locked step keeps a setter call made during the
            // pass from being lost, because its bit starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderNoOrder = null;
        java.lang.String totalMoneyOrder = null;
        Order order = this.order;
        View.OnClickListener clickListener = this.clickListener;
        int stateTextColor = 0;
        java.lang.String getOrderState1Order = null;
        java.lang.String appointTimeOrder = null;
        int stateVisibility = 0;
        int commentVisibility = 0;
        int payVisibility = 0;
        int cancelVisibility = 0;
        java.lang.String remainingTimeOrder = null;
        java.lang.String channelNameOrder = null;
        java.lang.String payStateText = null;
        
        // Mask 0x5 selects the order bit or the full-invalidate bit, so a change to the listener
        // alone skips every helper call.
        if ((dirtyFlags & 0x5L) != 0) {
            // Each helper receives the order even when it is null, so their own null handling
            // decides the row's state and texts.
            boolean needPay = OrderBindingUtil.needPay(order);
            boolean orderLose = OrderBindingUtil.isOrderLose(order);
            totalMoneyOrder = OrderBindingUtil.getTotalMoney(order);
            boolean showScore = OrderListBindingUtil.showScore(order);
            getOrderState1Order = OrderBindingUtil.getOrderState1(order);
            appointTimeOrder = OrderBindingUtil.getAppointTimeRange(order);
            boolean showProd = OrderListBindingUtil.showProd(order);
            boolean paid = OrderBindingUtil.isPaid(order);
            boolean needPay1 = OrderBindingUtil.needPay1(order);
            remainingTimeOrder = OrderBindingUtil.getPayRemainingTime(order);
            if ((dirtyFlags & 0x5L) != 0) {
                if (needPay) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (orderLose) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (showScore) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (showProd) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (paid) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (needPay1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // With a null order the number and channel stay null, and their views are cleared.
            if (order != null) {
                // read order.orderno
                orderNoOrder = order.getOrderno();
                // read order.channelName
                channelNameOrder = order.getChannelName();
            }
            // needPay controls both the pay button and the remaining-time text, so the two are
            // shown or hidden together.
            payVisibility = needPay ? View.VISIBLE : View.GONE;
            // The state text takes one of two colour resources, chosen by isOrderLose, and
            // getColorFromResource reads the colour through the root view.
            stateTextColor = orderLose ? getColorFromResource(getRoot(), 2131558521) : getColorFromResource(getRoot(), 2131558481);
            // The cancel button's visibility follows showScore, and the comment button's
            // visibility follows showProd.
            cancelVisibility = showScore ? View.VISIBLE : View.GONE;
            commentVisibility = showProd ? View.VISIBLE : View.GONE;
            // The payment label is one of two string resources, chosen by isPaid and read from the
            // root view's resources.
            payStateText = paid ? getRoot().getResources().getString(2131165329) : getRoot().getResources().getString(2131165328);
            // This test is inverted compared with the others: when needPay1 is true, the state
            // text is hidden.
            stateVisibility = needPay1 ? View.GONE : View.VISIBLE;
        }
        // Mask 0x6 matches a listener change or a full invalidate, so a new order alone does not
        // reassign listeners. All five clickable views share the same listener.
        if ((dirtyFlags & 0x6L) != 0) {
            
            this.cancelButton.setOnClickListener(clickListener);
            this.detailButton.setOnClickListener(clickListener);
            this.payButton.setOnClickListener(clickListener);
            this.commentButton.setOnClickListener(clickListener);
            this.itemLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            
            // Each order change tags the buttons and the row again, so a click after the rebind
            // finds the current order. detailButton is tagged, but its visibility is never changed
            // here.
            this.cancelButton.setTag(order);
            this.cancelButton.setVisibility(cancelVisibility);
            this.detailButton.setTag(order);
            this.payButton.setTag(order);
            this.payButton.setVisibility(payVisibility);
            this.commentButton.setTag(order);
            this.commentButton.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.orderNoView, orderNoOrder);
            TextViewBindingAdapter.setText(this.remainingTimeView, remainingTimeOrder);
            this.remainingTimeView.setVisibility(payVisibility);
            TextViewBindingAdapter.setText(this.stateView, getOrderState1Order);
            this.stateView.setTextColor(stateTextColor);
            this.stateView.setVisibility(stateVisibility);
            TextViewBindingAdapter.setText(this.channelView, channelNameOrder);
            TextViewBindingAdapter.setText(this.appointTimeView, appointTimeOrder);
            TextViewBindingAdapter.setText(this.totalMoneyView, totalMoneyOrder);
            TextViewBindingAdapter.setText(this.payTextView, payStateText);
            this.itemLayout.setTag(order);
        }
    }
    
    public static OrderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag is rejected before any of the thirteen
        // slots are read.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderItemBinding(bindingComponent, view);
    }
}
