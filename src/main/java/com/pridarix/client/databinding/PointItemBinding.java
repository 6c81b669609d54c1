/*
 * Binds one list row holding a number text and a description text. Each string has its own setter
 * and bit. executeBindings writes a text only when its bit or the full-invalidate bit 0x4 is set,
 * so changing one string leaves the other view untouched. Rows are built through bind, which
 * checks the view's layout tag first.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds point_item: one numbered hint, its number (pointPres) and its text (pointDesc).
 * Bits: 0x1 pointPres, 0x2 pointDesc, 0x4 full invalidate.
 */
public class PointItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    public final TextView presText;
    public final TextView descText;
    private final LinearLayout rootLayout;
    private String pointPres;
    private String pointDesc;
    /**
     * Set to 0x4 in the constructor, so the first pass writes both texts, as nulls if nothing is
     * set yet.
     */
    private long mDirtyFlags = -1L;

    public PointItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, number text, description text, all filled by index.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.presText = (TextView) bindings[1];
        this.presText.setTag(null);
        this.descText = (TextView) bindings[2];
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone reaches both branches below.
            mDirtyFlags = 0x4L;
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
        // The number and description use separate ids; any other id returns false.
        switch (variableId) {
            case 24:
                setPointPres((String) variable);
                return true;
            case 23:
                setPointDesc((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1 only. The description view is not rewritten by this change.
     */
    public void setPointPres(String pointPres) {
        this.pointPres = pointPres;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2; the number view keeps its text.
     */
    public void setPointDesc(String pointDesc) {
        this.pointDesc = pointDesc;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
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
        // 0x5 is the number bit plus the full bit. After setPointDesc only, dirty is 0x2, and 0x2
        // & 0x5 is zero, so this write is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.presText, pointPres);
        }
        // 0x6 is the description bit plus the full bit. After setPointPres only, dirty is 0x1, and
        // 0x1 & 0x6 is zero.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.descText, pointDesc);
        }
    }

    public static PointItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view whose tag is not this layout's marker.
        if (!"layout/point_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PointItemBinding(bindingComponent, view);
    }
}
