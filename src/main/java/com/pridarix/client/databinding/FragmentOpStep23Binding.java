/*
 * Attaches one click listener to the search button of the search step. setClickListener, reached
 * directly or through setVariable, stores the listener and marks bit 0x1. executeBindings
 * reapplies it when that bit or the full-invalidate bit is present. The progress bar and the text
 * view are mapped but never written here; callers reach them through the public fields.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pridarix.client.R;

/**
 * Binds fragment_op_step_2_3: the search button's listener; loadingView and bandingTextView are
 * set by the fragment. Bits: 0x1 clickListener, 0x2 full invalidate.
 */
public class FragmentOpStep23Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Neither view has a binding expression, so both are found by id, in slots 2 and 3.
        viewsWithIds.put(R.id.loadingView, 2);
        viewsWithIds.put(R.id.bandingTextView, 3);
    }

    public final Button searchButton;
    public final ProgressBar loadingView;
    public final TextView bandingTextView;
    private final LinearLayout rootLayout;
    private View.OnClickListener clickListener;
    /**
     * Replaced by 0x2 in the constructor, so the first pass always attaches the listener held
     * then.
     */
    private long mDirtyFlags = -1L;

    public FragmentOpStep23Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root and 1 button by index, 2 and 3 through viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchButton = (Button) bindings[1];
        this.searchButton.setTag(null);
        this.loadingView = (ProgressBar) bindings[2];
        // loadingView and bandingTextView get no setTag(null), unlike the index-mapped views.
        this.bandingTextView = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidate uses only bit 0x2; executeBindings treats it like a listener
            // change.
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
        // Ids other than the listener's give false.
        if (variableId == 58) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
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
        // 0x3 joins the listener bit and the full bit. Either one reattaches the listener, even
        // when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.searchButton.setOnClickListener(clickListener);
        }
    }

    public static FragmentOpStep23Binding bind(View view, DataBindingComponent bindingComponent) {
        // Throws if the view's tag is not this layout's marker, so a wrong view never reaches the
        // constructor.
        if (!"layout/fragment_op_step_2_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOpStep23Binding(bindingComponent, view);
    }
}
