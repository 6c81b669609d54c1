/*
 * Binds the directions screen: a next button plus an included toolbar that shows a right-side
 * title. It keeps two variables, handler and rightTitle. Both setters only raise bits.
 * executeBindings forwards the handler to the button and to the toolbar binding, and the title to
 * the toolbar. It then runs the toolbar's pending bindings so the child updates in the same pass.
 * invalidateAll and hasPendingBindings also reach into the child, so the parent and its include
 * are invalidated and checked together.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pridarix.client.R;

/**
 * Binds one_point_directions: the handler takes the next button and the toolbar's right text, which
 * shows rightTitle. Bits: 0x1 handler, 0x2 rightTitle, 0x4 full invalidate.
 */
public class OnePointDirectionsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds = null;

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // The root, at index 0, includes toolbar_right_one. Its binding is placed in slot 2 of the
        // three-slot array.
        includes.setIncludes(0, new String[]{"toolbar_right_one"}, new int[]{2}, new int[]{R.layout.toolbar_right_one});
    }

    public final Button nextBtn;
    private final LinearLayout rootLayout;
    private final ToolbarRightOneBinding toolbarBinding;
    private View.OnClickListener handler;
    private String rightTitle;
    /**
     * Overwritten with 0x4 in the constructor, so the first pass forwards both variables to the
     * toolbar.
     */
    private long mDirtyFlags = -1L;

    public OnePointDirectionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 root, 1 next button, 2 the included toolbar binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextBtn = (Button) bindings[1];
        this.nextBtn.setTag(null);
        this.toolbarBinding = (ToolbarRightOneBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too. Without this its views would keep their old values after a
        // full invalidate of the parent.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when the parent's own
        // flags are clear.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Two ids are handled, one per variable; others return false.
        switch (variableId) {
            case 10:
                setHandler((View.OnClickListener) variable);
                return true;
            case 63:
                setRightTitle((String) variable);
                return true;
        }
        return false;
    }

    public void setHandler(View.OnClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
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
        // 0x5 is the handler bit with the full bit. The same listener goes to the button and to
        // the toolbar.
        if ((dirtyFlags & 0x5L) != 0) {
            this.nextBtn.setOnClickListener(handler);
            this.toolbarBinding.setClickListener(handler);
        }
        // 0x6 is the title bit with the full bit. For example, setRightTitle alone gives 0x2, and
        // 0x2 & 0x5 is zero, so the handler is not reapplied.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setTitle(rightTitle);
        }
        // Runs on every pass, whatever the flags. The values just passed to the child take effect
        // now instead of on its own later rebind.
        this.toolbarBinding.executePendingBindings();
    }

    public static OnePointDirectionsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout passes; anything else throws.
        if (!"layout/one_point_directions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OnePointDirectionsBinding(bindingComponent, view);
    }
}
