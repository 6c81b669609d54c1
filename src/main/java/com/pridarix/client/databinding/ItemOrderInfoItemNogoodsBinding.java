/*
 * Binding for a row layout whose only mapped view is its root, with no values written to it. The
 * flag cycle still runs: the constructor sets bit 1 and requests a rebind, and executeBindings
 * only clears the flags, so hasPendingBindings is false after the first pass. setVariable reports
 * id 72 as known but keeps nothing. bind checks the root tag first.
 */
package com.pridarix.client.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.zhy.autolayout.AutoRelativeLayout;

public class ItemOrderInfoItemNogoodsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final AutoRelativeLayout rootLayout;
    /**
     * Every bit is set at the start. The constructor's invalidateAll() call narrows the flags to bit 1.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderInfoItemNogoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has a single slot, the root layout.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 72 returns true even though the value is dropped; any other id returns false.
        boolean variableSet = true;
        switch(variableId) {
            case 72:
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so the pass only resets the pending flags to 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public static ItemOrderInfoItemNogoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view's tag equals this layout's marker exactly.
        if (!"layout/item_order_info_item_nogoods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemOrderInfoItemNogoodsBinding(bindingComponent, view);
        }
    }
}
