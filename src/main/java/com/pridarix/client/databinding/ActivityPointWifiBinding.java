/*
 * Binds a list screen that embeds the retry layout and passes three variables through to it: a
 * listener, a visibility flag and a message. Setters mark bits 1, 2 and 4, and 8 is the full
 * refresh. executeBindings() shows or hides the RecyclerView from the flag and hands each changed
 * value to the child RetryBinding, then flushes that child before returning. invalidateAll and
 * hasPendingBindings include the child too, so refreshing or checking this binding also covers the
 * retry layout.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.zhy.autolayout.AutoLinearLayout;

public class ActivityPointWifiBinding extends android.databinding.ViewDataBinding {
    /**
     * Three slots, with one included layout whose child binding sits at slot 2.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(3);
    private static final SparseIntArray viewIdMap = null;
    public final RecyclerView recyclerView;
    private final AutoLinearLayout rootLayout;
    private final RetryBinding retryView;
    private View.OnClickListener clickListener;
    private Boolean visible;
    private String title;
    private long dirtyFlags = -1;

    public ActivityPointWifiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // No id map is needed, since both bound views are found by tag and the third slot is
        // filled from the include.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 holds the child binding made for the included layout, not a plain view, so the
        // cast is to RetryBinding.
        this.retryView = (RetryBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // Invalidating the child as well means a full refresh here also redraws the retry layout.
        this.retryView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, since this binding's pass is what
        // flushes the child.
        if (this.retryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        switch (variableId) {
            case 61:
                setTitle((String) value);
                break;
            case 62:
                setVisible((Boolean) value);
                break;
            case 60:
                setClickListener((View.OnClickListener) value);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(61);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        Boolean visible = this.visible;
        String title = this.title;
        int recyclerViewVisibilityToRoot = 0;
        // Mask 10 is 8 plus 2. Worked values: TRUE gives View.VISIBLE and FALSE gives View.GONE. A
        // null visible keeps the default 0, which equals View.VISIBLE, so a null flag leaves the
        // list shown.
        if ((10 & dirtyFlags) != 0) {
            if ((10 & dirtyFlags) != 0) {
                if (safeUnbox(visible)) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (visible != null) {
                recyclerViewVisibilityToRoot = visible ? View.VISIBLE : View.GONE;
            }
        }
        if ((10 & dirtyFlags) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibilityToRoot);
            // The same Boolean goes to the child, null included, so the child decides its own view
            // state.
            this.retryView.setVisible(visible);
        }
        // Mask 9 is 8 plus 1, so the retry listener goes to the child after setClickListener or a
        // full refresh.
        if ((9 & dirtyFlags) != 0) {
            this.retryView.setRetryListener(clickListener);
        }
        // Mask 12 is 8 plus 4, so the title becomes the child's message.
        if ((12 & dirtyFlags) != 0) {
            this.retryView.setMessage(title);
        }
        // Called on every pass, even when no mask matched, so values handed to the child above are
        // applied now, within this pass.
        this.retryView.executePendingBindings();
    }

    public static ActivityPointWifiBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout key, null included, makes bind throw
        // RuntimeException.
        if ("layout/activity_point_wifi_0".equals(view.getTag())) {
            return new ActivityPointWifiBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // the included "retry" layout sits at binding index 2
        includes.setIncludes(0, new String[]{"retry"}, new int[]{2}, new int[]{2130968750});
    }
}
