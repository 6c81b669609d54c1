/*
 * Shows one cart line as three texts: the item's name, its count string from obtainCount, and its
 * money string from obtainMoney. setItem marks bit 0x1 and invalidateAll marks 0x2.
 * executeBindings rewrites all three texts when either bit is set.
 */
package com.pridarix.client.databinding;

import android.view.View;
import android.widget.TextView;

import com.pridarix.client.bean.car.ShopCarItem;

public class ItemCreatePayGoodBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    private final TextView countView;
    private final TextView nameView;
    private final TextView priceView;
    private final com.zhy.autolayout.AutoLinearLayout container;
    // variables
    private ShopCarItem item;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = null;
    }

    ;

    public ItemCreatePayGoodBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root container, then name, count and price in slots 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.container = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.countView = (TextView) bindings[2];
        this.countView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; the single mask 0x3 in executeBindings includes it.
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
            // Id 23 is the only variable accepted; every other id returns false.
            case 23:
                setItem((ShopCarItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(ShopCarItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to setItem.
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
        synchronized (this) {
            // Copying and zeroing the flags under the lock keeps a concurrent setItem from being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopCarItem item = this.item;
        java.lang.String itemObtainCountItem = null;
        java.lang.String itemNameItem = null;
        java.lang.String itemObtainMoneyItem = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves all three strings null, so each text view is passed null.
            if (item != null) {
                // read item.obtainCount
                itemObtainCountItem = item.obtainCount();
                // read item.name
                itemNameItem = item.getName();
                // read item.obtainMoney
                itemObtainMoneyItem = item.obtainMoney();
            }
        }
        // The three texts are always written together; no single field can be refreshed without
        // the others.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemNameItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, itemObtainCountItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, itemObtainMoneyItem);
        }
    }

    public static ItemCreatePayGoodBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Binding fails with a RuntimeException unless the root's tag is
        // "layout/item_create_pay_good_0".
        if (!"layout/item_create_pay_good_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCreatePayGoodBinding(bindingComponent, view);
    }

}
