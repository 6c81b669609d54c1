/*
 * Gives typed access to the views of a feedback layout without binding any variables: a text
 * input, an image grid, a frame container, a text view and the root. The static map tells
 * mapBindings which layout ids go into array slots 1 to 4, and the constructor casts each slot to
 * its field type. invalidateAll and executeBindings only set and clear a single bit, so there are
 * no values to push. Two bind overloads exist; the shorter one uses the default binding component.
 */
package com.pridarix.client.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.widget.EditText;
import android.widget.TextView;

import com.pridarix.client.R;

public class FeedbackBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 have to agree with the casts in the constructor. A view of another type at a
     * slot makes construction throw ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.contentInput, 2);
        sViewsWithIds.put(R.id.imageGrid, 3);
        sViewsWithIds.put(R.id.frameContainer, 4);
    }
    // views
    public final EditText contentInput;
    public final com.zhy.autolayout.AutoLinearLayout rootLayout;
    public final android.widget.FrameLayout frameContainer;
    public final com.pridarix.client.views.WrapGridView imageGrid;
    public final TextView hintText;
    // variables
    private long dirtyFlags = -1L;

    public FeedbackBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The array has five slots: the root at 0 plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentInput = (EditText) bindings[2];
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[4];
        this.imageGrid = (com.pridarix.client.views.WrapGridView) bindings[1];
        this.hintText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a full rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are only cleared; no view is updated.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FeedbackBinding bind(android.view.View view) {
        // This delegates with DataBindingUtil's default component, so the tag check below applies
        // here too.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FeedbackBinding bind(android.view.View view,
        android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal "layout/feedback_0"; any other tag throws a RuntimeException.
        if (!"layout/feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
