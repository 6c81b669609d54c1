/*
 * Binds a goods type's title and icon to a text view and an image view inside a percent-based
 * layout. The icon comes from getIconImg through loadImage, and no click listener or tag is set
 * here. setGoodsType marks bit 0x1 and invalidateAll marks 0x2. executeBindings updates both views
 * when either bit is set.
 */
package com.pridarix.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.client.bean.good.GoodsType;

public class ItemHomeClassSelectBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    public final ImageView iconView;
    public final TextView titleView;
    private final android.support.percent.PercentRelativeLayout rootLayout;
    // variables
    private GoodsType goodsType;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = null;
    }

    ;

    public ItemHomeClassSelectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root layout, slot 1 the icon and slot 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit and falls within the mask 0x3 used in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 42 is accepted for the goods type; any other id returns false.
            case 42:
                setGoodsType((GoodsType) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGoodsType(GoodsType goodsType) {
        this.goodsType = goodsType;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Sends the same id that setVariable routes to setGoodsType.
        notifyPropertyChanged(42);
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
            // The snapshot and reset share one lock with the setter, so a change made during this
            // pass triggers another one.
            this.dirtyFlags = 0;
        }
        GoodsType goodsType = this.goodsType;
        java.lang.String titleGoodsType = null;
        java.lang.String iconImgGoodsType = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null goods type, both title and icon URL stay null and are passed on as null.
            if (goodsType != null) {
                // read goodsType.title
                titleGoodsType = goodsType.getTitle();
                // read goodsType.iconImg
                iconImgGoodsType = goodsType.getIconImg();
            }
        }
        // Icon and title always refresh together, since only one mask covers both.
        if ((dirtyFlags & 0x3L) != 0) {
            com.pridarix.client.photo.ImageLoader.loadImage(this.iconView, iconImgGoodsType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleGoodsType);
        }
    }

    public static ItemHomeClassSelectBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/item_home_class_select_0", or a RuntimeException is
        // thrown.
        if (!"layout/item_home_class_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeClassSelectBinding(bindingComponent, view);
    }

}
