/*
 * Shows a delivery address: the receiver's name and phone, plus one line built from city, area and
 * street address. setAddress stores a TheCommonlyUsedAddressPo, sets bit 0 and requests a rebind,
 * while invalidateAll sets bit 2. executeBindings acts when either bit is set, using mask 0x5, and
 * it reads and clears the flags in one locked step before touching any view. setVariable also
 * accepts a second id without storing it, so setting that id returns true but changes no view.
 */
package com.pridarix.client.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.login.LoginDetail;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderCustomerInfoBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final TextView addressView;
    private final AutoLinearLayout containerLayout;
    public final TextView nameView;
    public final TextView phoneView;
    // variables
    private TheCommonlyUsedAddressPo address;
    
    // bit 0: address changed, bit 2: everything invalidated
    private long mDirtyFlags = -1;
    
    public OrderCustomerInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root at 0, the name at 1, the phone at 2 and the address at 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds);
        this.containerLayout = (AutoLinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.addressView = (TextView) bindings[3];
        this.addressView.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.phoneView = (TextView) bindings[2];
        this.phoneView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 2, which matches mask 0x5 in executeBindings().
            mDirtyFlags = 4;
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
            case 28 :
                setAddress((TheCommonlyUsedAddressPo) variable);
                break;
            case 76 :
                // accepted but not bound to any view
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setLoginDetail(LoginDetail loginDetail) {
    }
    
    public void setAddress(TheCommonlyUsedAddressPo address) {
        this.address = address;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(28);
        // No view is written here; the requested rebind runs executeBindings, which reads the
        // address that is current at that time.
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // This value starts as null because the null-address branch below does not reset it; the
        // initial null is what clears the name view in that case.
        java.lang.String addressReceiverName = null;
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setAddress call that runs
            // during this pass leaves a new bit and starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TheCommonlyUsedAddressPo address = this.address;
        java.lang.String addressReceiverPhone;
        java.lang.String fullAddress;
        
        // After construction no method here sets bit 1, so 0x5 matches exactly the setter bit and
        // the invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String addressAddress;
            java.lang.String addressCityName;
            java.lang.String addressAreaName;
                if (address != null) {
                    // read address.address
                    addressAddress = address.getAddress();
                    // read address.cityName
                    addressCityName = address.getCityName();
                    // read address.receiverPhone
                    addressReceiverPhone = address.getReceiverPhone();
                    // read address.areaName
                    addressAreaName = address.getAreaName();
                    // read address.receiverName
                    addressReceiverName = address.getReceiverName();
                } else {
                    addressAreaName = null;
                    addressReceiverPhone = null;
                    addressCityName = null;
                    addressAddress = null;
                }
                    // read address.cityName + address.areaName + address.address
                    java.lang.String cityAndArea = (addressCityName == null ? "" : addressCityName) + (addressAreaName == null ? "" : addressAreaName);
                    // Parts are joined with no separator: city "A", area "B", address "C" gives
                    // "ABC"; a missing part adds nothing.
                    fullAddress = cityAndArea + (addressAddress == null ? "" : addressAddress);
        } else {
            // With no dirty bit set, nothing below writes to a view, so these nulls stay local.
            fullAddress = null;
            addressReceiverPhone = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            
            // A null address leaves the name and phone null and makes the address line an empty
            // string, so all three views are cleared.
            TextViewBindingAdapter.setText(this.addressView, fullAddress);
            TextViewBindingAdapter.setText(this.nameView, addressReceiverName);
            TextViewBindingAdapter.setText(this.phoneView, addressReceiverPhone);
        }
    }
    
    public static OrderCustomerInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_order_customer_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderCustomerInfoBinding(bindingComponent, view);
    }
}
