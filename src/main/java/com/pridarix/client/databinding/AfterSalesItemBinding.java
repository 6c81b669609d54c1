/*
 * Binds an OrderSaled to a list-item layout and copies its remark into one TextView. The
 * constructor finds the views through mapBindings and then calls invalidateAll, so the first
 * executeBindings pass runs even before any value is set. setOrderSaled or setVariable stores the
 * value and sets a dirty bit under the instance lock. executeBindings later reads and clears those
 * bits in one locked step and then writes the text. The static bind method accepts only a view
 * whose tag matches this layout's root tag.
 */
package com.pridarix.client.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.order.saled.OrderSaled;
import com.zhy.autolayout.AutoLinearLayout;

public class AfterSalesItemBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the inner_layout id to slot 2 of the array that mapBindings fills, so that view is
     * found by its id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inner_layout, 2);
    }
    // views
    private final TextView remarkView;
    public final LinearLayout rootLayout;
    private final AutoLinearLayout innerLayout;
    // variables
    private OrderSaled orderSaled;
    
    // bit 0: orderSaled changed, bit 1: everything invalidated
    private long mDirtyFlags = -1;
    
    public AfterSalesItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds);
        // Slot 2 is the view with id inner_layout, while the root lands in slot 0 and is stored as
        // innerLayout. This view carries no binding tag, so unlike the others its tag is not
        // cleared.
        this.rootLayout = (LinearLayout)bindings[2];
        this.innerLayout = (AutoLinearLayout) bindings[0];
        // The tag was needed only to locate the view in mapBindings, so it is cleared once the
        // view is captured.
        this.innerLayout.setTag(null);
        this.remarkView = (TextView) bindings[1];
        this.remarkView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with only bit 1, which executeBindings() treats the same as a changed
            // orderSaled.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings() still has work to do.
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
                setOrderSaled((OrderSaled) variable);
                break;
            // Any other id returns false, which tells the caller that this binding has no such
            // variable.
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setOrderSaled(OrderSaled orderSaled) {
        this.orderSaled = orderSaled;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(53);
        // The text is not written here; requestRebind schedules executeBindings, so several setter
        // calls in a row can be handled in one pass.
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
            // Reading and zeroing the flags under the same lock means a setter that runs during
            // this pass sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String underwearSamplesRemarks = null;
        OrderSaled orderSaled = this.orderSaled;
        
        // Mask 0x3 covers both the setter bit and the invalidate bit. With a null orderSaled the
        // remark stays null and the view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            
                if (orderSaled != null) {
                    // read orderSaled.remark
                    underwearSamplesRemarks = orderSaled.getRemark();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            
            TextViewBindingAdapter.setText(this.remarkView, underwearSamplesRemarks);
        }
    }
    
    public static AfterSalesItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag mismatch means the view came from another layout, where the slot indexes would
        // point at the wrong views.
        if (!"layout/item_order_after_sales_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AfterSalesItemBinding(bindingComponent, view);
    }
}
