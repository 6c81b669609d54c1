/*
 * Pushes one click listener onto the two clickable views of the no-address layout. A caller hands
 * the listener to setClickListener, directly or through setVariable. The setter ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears the flags under the
 * lock and reapplies the listener. The constructor ends with invalidateAll, so the first pass
 * always applies whatever listener is held at that moment, even null.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds fragment_op_default_address (no device address yet): one listener for the instructions
 * text and the add-device button. Bits: 0x1 clickListener, 0x2 full invalidate.
 */
public class FragmentOpDefaultAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    public final TextView wayPridaRixOnePoint;
    public final Button addPridaRixKey;
    private final LinearLayout rootLayout;
    private View.OnClickListener clickListener;
    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 0x2 before any pass can
     * read it.
     */
    private long mDirtyFlags = -1L;

    public FragmentOpDefaultAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the text, 2 the button. With no includes and no id-only
        // views, every slot is filled by index below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wayPridaRixOnePoint = (TextView) bindings[1];
        this.wayPridaRixOnePoint.setTag(null);
        this.addPridaRixKey = (Button) bindings[2];
        this.addPridaRixKey.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. A full pass rewrites every bound view, so pending single
            // bits need not survive.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id gets false, telling the caller this layout has no such variable.
        if (variableId == 58) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // The flag is set under the same lock executeBindings uses to swap it out, so a change
        // made during a pass is kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits, so a new listener or a full invalidate reattaches it to both
        // views. A null listener is passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.wayPridaRixOnePoint.setOnClickListener(clickListener);
            this.addPridaRixKey.setOnClickListener(clickListener);
        }
    }

    public static FragmentOpDefaultAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, throwing before any mapping runs.
        if (!"layout/fragment_op_default_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOpDefaultAddressBinding(bindingComponent, view);
    }
}
