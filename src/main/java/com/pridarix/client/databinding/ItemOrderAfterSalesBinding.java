/*
 * Shows one after-sales order as five texts: its number, channel name, next contact time, handler
 * name and handler phone. setOrder marks bit 0x1 and invalidateAll marks 0x2. executeBindings
 * rewrites all five texts in one pass when either bit is set. The next contact time is a Long and
 * goes through OrderBindingUtil.formatDate before display. contentLayout and recyclerView carry no
 * bound values; they are exposed as public fields.
 */
package com.pridarix.client.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.order.saled.OrderSaled;

public class ItemOrderAfterSalesBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    public final RecyclerView recyclerView;
    public final LinearLayout contentLayout;
    private final com.zhy.autolayout.AutoLinearLayout rootLayout;
    private final TextView saledNoView;
    private final TextView channelNameView;
    private final TextView nextContactView;
    private final TextView handlerManView;
    private final TextView handlerPhoneView;
    // variables
    private OrderSaled order;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        // These two views have no bound values and are found by resource id: contentLayout goes to
        // slot 6 and recyclerView to slot 7. Slots 0 to 5 hold the root and the five text views.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.content_layout, 6);
        viewsWithIds.put(R.id.recyclerView, 7);
    }

    ;

    public ItemOrderAfterSalesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots in total, matching indices 0 to 7 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saledNoView = (TextView) bindings[1];
        this.saledNoView.setTag(null);
        this.channelNameView = (TextView) bindings[2];
        this.channelNameView.setTag(null);
        this.nextContactView = (TextView) bindings[3];
        this.nextContactView.setTag(null);
        this.handlerManView = (TextView) bindings[4];
        this.handlerManView.setTag(null);
        this.handlerPhoneView = (TextView) bindings[5];
        this.handlerPhoneView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.contentLayout = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit and is part of the mask 0x3 checked in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 53 is the only variable accepted; any other id returns false.
            case 53:
                setOrder((OrderSaled) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(OrderSaled order) {
        this.order = order;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with the same id, 53, that setVariable maps to setOrder.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing the flags under the lock keeps a setOrder made during this pass
            // from being lost.
            this.dirtyFlags = 0;
        }
        OrderSaled order = this.order;
        java.lang.String orderSaledno = null;
        java.lang.String orderHandlerPhone = null;
        java.lang.String orderHandlerMan = null;
        java.lang.String orderChannelName = null;
        java.lang.Long orderNextContactTime = null;
        java.lang.CharSequence orderNextContactTimeNextContactView = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null order leaves all five values null, and each text view is then passed null.
            if (order != null) {
                // read order.saledno
                orderSaledno = order.getSaledno();
                // read order.handlerPhone
                orderHandlerPhone = order.getHandlerPhone();
                // read order.handlerMan
                orderHandlerMan = order.getHandlerMan();
                // read order.channelName
                orderChannelName = order.getChannelName();
                // read order.nextContactTime
                orderNextContactTime = order.getNextContactTime();
            }
            // formatDate runs even when the order or its time is null, and in that case it
            // receives null.
            orderNextContactTimeNextContactView = com.pridarix.client.business.order.model.OrderBindingUtil.formatDate(orderNextContactTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five texts are written together; there is no way to refresh only one field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.saledNoView, orderSaledno);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameView, orderChannelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nextContactView, orderNextContactTimeNextContactView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.handlerManView, orderHandlerMan);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.handlerPhoneView, orderHandlerPhone);
        }
    }

    public static ItemOrderAfterSalesBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Binding fails with a RuntimeException unless the root's tag is
        // "layout/item_order_after_sales_0".
        if (!"layout/item_order_after_sales_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderAfterSalesBinding(bindingComponent, view);
    }

}
