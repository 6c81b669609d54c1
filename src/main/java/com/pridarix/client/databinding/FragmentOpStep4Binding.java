/*
 * Fills the address step with the receiver's name, phone and full address from one address object.
 * setAddress stores the object and marks bit 0x1. executeBindings then reads the three strings and
 * writes them into the three text views in one pass. The two buttons are mapped by id and not
 * bound here; callers reach them through the public fields.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;

/**
 * Binds fragment_op_step_4: the address the device orders to (receiver, phone, full address; empty
 * while null); the two buttons are set by the fragment. Bits: 0x1 address, 0x2 full invalidate.
 */
public class FragmentOpStep4Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The two buttons have no binding expression, so they are located by id into slots 4 and
        // 5.
        viewsWithIds.put(R.id.addressButton, 4);
        viewsWithIds.put(R.id.nextButton, 5);
    }

    public final TextView receiverName;
    public final TextView receiverPhone;
    public final TextView receiverAddress;
    public final Button addressButton;
    public final Button nextButton;
    private final LinearLayout rootLayout;
    private TheCommonlyUsedAddressPo address;
    /**
     * Becomes 0x2 in the constructor. The first pass therefore writes the three texts, as nulls if
     * no address is set yet.
     */
    private long mDirtyFlags = -1L;

    public FragmentOpStep4Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0–3 by index, 4–5 via viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.receiverName = (TextView) bindings[1];
        this.receiverName.setTag(null);
        this.receiverPhone = (TextView) bindings[2];
        this.receiverPhone.setTag(null);
        this.receiverAddress = (TextView) bindings[3];
        this.receiverAddress.setTag(null);
        this.addressButton = (Button) bindings[4];
        // The buttons found by id get no setTag(null).
        this.nextButton = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this id is accepted; the cast requires a TheCommonlyUsedAddressPo or null.
        if (variableId == 14) {
            setAddress((TheCommonlyUsedAddressPo) variable);
            return true;
        }
        return false;
    }

    public void setAddress(TheCommonlyUsedAddressPo address) {
        // Stored before the flag is raised, so the pass that sees bit 0x1 reads the new object.
        this.address = address;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so all three texts in a pass come from the same object.
        TheCommonlyUsedAddressPo address = this.address;
        String name = null;
        String phone = null;
        String detail = null;
        // Either bit reaches this branch. The three locals start as null, so they overwrite the
        // previous texts whenever the address is null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (address != null) {
                name = address.getReceiverName();
                phone = address.getReceiverPhone();
                // The full address comes from obtianAddressDetail, not from a stored field.
                detail = address.obtianAddressDetail();
            }
            TextViewBindingAdapter.setText(this.receiverName, name);
            TextViewBindingAdapter.setText(this.receiverPhone, phone);
            TextViewBindingAdapter.setText(this.receiverAddress, detail);
        }
    }

    public static FragmentOpStep4Binding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag throws a RuntimeException that includes the tag actually found.
        if (!"layout/fragment_op_step_4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOpStep4Binding(bindingComponent, view);
    }
}
