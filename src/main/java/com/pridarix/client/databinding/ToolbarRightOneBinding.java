/*
 * Binds a toolbar layout whose right-hand text shows a title and forwards clicks to a listener.
 * setTitle sets bit 0x1 and setClickListener sets 0x2, and each schedules a rebind.
 * executeBindings takes the bits, updates the text when 0x1 or the invalidate bit 0x4 is set, and
 * updates the listener when 0x2 or 0x4 is set. ActivityOnePointBinding uses it as an included
 * layout and sets both variables.
 */
package com.pridarix.client.databinding;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ToolbarRightOneBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds = null;
    public final TextView rightText;
    public final Toolbar toolbar;
    // variables
    private String title;
    private View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;

    public ToolbarRightOneBinding (android.databinding.DataBindingComponent bindingComponent, View root) {
        super (bindingComponent, root, 0);

        // Two slots: the toolbar root at index 0 and the right-hand text at 1.
        final Object[] bindings = mapBindings (bindingComponent, root, 2, includedLayouts,
                viewsWithIds);
        rightText = (TextView) bindings[1];
        rightText.setTag (null);
        toolbar = (Toolbar) bindings[0];
        toolbar.setTag (null);
        setRootTag (root);
        invalidateAll ();
    }

    @Override
    public void invalidateAll () {
        synchronized (this) {
            // Assigning 0x4 overlaps both masks in executeBindings, so the next pass rewrites the
            // text and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind ();
    }

    @Override
    public boolean hasPendingBindings () {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable (int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The ids match those notified by setTitle and setClickListener; any other id returns
            // false.
            case 70:
                setTitle ((String) variable);
                break;
            case 69:
                setClickListener ((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle (String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged (70);
        super.requestRebind ();
    }

    public void setClickListener (View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged (69);
        super.requestRebind ();
    }

    @Override
    protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings () {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them in one locked step, so a setter running during the pass
        // marks another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Mask 0x6 is the listener bit or the invalidate bit. A null listener is passed on as is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rightText.setOnClickListener (clickListener);
        }
        // Mask 0x5 is the title bit or the invalidate bit, so a title change leaves the listener
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText (this.rightText, title);
        }
    }

    // flag mapping
    // flag 0 (0x1L): title
    // flag 1 (0x2L): clickListener
    // flag 2 (0x4L): invalidate all
    public static ToolbarRightOneBinding bind (View view, android.databinding.DataBindingComponent component) {
        // Accepts only a view tagged with this layout's marker; any other tag, null included,
        // throws.
        if (!"layout/toolbar_right_one_0".equals (view.getTag ())) {
            throw new RuntimeException ("view tag isn't correct on view:" + view.getTag ());
        }
        return new ToolbarRightOneBinding (component, view);
    }
}
