/*
 * Holds typed references to the views of an empty-order layout: a button, a text view and the root
 * layout. It binds no variables, so its rebind pass only clears the dirty flag. sViewsWithIds
 * tells mapBindings which layout ids fill array slots 1 and 2. bind rejects any view whose tag is
 * not this layout's tag.
 */
package com.pridarix.client.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.pridarix.client.R;

public class EmptyOrderBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The layout ids put here place those views at slots 1 and 2 of a three-slot array. The casts
     * in the constructor rely on each slot holding a view of the matching type.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }
    // views
    public final android.widget.Button button;
    public final android.widget.TextView emptyText;
    private final com.zhy.autolayout.AutoLinearLayout rootLayout;
    // variables
    private long dirtyFlags = -1L;

    public EmptyOrderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.button = (android.widget.Button) bindings[2];
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Only the root's tag is reset here; the two id-mapped views are left as they are.
        this.rootLayout.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the single bit 0x1 stands for a full rebind, since no variables have bits
                // of their own.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused because this layout declares no variables.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views, so after one pass hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static EmptyOrderBinding bind(android.view.View view,
        android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal "layout/empty_order_0"; any other tag throws.
        if (!"layout/empty_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
