/*
 * Data binding for a cooperation row: setItem and setClickListener each store a value, set a dirty
 * bit and schedule a rebind. executeBindings loads the image and title and tags the row when the
 * item changed, and attaches the listener when the listener changed. A click handler can therefore
 * read the bound item back from the clicked view's tag.
 */
package com.pridarix.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.client.BR;
import com.pridarix.client.bean.home.CooperationItem;

/**
 * Binds one cooperation row of co_branding_item_view: the item's image and title, and a click
 * listener on the row, which carries the item as its tag.
 */
public class CooperationItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    public final ImageView imageView;
    public final TextView titleView;
    private final com.zhy.autolayout.AutoRelativeLayout itemLayout;
    // variables
    private CooperationItem item;
    private android.view.View.OnClickListener clickListener;
    /**
     * Dirty bits: clickListener 0x1, item 0x2, full rebind 0x4.
     */
    private long dirtyFlags = -1L;

    public CooperationItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three views: the AutoRelativeLayout row at 0, the image at 1 and the title at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.itemLayout = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
            case BR.clickListener:
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            // Besides BR.clickListener, only variable id 24 is taken, as the item; other ids
            // return false.
            case 24:
                setItem((CooperationItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setItem(CooperationItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; setters running meanwhile leave bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copies keep the values fixed for the whole pass even if a setter replaces a field.
        android.view.View.OnClickListener clickListener = this.clickListener;
        CooperationItem item = this.item;
        java.lang.String imageUrlItem = null;
        java.lang.String titleItem = null;

        // 0x6 is item or full rebind. A null item still runs this block, passing a null URL to the
        // loader, a null title and a null tag, so the previous item's title and tag are not kept.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.imageUrl
                imageUrlItem = item.getImageUrl();
                // read item.title
                titleItem = item.getTitle();
            }
            com.pridarix.client.photo.ImageLoader.loadImage(this.imageView, imageUrlItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleItem);
            // The tag is set in the same pass as the image and title, so it names the item those
            // views show.
            this.itemLayout.setTag(item);
        }
        // 0x5 is listener or full rebind; setting the item alone leaves the listener as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.itemLayout.setOnClickListener(clickListener);
        }
    }

    public static CooperationItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/co_branding_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CooperationItemBinding(bindingComponent, view);
    }
}
