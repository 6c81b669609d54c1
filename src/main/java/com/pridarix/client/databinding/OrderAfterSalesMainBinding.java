/*
 * Binds an OrderSaled to an after-sales screen: the receiver's name, phone and address and the
 * order remark go into four text views, and the same object is passed to an included
 * ItemOrderAfterSalesBinding. Setters and invalidateAll record pending work as bits in dirtyFlags
 * under the object's lock and then request a rebind. executeBindings later takes and clears those
 * bits in one locked step and writes the views. The included binding is invalidated, asked about
 * pending work and flushed along with this one, so the two stay in step.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.order.saled.OrderSaled;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderAfterSalesMainBinding extends ViewDataBinding {

    /**
     * Ten layout slots. The included item layout sits inside the view at slot 1, and its binding
     * lands at slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"item_order_after_sales"}, new int[]{6}, new int[]{R.layout.item_order_after_sales});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expression are mapped to slots 7 and 8, so
        // mapBindings still finds them.
        sViewsWithIds.put(R.id.address_layout, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public final ItemOrderAfterSalesBinding afterSalesItem;
    public final View dividerView;
    public final LinearLayout contentLayout;
    private final LinearLayout rootLayout;
    private final AutoLinearLayout addressLayout;
    public final TextView addressView;
    private final TextView remarkView;
    public final Space spacer;
    public final TextView nameView;
    public final TextView phoneView;
    /**
     * Starts as -1, with every bit set, so any check reads as dirty until the constructor's
     * invalidateAll narrows it.
     */
    private long dirtyFlags = -1;
    private OrderSaled orderSaled;

    public OrderAfterSalesMainBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one local field id. onFieldChange routes id 0 to the
        // included item binding.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns nine slots, indexed as declared in sIncludes and
        // sViewsWithIds. Every cast below depends on those indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.afterSalesItem = (ItemOrderAfterSalesBinding) bindings[6];
        this.dividerView = (View) bindings[1];
        // Each found view's tag is cleared once mapping is done.
        this.dividerView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressLayout = (AutoLinearLayout) bindings[1];
        this.addressLayout.setTag(null);
        this.remarkView = (TextView) bindings[2];
        this.remarkView.setTag(null);
        this.spacer = (Space) bindings[8];
        this.addressView = (TextView) bindings[5];
        this.addressView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.phoneView = (TextView) bindings[4];
        this.phoneView.setTag(null);
        setRootTag(root);
        // Forces a first full bind, because invalidateAll sets bit 0x10 and the mask in
        // executeBindings includes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not or-ed, so earlier bits are replaced. This loses nothing, because 0x10
            // alone already satisfies the 0x14 mask.
            dirtyFlags = 0x10L;
        }
        // The included binding holds views this one never writes, so it has to be invalidated
        // separately.
        afterSalesItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // flushes it.
        if (afterSalesItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 32 and 76 are accepted but not stored, so setting them returns true with no effect.
        // Any other id returns false.
        switch (variableId) {
            case 53:
                setOrderSaled((OrderSaled) variable);
                return true;
            case 32:
                return true;
            case 76:
                return true;
        }
        return false;
    }

    public void setOrderSaled(OrderSaled orderSaled) {
        this.orderSaled = orderSaled;
        synchronized (this) {
            // Order bit 0x4 is read in executeBindings through mask 0x14.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // in a row lead to a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Every other id reports no change.
        switch (localFieldId) {
            case 0:
                return onAfterSalesItemChanged((ItemOrderAfterSalesBinding) object, fieldId);
        }
        return false;
    }

    private boolean onAfterSalesItemChanged(ItemOrderAfterSalesBinding AfterSalesItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // The flag keeps hasPendingBindings true until the next executeBindings clears
                    // it.
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter running during this pass then
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String orderSaledContactName = null;
        java.lang.String orderSaledContactPhone = null;
        java.lang.String orderSaledRemark = null;
        java.lang.String orderSaledAddress = null;
        OrderSaled orderSaled = this.orderSaled;

        // Mask 0x14 is order bit 0x4 or full-refresh bit 0x10. With a null order all four strings
        // stay null, so the text views receive null text.
        if ((dirtyFlags & 0x14L) != 0) {
            if (orderSaled != null) {
                // read methods
                orderSaledContactName = orderSaled.getReceiverName();
                orderSaledAddress = orderSaled.getReceiverAddress();
                orderSaledContactPhone = orderSaled.getReceiverPhone();
                orderSaledRemark = orderSaled.getRemark();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The included binding receives the same order, even when it is null, and is flushed
            // at the end of the method.
            this.afterSalesItem.setOrder(orderSaled);
            TextViewBindingAdapter.setText(this.remarkView, orderSaledRemark);
            // The address goes straight to setText. The other three texts go through
            // TextViewBindingAdapter.setText, which skips the write when the text is unchanged.
            this.addressView.setText(orderSaledAddress);
            TextViewBindingAdapter.setText(this.nameView, orderSaledContactName);
            TextViewBindingAdapter.setText(this.phoneView, orderSaledContactPhone);
        }
        // Runs outside the mask, so pending child work, such as a 0x1 change, is flushed on every
        // pass.
        this.afterSalesItem.executePendingBindings();
    }

    public static OrderAfterSalesMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout string. Any other tag, including null,
        // throws.
        if (!"layout/order_after_sales_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderAfterSalesMainBinding(bindingComponent, view);
    }

}
