/*
 * Shows one ReceiverUserInfo in a clickable row and switches between two states by its visbility
 * flag. When the flag is true, the icon and the hint text are visible and the name, phone,
 * address, arrow, edit and delete views are gone; when it is false, the reverse holds.
 * setReceiverInfo marks bit 0x1 and requests a rebind. executeBindings then reads all five bean
 * values in one pass and applies them together, including the row's click listener, which comes
 * from the bean.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.client.bean.address.ReceiverUserInfo;
import com.zhy.autolayout.AutoRelativeLayout;

public class ReceiverUserInfoBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    // views
    public final TextView addressText;
    public final AutoRelativeLayout container;
    public final ImageView arrowIcon;
    public final ImageView deleteIcon;
    public final ImageView editIcon;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView phoneText;
    /**
     * hintText always shares the icon's visibility value, the one that is VISIBLE when visbility
     * is true.
     */
    private final TextView hintText;
    // variables
    private ReceiverUserInfo receiverInfo;
    /**
     * Bit 0x1 means receiverInfo changed and 0x2 means full refresh. Higher bits exist only in the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ReceiverUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are nine slots: 0 the row container, 1 icon, 2 hint, 3 arrow, 4 name, 5 phone, 6
        // edit, 7 delete and 8 address.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.icon = ((ImageView) bindings[1]);
        this.icon.setTag(null);
        this.addressText = ((TextView) bindings[8]);
        this.addressText.setTag(null);
        this.container = ((AutoRelativeLayout) bindings[0]);
        this.container.setTag(null);
        this.nameText = ((TextView) bindings[4]);
        this.nameText.setTag(null);
        this.phoneText = ((TextView) bindings[5]);
        this.phoneText.setTag(null);
        this.arrowIcon = ((ImageView) bindings[3]);
        this.arrowIcon.setTag(null);
        this.editIcon = ((ImageView) bindings[6]);
        this.editIcon.setTag(null);
        this.deleteIcon = ((ImageView) bindings[7]);
        this.deleteIcon.setTag(null);
        this.hintText = ((TextView) bindings[2]);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh is bit 0x2; together with 0x1 it forms the single 0x3 mask that
                // gates every view update.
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
            switch(variableId) {
        // Only id 65 is accepted, and it is routed to setReceiverInfo. Other ids return false.
        case 65: {
            setReceiverInfo((ReceiverUserInfo) variable);
            variableSet = true;
            break;
        }
        default: {
            variableSet = false;
        }
    }
    return variableSet;
}

    /**
     * Only the reference is stored. Later changes inside the same bean are not watched, because
     * onFieldChange always returns false, so they appear only after another set or invalidateAll.
     */
    public void setReceiverInfo(ReceiverUserInfo receiverInfo) {
        this.receiverInfo = receiverInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,  final int fieldId ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock keeps bits that a concurrent setter adds for the
            // next pass.
            mDirtyFlags = 0;
        }
        // field currentValue
        ReceiverUserInfo currentValue = this.receiverInfo;
        java.lang.String currentValueReceicerAddress = null;
        java.lang.String currentValueReceiverPhone = null;
        android.view.View.OnClickListener currentValueListener = null;
        boolean receiverInfoVisbilityBoolean = false;
        java.lang.String currentValueReceiverName = null;
        int receiverInfoVisbilityViewVisibleViewGone = 0;
        int receiverInfoVisbilityViewGoneViewVisible = 0;
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null receiverInfo, every string and the listener stay null and the flag stays
            // false. The detail views are then shown empty, the icon and hint are hidden, and the
            // container loses its click listener.
            if (currentValue != null) {
                // read currentValue.receicerAddress
                currentValueReceicerAddress = currentValue.getReceicerAddress();
                // read currentValue.visbility
                receiverInfoVisbilityBoolean = currentValue.isVisbility();
                // read currentValue.receiverPhone
                currentValueReceiverPhone = currentValue.getReceiverPhone();
                // read currentValue.listener
                currentValueListener = currentValue.getListener();
                // read currentValue.receiverName
                currentValueReceiverName = currentValue.getReceiverName();
            }


            // This records the chosen branch in the local flag copy, per the mapping at the end of
            // the class. The visibility setters below use the two ints computed next, not these
            // bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(receiverInfoVisbilityBoolean) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read receiverInfo.visbility ? View.VISIBLE : View.GONE
                receiverInfoVisbilityViewVisibleViewGone = receiverInfoVisbilityBoolean ? View.VISIBLE : View.GONE;
                // read receiverInfo.visbility ? View.GONE : View.VISIBLE
                receiverInfoVisbilityViewGoneViewVisible = receiverInfoVisbilityBoolean ? View.GONE : View.VISIBLE;
        }
        // Visibility is applied in complementary pairs. For example, visbility true gives the icon
        // VISIBLE and the name GONE, while false gives the icon GONE and the name VISIBLE, so
        // exactly one of the two groups shows.
        if ((dirtyFlags & 0x3L) != 0) {

            this.icon.setVisibility(receiverInfoVisbilityViewVisibleViewGone);
            TextViewBindingAdapter.setText(this.addressText, currentValueReceicerAddress);
            this.addressText.setVisibility(receiverInfoVisbilityViewGoneViewVisible);
            // The listener comes from the bean, so replacing receiverInfo also replaces the row's
            // click handling. A bean that returns null leaves the row with no handler.
            this.container.setOnClickListener(currentValueListener);
            TextViewBindingAdapter.setText(this.nameText, currentValueReceiverName);
            this.nameText.setVisibility(receiverInfoVisbilityViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.phoneText, currentValueReceiverPhone);
            this.phoneText.setVisibility(receiverInfoVisbilityViewGoneViewVisible);
            this.arrowIcon.setVisibility(receiverInfoVisbilityViewGoneViewVisible);
            this.editIcon.setVisibility(receiverInfoVisbilityViewGoneViewVisible);
            this.deleteIcon.setVisibility(receiverInfoVisbilityViewGoneViewVisible);
            this.hintText.setVisibility(receiverInfoVisbilityViewVisibleViewGone);
        }
    }

    public static ReceiverUserInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for any other layout makes bind throw a RuntimeException that names the
        // tag it found.
        if (!"layout/receiver_user_info_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
        return new ReceiverUserInfoBinding(bindingComponent, view);
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): receiverInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): receiverInfo.visbility false
        flag 3 (0x8L): receiverInfo.visbility true
        flag 4 (0x10L): receiverInfo.visbility false
        flag 5 (0x20L): receiverInfo.visbility true
    flag mapping end*/
}
