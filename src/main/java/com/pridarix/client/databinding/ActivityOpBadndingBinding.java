/*
 * Data binding for the four-step wizard header. setIndex stores the reached step and marks it
 * dirty, and executeBindings selects every step label up to that index. bind refuses a view whose
 * tag is not this layout's.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds activity_op_badnding: the four step labels of the binding wizard, each selected once the
 * wizard has reached it. Bits: 0x1 index, 0x2 full invalidate.
 */
public class ActivityOpBadndingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    public final TextView stepOne;
    public final TextView stepTwo;
    public final TextView stepThree;
    public final TextView stepFour;
    private final LinearLayout rootLayout;
    private int index;
    private long mDirtyFlags = -1L;

    public ActivityOpBadndingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five views: the root LinearLayout at 0 and the step labels at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stepOne = (TextView) bindings[1];
        this.stepOne.setTag(null);
        this.stepTwo = (TextView) bindings[2];
        this.stepTwo.setTag(null);
        this.stepThree = (TextView) bindings[3];
        this.stepThree.setTag(null);
        this.stepFour = (TextView) bindings[4];
        this.stepFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidate sets only bit 0x2, which executeBindings handles the same way as
            // an index change.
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
        // Only variable id 12 is accepted. The value is unboxed from Integer, so null throws.
        if (variableId == 12) {
            setIndex((Integer) variable);
            return true;
        }
        return false;
    }

    public void setIndex(int index) {
        this.index = index;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            // Flags are taken and cleared under the lock, so changes made while binding wait for
            // the next pass.
            mDirtyFlags = 0;
        }
        // 0x3 covers both an index change and a full invalidate, so all four labels are refreshed
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each label compares the index against its own step: index 0 selects none, 2 selects
            // the first two, and 4 or more selects all four.
            this.stepOne.setSelected(index >= 1);
            this.stepTwo.setSelected(index >= 2);
            this.stepThree.setSelected(index >= 3);
            this.stepFour.setSelected(index >= 4);
        }
    }

    public static ActivityOpBadndingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_op_badnding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpBadndingBinding(bindingComponent, view);
    }
}
