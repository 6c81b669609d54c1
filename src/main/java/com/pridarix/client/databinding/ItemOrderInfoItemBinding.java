/*
 * Shows one ShoppingListBean as a row with an image, title, count, item code and total price.
 * setItem, or setVariable with id 72, stores the item, sets bit 0 and requests a rebind.
 * executeBindings takes and clears the flags under lock, derives all values from one read of the
 * item, and writes them when bit 0 or bit 1 is set. priceView and subtitleView are exposed by id
 * only and are never written here.
 */
package com.pridarix.client.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.order.ShoppingListBean;
import com.pridarix.client.business.order.info.model.OrderShoppingBindingUtil;
import com.pridarix.client.photo.ImageLoader;
import com.zhy.autolayout.AutoRelativeLayout;

public class ItemOrderInfoItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id in slot 6 becomes subtitleView and the id in slot 7 becomes priceView in the
        // constructor; neither is tag-cleared or bound.
        sViewsWithIds.put(R.id.item_bottom_layout, 6);
        sViewsWithIds.put(R.id.total_price_layout, 7);
    }
    public final ImageView itemImage;
    public final TextView subtitleView;
    public final TextView priceView;
    private final AutoRelativeLayout root;
    private final TextView countText;
    private final TextView itemCodeText;
    private final TextView totalPriceText;
    public final TextView titleText;

    private ShoppingListBean item;
    // bit 0: item changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ItemOrderInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are eight slots: root 0, bound views 1 to 5, and id-only views 6 and 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.itemImage = (ImageView) bindings[1];
        this.itemImage.setTag(null);
        this.root = (AutoRelativeLayout) bindings[0];
        this.root.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.itemCodeText = (TextView) bindings[4];
        this.itemCodeText.setTag(null);
        this.totalPriceText = (TextView) bindings[5];
        this.totalPriceText.setTag(null);
        this.priceView = (TextView) bindings[7];
        this.subtitleView = (TextView) bindings[6];
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 72 is accepted; any other id returns false and stores nothing.
        boolean variableSet = true;
        switch(variableId) {
            case 72:
                this.setItem((ShoppingListBean)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setItem(ShoppingListBean item) {
        this.item = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step, so a setItem during the pass is
        // rebound on the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int itemCodeInt = 0;
        int itemCountInt = 0;
        String imageUrl = null;
        String shoppingTotalPrice = null;
        String itemCode = null;
        String itemCountStr = null;
        String title = null;
        ShoppingListBean item;
        if ((dirtyFlags & 3L) != 0L) {
            item = this.item;
            // getTotalMoney is called before the null check, so it receives the item even when the
            // item is null.
            shoppingTotalPrice = OrderShoppingBindingUtil.getTotalMoney(item);
            // With a null item the ints stay 0 and the image URL and title stay null.
            if (item != null) {
                imageUrl = item.getImg_url();
                itemCodeInt = item.getItemcode();
                itemCountInt = item.getCount();
                title = item.getTitle();
            }

            // The int fields become text with String.valueOf. For example, item code 1024 becomes
            // "1024", and a null item shows "0" for both the code and the count.
            itemCode = String.valueOf(itemCodeInt);
            itemCountStr = String.valueOf(itemCountInt);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The image is reloaded on every full or item pass, and the URL may be null.
            ImageLoader.loadImage(this.itemImage, imageUrl);
            TextViewBindingAdapter.setText(this.countText, itemCountStr);
            TextViewBindingAdapter.setText(this.itemCodeText, itemCode);
            TextViewBindingAdapter.setText(this.totalPriceText, shoppingTotalPrice);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    public static ItemOrderInfoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag but this layout's marker, including null, throws a RuntimeException.
        if (!"layout/item_order_info_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemOrderInfoItemBinding(bindingComponent, view);
        }
    }
}
