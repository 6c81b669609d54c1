/*
 * Data binding for the device-address fragment, with an included receiver_user_info binding nested
 * in it. setAddress marks the address dirty. executeBindings then reads the order count, button
 * text, listener and receiver info from one OnePointAddresssUI and writes them to the views. It
 * hands the receiver info to the nested binding and flushes that binding in the same pass.
 * Invalidating and the pending check both reach the nested binding too.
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
import com.pridarix.client.bean.address.ReceiverUserInfo;
import com.pridarix.client.bean.one.point.OnePointAddresssUI;

/**
 * Binds fragment_op_address from one OnePointAddresssUI: the count of orders made with the device,
 * the device button's text, the receiver (included receiver_user_info) and one listener for the
 * address, instructions and device views. Bits: 0x1 address, 0x2 full invalidate.
 */
public class FragmentOpAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds = null;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The root (index 0) includes receiver_user_info, whose binding is stored at index 5 of
        // the six mapped entries.
        includes.setIncludes(0, new String[]{"receiver_user_info"}, new int[]{5}, new int[]{R.layout.receiver_user_info});
    }

    public final TextView onePointAddressNum;
    public final TextView selectAddress;
    public final TextView wayPridaRixOnePoint;
    public final Button onePointAddressAdd;
    private final LinearLayout rootLayout;
    private final ReceiverUserInfoBinding receiverInfoBinding;
    private OnePointAddresssUI address;
    private long mDirtyFlags = -1L;

    public FragmentOpAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.onePointAddressNum = (TextView) bindings[1];
        this.onePointAddressNum.setTag(null);
        this.selectAddress = (TextView) bindings[2];
        this.selectAddress.setTag(null);
        this.wayPridaRixOnePoint = (TextView) bindings[3];
        this.wayPridaRixOnePoint.setTag(null);
        this.onePointAddressAdd = (Button) bindings[4];
        this.onePointAddressAdd.setTag(null);
        this.receiverInfoBinding = (ReceiverUserInfoBinding) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind redraws the receiver block.
        receiverInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding still counts as pending here.
        return receiverInfoBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 14 is the only one accepted, as the address.
        if (variableId == 14) {
            setAddress((OnePointAddresssUI) variable);
            return true;
        }
        return false;
    }

    public void setAddress(OnePointAddresssUI address) {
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
        OnePointAddresssUI address = this.address;
        String createOrderNum = null;
        String btn = null;
        View.OnClickListener listener = null;
        ReceiverUserInfo receiverUserInfo = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null address writes null into every target: null texts, no listener on the three
            // views, and null receiver info.
            if (address != null) {
                createOrderNum = address.getCreateOrderNum();
                btn = address.getBtn();
                listener = address.getOnClickListener();
                receiverUserInfo = address.getReceiverUserInfo();
            }
            TextViewBindingAdapter.setText(this.onePointAddressNum, createOrderNum);
            TextViewBindingAdapter.setText(this.onePointAddressAdd, btn);
            // One listener serves the button, the address view and the instructions view, so it
            // must tell them apart by the clicked view.
            this.onePointAddressAdd.setOnClickListener(listener);
            this.selectAddress.setOnClickListener(listener);
            this.wayPridaRixOnePoint.setOnClickListener(listener);
            this.receiverInfoBinding.setReceiverInfo(receiverUserInfo);
        }
        // Runs outside the dirty check, so the included binding is flushed on every pass. That
        // covers both a newly set receiver info and changes to the included binding's own values.
        this.receiverInfoBinding.executePendingBindings();
    }

    public static FragmentOpAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_op_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOpAddressBinding(bindingComponent, view);
    }
}
