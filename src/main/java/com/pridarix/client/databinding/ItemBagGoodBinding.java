/*
 * Fills a goods list row. The goods title goes into titleText, and separate subtitle, price and
 * Spannable strings go into three other text views. The goods object and an ImageView value are
 * stored as view tags. The six setters each mark their own bit (0x1 price, 0x2 thumbnail, 0x4
 * priceSpan, 0x8 listener, 0x10 subtitle, 0x20 goods), and invalidateAll sets 0x40.
 * executeBindings tests each view's bit together with 0x40, so a full rebind refreshes every view.
 */
package com.pridarix.client.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemBagGoodBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both maps are null, so each of the seven views comes from its index in the mapBindings
     * array, with 0 as the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView checkIcon;
    private final com.zhy.autolayout.AutoLinearLayout rootLayout;
    public final android.widget.TextView discountText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView subtitleText;
    public final TextView titleText;
    public final ImageView thumbnailView;
    // variables
    private android.widget.ImageView thumbnail;
    private android.text.Spannable priceSpan;
    private android.view.View.OnClickListener clickListener;
    private java.lang.String subtitle;
    private java.lang.String price;
    /**
     * Besides supplying the title, the goods object itself becomes checkIcon's tag.
     */
    private com.pridarix.client.bean.good.GoodsInfo goods;
    private long dirtyFlags = -1;

    public ItemBagGoodBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.checkIcon = (android.widget.ImageView) bindings[1];
        this.checkIcon.setTag(null);
        this.discountText = (android.widget.TextView) bindings[6];
        this.discountText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.thumbnailView = (ImageView) bindings[4];
        this.thumbnailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 on its own passes every mask below, since each mask is one variable's bit
                // ORed with 0x40.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id routes to one setter, and unknown ids return false. A wrong value type throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 13 :
                setThumbnail((android.widget.ImageView) variable);
                break;
            case 49 :
                setPriceSpan((android.text.Spannable) variable);
                break;
            case 51 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            case 64 :
                setSubtitle((java.lang.String) variable);
                break;
            case 74 :
                setPrice((java.lang.String) variable);
                break;
            case 12 :
                setGoods((com.pridarix.client.bean.good.GoodsInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setThumbnail(android.widget.ImageView thumbnail) {
        this.thumbnail = thumbnail;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setPriceSpan(android.text.Spannable priceSpan) {
        this.priceSpan = priceSpan;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setSubtitle(java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setPrice(java.lang.String price) {
        this.price = price;
        synchronized(this) {
            // Bits are fixed per variable, not by the order of the setters. For example,
            // setPrice("9.90") sets only 0x1, so the next pass updates priceText alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setGoods(com.pridarix.client.bean.good.GoodsInfo goods) {
        this.goods = goods;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String price = this.price;
        android.widget.ImageView thumbnail = this.thumbnail;
        android.text.Spannable priceSpan = this.priceSpan;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String subtitle = this.subtitle;
        java.lang.String goodsTitle = null;
        com.pridarix.client.bean.good.GoodsInfo goods = this.goods;

        // Mask 0x60 means goods changed or a full rebind. With null goods, goodsTitle stays null
        // and titleText is emptied.
        if ((dirtyFlags & 0x60L) != 0) {


                if (goods != null) {
                    // read goods.title
                    goodsTitle = goods.getTitle();
                }
        }
        // Mask 0x48: only thumbnailView receives the listener; no other view in this row gets it.
        if ((dirtyFlags & 0x48L) != 0) {
            this.thumbnailView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // This replaces the tag the constructor cleared with the thumbnail value, which
                // becomes null if none was set.
                this.thumbnailView.setTag(thumbnail);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // With null goods, checkIcon's tag is set to null as well.
            this.checkIcon.setTag(goods);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, goodsTitle);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, price);
        }
        if ((dirtyFlags & 0x44L) != 0) {
                // priceSpan is passed as a CharSequence, so its spans reach discountText instead
                // of a plain string.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, priceSpan);
        }
    }

    public static ItemBagGoodBinding bind(android.view.View view,
        android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal "layout/item_bag_good_0"; any other tag throws.
        if (!"layout/item_bag_good_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBagGoodBinding(bindingComponent, view);
    }
}
