/*
 * Binds one brand entry: the brand's image URL and title go to an image view and a text view. The
 * item layout receives a click listener and holds the brand object as its tag. setClickListener
 * marks bit 0x1, setBrands marks 0x2 and invalidateAll marks 0x4. executeBindings applies only the
 * groups whose bits are set, then leaves the flags at zero.
 */
package com.pridarix.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.client.BR;
import com.pridarix.client.bean.home.Brands;

public class ItemBrandsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    public final ImageView imageView;
    public final TextView titleView;
    private final com.zhy.autolayout.AutoFrameLayout frameLayout;
    private final com.zhy.autolayout.AutoRelativeLayout itemLayout;
    // variables
    private Brands brands;
    private android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = null;
    }

    ;

    public ItemBrandsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the frame layout, 1 the item layout, 2 the image and 3 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.frameLayout = (com.zhy.autolayout.AutoFrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.itemLayout = (com.zhy.autolayout.AutoRelativeLayout) bindings[1];
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit; both masks in executeBindings, 0x6 and 0x5, include it.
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
            // The case labels are BR constants, the same ids the setters pass to
            // notifyPropertyChanged.
            case BR.brands:
                setBrands((Brands) variable);
                break;
            case BR.clickListener:
                setClickListener((android.view.View.OnClickListener) variable);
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

    public void setBrands(Brands brands) {
        this.brands = brands;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.brands);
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
            // Snapshot and reset happen under one lock, so a setter racing this pass marks its bit
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        Brands brands = this.brands;
        java.lang.String imageUrlGet = null;
        java.lang.String titleGet = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null brand both strings stay null, so loadImage and setText are passed null.
            if (brands != null) {
                // read brands.imageUrl
                imageUrlGet = brands.getImageUrl();
                // read brands.title
                titleGet = brands.getTitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.pridarix.client.photo.ImageLoader.loadImage(this.imageView, imageUrlGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleGet);
            // The brand is stored as the item layout's tag, so code holding that view, such as the
            // click listener set on it, can get the brand back with getTag().
            this.itemLayout.setTag(brands);
        }
        // Mask 0x5 covers a new listener or a full refresh; changing only the brand leaves the
        // listener untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.itemLayout.setOnClickListener(clickListener);
        }
    }

    public static ItemBrandsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root tag other than "layout/item_brands_0" throws a RuntimeException.
        if (!"layout/item_brands_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBrandsBinding(bindingComponent, view);
    }

}
