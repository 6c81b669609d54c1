/*
 * Fills one after-sales clothing row with the clothes name and clothes code of an OrderSaledPo.
 * Setting the value through setOrderSaledPo or setVariable marks bit 0 and schedules a rebind. The
 * constructor's invalidateAll marks bit 1, so the first pass runs even without a value.
 * executeBindings snapshots and clears the flags under the instance lock and writes both TextViews
 * from that one snapshot. No ids are mapped, so mapBindings finds every view by its binding tag.
 */
package com.pridarix.client.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pridarix.client.bean.order.saled.OrderSaledPo;
import com.zhy.autolayout.AutoLinearLayout;

public class AfterSalesItemItemBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, all three slots come from binding tags: slot 0 is the root, slot 1 the
        // clothes text and slot 2 the code text.
        sViewsWithIds = null;
    }
    // views
    public final TextView clothesCodeView;
    public final TextView clothesView;
    private final AutoLinearLayout rootLayout;
    // variables
    private OrderSaledPo orderSaledPo;
    
    // bit 0: orderSaledPo changed, bit 1: everything invalidated
    private long mDirtyFlags = -1;
    
    public AfterSalesItemItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds);
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clothesCodeView = (TextView) bindings[2];
        this.clothesCodeView.setTag(null);
        this.clothesView = (TextView) bindings[1];
        this.clothesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 1 remains, and the 0x3 mask in executeBindings still matches it, so the
            // next pass writes both views.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 17 :
                setOrderSaledPo((OrderSaledPo) variable);
                break;
            // Only id 17 is accepted; any other id returns false and leaves the stored value
            // unchanged.
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setOrderSaledPo(OrderSaledPo orderSaledPo) {
        this.orderSaledPo = orderSaledPo;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(17);
        // The views are not touched here; the rebind that is requested runs executeBindings later
        // and reads whatever value is current then.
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
            // The flags are copied and zeroed in one locked step, so a setter that runs during the
            // pass sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clothesCodeSaleValue = null;
        java.lang.String clothesSaleValue = null;
        OrderSaledPo orderSaledPo = this.orderSaledPo;
        
        if ((dirtyFlags & 0x3L) != 0) {
            
                // When orderSaledPo is null, both local values stay null until the conversion
                // below.
                if (orderSaledPo != null) {
                    // read orderSaledPo.clothes
                    clothesSaleValue = orderSaledPo.getClothes();
                    // read orderSaledPo.clothesCode
                    clothesCodeSaleValue = orderSaledPo.getClothesCode();
                }
            
                // read String.valueOf(orderSaledPo.getClothesCode())
                clothesCodeSaleValue = String.valueOf(clothesCodeSaleValue);
        }
        // Both views are written from the same flag snapshot, so the name and code always come
        // from the same object.
        if ((dirtyFlags & 0x3L) != 0) {
            
            TextViewBindingAdapter.setText(this.clothesCodeView, clothesCodeSaleValue);
            TextViewBindingAdapter.setText(this.clothesView, clothesSaleValue);
        }
    }
    
    public static AfterSalesItemItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag has a double underscore after "order". A view inflated from any other
        // layout fails here before any slot is read.
        if (!"layout/item_order__after_sales_item_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AfterSalesItemItemBinding(bindingComponent, view);
    }
}
