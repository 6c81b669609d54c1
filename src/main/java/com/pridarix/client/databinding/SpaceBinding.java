/*
 * Minimal binding for a variable-free layout: it captures only the root frame layout, clears its
 * lookup tag and runs the usual invalidate-then-rebind cycle. Because nothing is bound,
 * executeBindings only consumes the single full-refresh flag, which leaves hasPendingBindings
 * false after the first pass.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zhy.autolayout.AutoFrameLayout;

public class SpaceBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts as -1 so work is reported pending. invalidateAll then reduces it to 0x1, the only
     * defined bit.
     */
    private long mDirtyFlags = -1L;
    private final AutoFrameLayout rootLayout;

    public SpaceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is one slot, the root, which is cast to the layout's frame type.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.rootLayout = ((AutoFrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because there is only one flag bit.
                mDirtyFlags = 1;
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
            // No variables exist here, so any id returns false and nothing is stored.
            return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,  final int fieldId ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is the whole pass, since there are no views to update.
            mDirtyFlags = 0;
        }
    }

    public static SpaceBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind accepts only views tagged for this layout; any other tag throws a RuntimeException
        // that includes it.
        if (!"layout/space_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
        return new SpaceBinding(bindingComponent, view);
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
