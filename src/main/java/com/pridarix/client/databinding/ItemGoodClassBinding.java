/*
 * Binds a goods category entry: its title goes to a text view, its getTitleImg URL goes to an icon
 * through loadImageDirect, and the container gets a click listener. The container also carries the
 * goods type as its tag. setGoodsType marks bit 0x1, setClickListener marks 0x2 and invalidateAll
 * marks 0x4. executeBindings refreshes each group only when its own bit or the full-refresh bit is
 * set.
 */
package com.pridarix.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.client.bean.good.GoodsType;

public class ItemGoodClassBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    public final com.zhy.autolayout.AutoRelativeLayout container;
    public final ImageView iconView;
    private final TextView titleView;
    // variables
    private GoodsType goodsType;
    private android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = null;
    }

    ;

    public ItemGoodClassBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the container in slot 0, the icon in slot 1 and the title in slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.container = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.container.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 belongs to both masks in executeBindings, 0x5 and 0x6, so a full refresh updates
            // everything.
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
            // Id 50 routes to setGoodsType and id 43 to setClickListener; other ids return false.
            case 50:
                setGoodsType((GoodsType) variable);
                break;
            case 43:
                setClickListener((android.view.View.OnClickListener) variable);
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
        // The id sent here matches the case that routes to setGoodsType.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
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
            // Clearing the flags while holding the lock means a setter called during this pass
            // schedules another pass.
            this.dirtyFlags = 0;
        }
        GoodsType goodsType = this.goodsType;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String titleGoodsType = null;
        java.lang.String titleImgGoodsType = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null goods type leaves title and image URL null, which are then passed on as they
            // are.
            if (goodsType != null) {
                // read goodsType.title
                titleGoodsType = goodsType.getTitle();
                // read goodsType.titleImg
                titleImgGoodsType = goodsType.getTitleImg();
            }
        }
        // Mask 0x6 covers a new listener or a full refresh; a changed goods type alone does not
        // reset the listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The container gets the goods type as its tag; this is the same view that holds the
            // click listener, so the listener's view argument leads back to the tapped category.
            this.container.setTag(goodsType);
            com.pridarix.client.photo.ImageLoader.loadImageDirect(this.iconView, titleImgGoodsType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleGoodsType);
        }
    }

    public static ItemGoodClassBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/item_good_class_0", otherwise a RuntimeException is
        // thrown.
        if (!"layout/item_good_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodClassBinding(bindingComponent, view);
    }

}
