/*
 * Binds the after-sale layout, whose only data-driven part is an included toolbar that gets a
 * title and a click listener. setTitle marks bit 1 and setClickListener bit 2, and 4 is the full
 * refresh. executeBindings() passes each changed value to the ToolbarRightOneBinding and then
 * flushes that child. The other views are looked up by id and exposed as public fields, and no
 * binding code here writes to them.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.views.WrapGridView;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityPostSaleBinding extends android.databinding.ViewDataBinding {
    /**
     * Ten slots in all, with the toolbar include at slot 1.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(10);
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    public final Button confirmButton;
    public final EditText inputEdit;
    public final AutoLinearLayout contentLayout;
    public final LinearLayout rootLayout;
    public final FrameLayout containerLayout;
    public final WrapGridView gridView;
    public final RecyclerView recyclerView;
    public final TextView hintText;
    public final TextView statusText;
    private final ToolbarRightOneBinding toolbarBinding;
    private View.OnClickListener clickListener;
    private String title;
    private long dirtyFlags = -1;

    public ActivityPostSaleBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Slot 0 is the tagged root and is the only view whose tag is cleared. Slot 1 is filled
        // from the include, and slots 2 to 9 come from viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIdMap);
        this.confirmButton = (Button) bindings[9];
        this.inputEdit = (EditText) bindings[6];
        this.contentLayout = (AutoLinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (FrameLayout) bindings[8];
        this.gridView = (WrapGridView) bindings[5];
        // Slot 1 holds the toolbar's child binding rather than a view, so it is cast to
        // ToolbarRightOneBinding.
        this.toolbarBinding = (ToolbarRightOneBinding) bindings[1];
        this.recyclerView = (RecyclerView) bindings[3];
        this.hintText = (TextView) bindings[7];
        this.statusText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The child is invalidated too, so a full refresh also redraws the included toolbar.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Child work counts as pending, because this binding's pass is what flushes it.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 70 is the title and id 69 the listener. Any other id returns false.
            case 70:
                setTitle((String) value);
                break;
            case 69:
                setClickListener((View.OnClickListener) value);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(69);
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
        String title = this.title;
        View.OnClickListener clickListener = this.clickListener;
        // Mask 6 is 4 plus 2, so the listener is forwarded after setClickListener or a full
        // refresh. For example, a snapshot of 1 (title only) skips it.
        if ((6 & dirtyFlags) != 0) {
            this.toolbarBinding.setClickListener(clickListener);
        }
        // Mask 5 is 4 plus 1, so the title reaches the toolbar binding.
        if ((5 & dirtyFlags) != 0) {
            this.toolbarBinding.setTitle(title);
        }
        // Runs on every pass so the toolbar applies the forwarded values at once, even when only
        // its own bits were pending.
        this.toolbarBinding.executePendingBindings();
    }

    public static ActivityPostSaleBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_post_sale_0".equals(view.getTag())) {
            return new ActivityPostSaleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Records toolbar_right_one as the include at slot 1 of the root, layout index 0. The id
        // entries that follow fill slots 2 to 9, each matching its cast in the constructor.
        includes.setIncludes(0, new String[]{"toolbar_right_one"}, new int[]{1}, new int[]{R.layout.toolbar_right_one});
        viewIdMap.put(R.id.status_text_view, 2);
        viewIdMap.put(R.id.recycler_view, 3);
        viewIdMap.put(R.id.content_layout, 4);
        viewIdMap.put(R.id.grid_view, 5);
        viewIdMap.put(R.id.input_edit_text, 6);
        viewIdMap.put(R.id.hint_text_view, 7);
        viewIdMap.put(R.id.container_layout, 8);
        viewIdMap.put(R.id.confirm_button, 9);
    }
}
