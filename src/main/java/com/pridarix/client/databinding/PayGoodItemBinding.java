/*
 * Shows one ShoppingListBean as a row of three texts: its title, its count string and its money
 * string, each taken from the bean's own getters. setShoppingList and invalidateAll mark bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and
 * writes all three views together.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pridarix.client.bean.order.ShoppingListBean;
import com.zhy.autolayout.AutoLinearLayout;

public class PayGoodItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final AutoLinearLayout rootLayout;
    private final TextView titleView;
    private final TextView countView;
    private final TextView moneyView;
    private long dirtyFlags = -1;
    private ShoppingListBean shoppingList;

    public PayGoodItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root row, and 1, 2 and 3 are the title, count and money views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.countView = (TextView) bindings[2];
        this.countView.setTag(null);
        this.moneyView = (TextView) bindings[3];
        this.moneyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit. Together with item bit 0x1 it makes up the 0x3 mask
            // tested in executeBindings.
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
        switch (variableId) {
            // Only id 54 is handled. Any other id returns false.
            case 54:
                setShoppingList((ShoppingListBean) variable);
                return true;
        }
        return false;
    }

    public void setShoppingList(ShoppingListBean shoppingList) {
        this.shoppingList = shoppingList;
        synchronized (this) {
            // Marks the item as changed, and the 0x3 mask picks this up on the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock, so a concurrent setter's bit survives for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stringFormatUtilObtainCountCalled0 = null;
        String stringFormatUtilObtainMoneyCalled1 = null;
        ShoppingListBean shoppingList = this.shoppingList;
        java.lang.String itemTitle = null;

        // With a null item the three strings stay null, and all three text views receive null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (shoppingList != null) {
                // read methods
                stringFormatUtilObtainCountCalled0 = shoppingList.obtainCount();
                stringFormatUtilObtainMoneyCalled1 = shoppingList.obtainMoney();
                itemTitle = shoppingList.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips the write when the view already shows equal text.
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.countView, stringFormatUtilObtainCountCalled0);
            TextViewBindingAdapter.setText(this.moneyView, stringFormatUtilObtainMoneyCalled1);
        }
    }

    public static PayGoodItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not match this layout, including a null tag.
        if (!"layout/item_pay_good_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayGoodItemBinding(bindingComponent, view);
    }
}
