/*
 * Binds a city screen to four variables: a text, a click listener, a loading flag and a hint. The
 * views are a list, an editable hint view, two labels, a container and an included retry layout.
 * Each setter stores its value, ORs its own bit into dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and touches only the views whose bits are set.
 * Bit 0x10 means a full refresh: invalidateAll sets it alone, and every mask tested in
 * executeBindings includes it. The retry binding is invalidated, checked for pending work and
 * flushed together with this one.
 */
package com.pridarix.client.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class ActivityCityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    public final RecyclerView cityList;
    public final com.zhy.autolayout.AutoLinearLayout container;
    public final TextView hintView;
    /**
     * The included retry layout's binding, filled from slot 6 of the bindings array.
     */
    private final com.pridarix.client.databinding.RetryBinding retryBinding;
    private final com.zhy.autolayout.AutoLinearLayout contentLayout;
    private final TextView statusView;
    private final TextView labelView;
    // variables
    private String text;
    private android.view.View.OnClickListener clickListener;
    private Boolean loading;
    String hint;
    // listeners
    // writes the text of hintView back into hint
    private android.databinding.InverseBindingListener listener = new ActivityCityCallback(this);
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass runs.
     */
    private long dirtyFlags = -1L;

    static {
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include found in slot 0 is the retry layout, and its binding is placed in slot 6 of
        // the bindings array.
        includes.setIncludes(0, new String[]{"retry"}, new int[]{6}, new int[]{com.pridarix.client.R.layout.retry});
        viewsWithIds = null;
    }

    ;

    public ActivityCityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 5 hold the views and slot 6 holds the retry binding; each view's tag is
        // cleared once it has been picked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.cityList = (RecyclerView) bindings[5];
        this.cityList.setTag(null);
        this.container = (com.zhy.autolayout.AutoLinearLayout) bindings[2];
        this.container.setTag(null);
        this.hintView = (TextView) bindings[3];
        this.hintView.setTag(null);
        this.retryBinding = (com.pridarix.client.databinding.RetryBinding) bindings[6];
        this.contentLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.statusView = (TextView) bindings[1];
        this.statusView.setTag(null);
        this.labelView = (TextView) bindings[4];
        this.labelView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view gets its initial state even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already matches every mask in
            // executeBindings.
            dirtyFlags = 0x10L;
        }
        retryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the retry binding counts as well, since this binding flushes it at the
        // end of executeBindings.
        if (retryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, which lets the caller see that the variable does not belong
        // to this layout.
        switch (variableId) {
            case 67:
                setText((String) variable);
                break;
            case 66:
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            case 31:
                setLoading((Boolean) variable);
                break;
            case 68:
                setHint((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 0x1 drives the visibility of the list, hint view, both labels and the retry
            // layout.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public String getHint() {
        return this.hint;
    }

    ;

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x8 installs this listener on both the container and the retry layout.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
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
            // Flags are copied and zeroed under the lock, so a setter called while views update
            // marks a fresh bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean loading = this.loading;
        String text = this.text;
        String hint = this.hint;
        android.view.View.OnClickListener clickListener = this.clickListener;
        Boolean retryVisible1 = null;
        int loadingVisibility = 0;

        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (safeUnbox(loading)) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // A null loading unboxes to false, so retryVisible1 becomes true. For loading true,
            // retryVisible1 is false and loadingVisibility is GONE.
            retryVisible1 = !safeUnbox(loading);
            // With loading null, loadingVisibility stays 0, which is View.VISIBLE.
            if (loading != null) {
                loadingVisibility = loading ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }

        // The content views and the retry layout follow the same sense, !loading: loading true
        // hides all of them, and loading false shows all of them.
        if ((dirtyFlags & 0x11L) != 0) {
            this.cityList.setVisibility(loadingVisibility);
            this.hintView.setVisibility(loadingVisibility);
            this.retryBinding.setVisible(retryVisible1);
            this.statusView.setVisibility(loadingVisibility);
            this.labelView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.container.setOnClickListener(clickListener);
            this.retryBinding.setRetryListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, hint);
        }
        // The text watcher that feeds edits back through listener is attached only on a full
        // refresh, so it is set once after invalidateAll rather than on every change.
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hintView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, listener);
        }
        // Mask 0x12 covers a changed text or a full refresh; either one pushes the text into the
        // retry layout's message.
        if ((dirtyFlags & 0x12L) != 0) {
            this.retryBinding.setMessage(text);
        }
        // Flushes the retry binding now, so it reflects the values set above in this same pass.
        this.retryBinding.executePendingBindings();
    }

    public static ActivityCityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_city_0"; any other tag, including null,
        // throws before a binding is built.
        if (!"layout/activity_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCityBinding(bindingComponent, view);
    }

}
