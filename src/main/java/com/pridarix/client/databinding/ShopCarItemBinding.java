/*
 * Shows one cart entry, with its name, count and formatted price, and wires the plus and minus
 * buttons to a shared click listener. Both buttons are tagged with the ShopCarItem they act on, so
 * a single listener can find the item from the clicked view. dirtyFlags keeps the listener (0x1)
 * and the item (0x2) apart, and 0x4 forces both. executeBindings takes and clears the flags under
 * the lock and updates only the matching views.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pridarix.client.bean.car.ShopCarItem;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShopCarItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageButton addButton;
    public final TextView countView;
    public final ImageButton minusButton;
    public final TextView nameView;
    public final TextView priceView;
    private final AutoRelativeLayout rootLayout;
    private long dirtyFlags = -1;
    private View.OnClickListener clickListener;
    private ShopCarItem shopCarItem;

    public ShopCarItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 the name, 2 the count, 3 the minus button, 4 the add button
        // and 5 the price.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addButton = (ImageButton) bindings[4];
        this.addButton.setTag(null);
        this.countView = (TextView) bindings[2];
        this.countView.setTag(null);
        this.minusButton = (ImageButton) bindings[3];
        this.minusButton.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.priceView = (TextView) bindings[5];
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both the 0x5 listener mask and the 0x6 item mask, so the first pass sets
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
        switch (variableId) {
            // Id 23 takes the item and id 51 the listener. A value of the wrong type throws
            // ClassCastException, and any other id returns false.
            case 23:
                setShopCarItem((ShopCarItem) variable);
                return true;
            case 51:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Listener bit 0x1 is read through mask 0x5.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setShopCarItem(ShopCarItem shopCarItem) {
        this.shopCarItem = shopCarItem;
        synchronized (this) {
            // Item bit 0x2 is read through mask 0x6.
            dirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        // Swaps the flags out under the lock, so a concurrent setter's bit is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int shopCarItemCount = 0;
        java.lang.String javaLangStringValueOfShopCarItemCount = null;
        View.OnClickListener clickListener = this.clickListener;
        java.lang.String shopCarItemName = null;
        int stringFormatUtilFormatPriceShopCarItemPrice = 0;
        ShopCarItem shopCarItem = this.shopCarItem;
        java.lang.String stringFormatUtilFormatPriceShopCarItemPriceInt0 = null;

        // On an item change or a full refresh, the int count is turned into text with
        // String.valueOf and the int price into a string with DisplayUtils.formatPrice.
        if ((dirtyFlags & 0x6L) != 0) {
            if (shopCarItem != null) {
                // read methods
                shopCarItemName = shopCarItem.getName();
                // For example, a count of 3 is shown as "3".
                shopCarItemCount = shopCarItem.getCount();
                javaLangStringValueOfShopCarItemCount = String.valueOf(shopCarItemCount);
                stringFormatUtilFormatPriceShopCarItemPrice = shopCarItem.getPrice();
                stringFormatUtilFormatPriceShopCarItemPriceInt0 = com.pridarix.client.photo.DisplayUtils.formatPrice(stringFormatUtilFormatPriceShopCarItemPrice);
            } else {
                javaLangStringValueOfShopCarItemCount = String.valueOf(shopCarItemCount);
                stringFormatUtilFormatPriceShopCarItemPriceInt0 = com.pridarix.client.photo.DisplayUtils.formatPrice(stringFormatUtilFormatPriceShopCarItemPrice);
            }
        }
        // Both buttons get the same listener, which receives the clicked view and can read the
        // item from its tag.
        if ((dirtyFlags & 0x5L) != 0) {
            this.addButton.setOnClickListener(clickListener);
            this.minusButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Tags are refreshed under the item mask, so once a new item is set both buttons carry
            // it.
            this.addButton.setTag(shopCarItem);
            TextViewBindingAdapter.setText(this.countView, javaLangStringValueOfShopCarItemCount);
            this.minusButton.setTag(shopCarItem);
            TextViewBindingAdapter.setText(this.nameView, shopCarItemName);
            TextViewBindingAdapter.setText(this.priceView, stringFormatUtilFormatPriceShopCarItemPriceInt0);
        }
    }

    public static ShopCarItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, including one with a null tag.
        if (!"layout/item_shopcar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopCarItemBinding(bindingComponent, view);
    }
}
