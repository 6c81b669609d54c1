/*
 * Binds an order-creation form from five variables: an address string, a commonly used address
 * object, a time manager, a remark string and inputText. Each setter sets its own bit, from 0x1 to
 * 0x10, and schedules a rebind. executeBindings takes the bits and recomputes visibility, text and
 * enabled state only for the groups whose mask includes their bit or the invalidate bit 0x20.
 * inputEdit is bound both ways: inputText is written into it, and editTextListener sends the
 * user's edits back through setInputText, which sets 0x10 again.
 */
package com.pridarix.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.shoppingcar.TimeAddressMananger;

public class ActivityOrderCreateBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // The layout has no included layouts.
        includedLayouts = null;
        // These 17 views have ids but no binding expressions. Registering them puts them in slots
        // 11 to 27, where mapBindings can find them.
        viewsWithIds = new SparseIntArray ();
        viewsWithIds.put (R.id.row_layout, 11);
        viewsWithIds.put (R.id.top_labe_text, 12);
        viewsWithIds.put (R.id.bottom_label_text, 13);
        viewsWithIds.put (R.id.rating_bar, 14);
        viewsWithIds.put (R.id.icon_map, 15);
        viewsWithIds.put (R.id.icon_edit, 16);
        viewsWithIds.put (R.id.icon_delete, 17);
        viewsWithIds.put (R.id.receiver_name, 18);
        viewsWithIds.put (R.id.receiver_phone, 19);
        viewsWithIds.put (R.id.icon_address, 20);
        viewsWithIds.put (R.id.field_text, 21);
        viewsWithIds.put (R.id.time_layout, 22);
        viewsWithIds.put (R.id.arrow_icon_one, 23);
        viewsWithIds.put (R.id.hint_text, 24);
        viewsWithIds.put (R.id.icon_phone, 25);
        viewsWithIds.put (R.id.icon_mark, 26);
        viewsWithIds.put (R.id.edit_text, 27);
    }

    public final TextView addressDetail;
    public final EditText inputEdit;
    public final Button submitButton;
    public final RelativeLayout rowLayout;
    public final RelativeLayout addressCard;
    public final ImageView iconAddress;
    public final ImageView iconPhone;
    public final ImageView iconMark;
    public final ImageView iconArrowOne;
    public final ImageView iconArrowTwo;
    public final EditText remarkEdit;
    public final TextView labelTop;
    public final TextView labelBottom;
    public final RelativeLayout containerLayout;
    public final TextView hintText;
    public final ImageView iconMap;
    public final ImageView iconEdit;
    public final ImageView iconDelete;
    public final TextView receiverName;
    public final TextView receiverPhone;
    public final RatingBar ratingBar;
    // variables
    private String addressText;
    private TheCommonlyUsedAddressPo commonAddress;
    private TimeAddressMananger timeManager;
    private String remarkText;
    // views
    private final LinearLayout contentLayout;
    private final RelativeLayout mainLayout;
    private final Space spacer;
    private final RelativeLayout remarkLayout;
    private final RelativeLayout timeLayout;
    private final TextView timeText;
    public final TextView timeText1;
    /**
     * Package-private. It is read by getInputText and executeBindings and written only through
     * setInputText.
     */
    String inputText;
    // updates inputText when the user edits inputEdit
    private android.databinding.InverseBindingListener editTextListener =
            new OrderCreateInverseListener (this);

    /**
     * Every bit is set at first, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderCreateBinding (android.databinding.DataBindingComponent bindingComponent, View root) {
        super (bindingComponent, root, 0);

        // mapBindings fills 28 slots, from the layout's tags and from the id table above.
        final Object[] bindings = mapBindings (bindingComponent, root, 28, includedLayouts,
                viewsWithIds);
        // Views taken from a slot without setTag(null) are never written by executeBindings.
        containerLayout = (RelativeLayout) bindings[18];
        addressDetail = (TextView) bindings[5];
        addressDetail.setTag (null);
        addressCard = (RelativeLayout) bindings[13];
        ratingBar = (RatingBar) bindings[14];
        inputEdit = (EditText) bindings[7];
        inputEdit.setTag (null);
        hintText = (TextView) bindings[24];
        rowLayout = (RelativeLayout) bindings[22];
        labelTop = (TextView) bindings[12];
        labelBottom = (TextView) bindings[11];
        receiverName = (TextView) bindings[3];
        receiverName.setTag (null);
        receiverPhone = (TextView) bindings[4];
        receiverPhone.setTag (null);
        remarkEdit = (EditText) bindings[27];
        submitButton = (Button) bindings[10];
        submitButton.setTag (null);
        iconAddress = (ImageView) bindings[19];
        iconPhone = (ImageView) bindings[25];
        iconMark = (ImageView) bindings[26];
        iconArrowOne = (ImageView) bindings[21];
        iconArrowTwo = (ImageView) bindings[23];
        iconMap = (ImageView) bindings[15];
        iconEdit = (ImageView) bindings[16];
        iconDelete = (ImageView) bindings[17];
        contentLayout = (LinearLayout) bindings[0];
        contentLayout.setTag (null);
        mainLayout = (RelativeLayout) bindings[1];
        mainLayout.setTag (null);
        spacer = (Space) bindings[2];
        spacer.setTag (null);
        remarkLayout = (RelativeLayout) bindings[6];
        remarkLayout.setTag (null);
        timeLayout = (RelativeLayout) bindings[8];
        timeLayout.setTag (null);
        timeText = (TextView) bindings[9];
        timeText.setTag (null);
        timeText1 = (TextView) bindings[20];
        setRootTag (root);
        invalidateAll ();
    }

    @Override
    public void invalidateAll () {
        synchronized (this) {
            // Assigning 0x20 rather than ORing is enough, because 0x20 is part of every mask in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind ();
    }

    @Override
    public boolean hasPendingBindings () {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable (int variableId, Object variable) {
        boolean variableSet = true;
        // The five ids match those the setters notify. id 48 is also the path by which the inverse
        // listener's edits arrive, through setInputText.
        switch (variableId) {
            case 34:
                setAddressText ((String) variable);
                break;
            case 35:
                setCommonAddress ((TheCommonlyUsedAddressPo) variable);
                break;
            case 15:
                setTimeManager ((TimeAddressMananger) variable);
                break;
            case 33:
                setRemark ((String) variable);
                break;
            case 48:
                setInputText ((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddressText (String addressText) {
        this.addressText = addressText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged (34);
        super.requestRebind ();
    }

    public void setCommonAddress (TheCommonlyUsedAddressPo commonAddress) {
        this.commonAddress = commonAddress;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged (35);
        super.requestRebind ();
    }

    public void setTimeManager (TimeAddressMananger timeManager) {
        this.timeManager = timeManager;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged (15);
        super.requestRebind ();
    }

    public void setRemark (String remark) {
        // The value is stored under the field name remarkText, while id 33 is notified for it.
        this.remarkText = remark;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged (33);
        super.requestRebind ();
    }

    public void setInputText (String inputText) {
        // Also called by the inverse listener on each text change. That sets 0x10 and schedules a
        // pass that writes the text back into inputEdit.
        this.inputText = inputText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged (48);
        super.requestRebind ();
    }

    public String getInputText () {
        return inputText;
    }

    @Override
    protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings () {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter called during the pass, including one from
        // the text watcher, sets bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressText = this.addressText;
        TheCommonlyUsedAddressPo commonAddress = this.commonAddress;
        TimeAddressMananger timeAddressMananger = this.timeManager;
        java.lang.String remark = this.remarkText;
        java.lang.String inputText = this.inputText;
        int addressTextSetVisible = 0;
        int addressTextMissingVisible = 0;
        java.lang.String commonAddress$receiverPhone = null;
        java.lang.String commonAddress$addressDetail = null;
        java.lang.String commonAddress$receiverName = null;
        boolean timeManagerEnable = false;
        int remarkVisible = 0;

        // Mask 0x21 is the addressText bit or the invalidate bit. Only null is tested, so an empty
        // string counts as set.
        if ((dirtyFlags & 0x21L) != 0) {
            // read addressText != null
            boolean addressTextNotNull = (addressText) != (null);
            // read addressText == null
            boolean addressTextNull = (addressText) == (null);
            // The branch bits 0x40 to 0x800 go into the local copy only and are never read back.
            if ((dirtyFlags & 0x21L) != 0) {
                if (addressTextNotNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (addressTextNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            addressTextSetVisible = ((addressTextNull) ? (View.GONE) : (View.VISIBLE));
            // Example: addressText "Home" gives addressTextSetVisible VISIBLE and
            // addressTextMissingVisible GONE. A null addressText swaps them.
            addressTextMissingVisible = ((addressTextNotNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // A null commonAddress leaves the name, phone and detail null, so the three text views
            // get null text.
            if (commonAddress != null) {
                // read commonAddress.receiverPhone
                commonAddress$receiverPhone = commonAddress.getReceiverPhone ();
                // read commonAddress.obtianAddressDetail()
                commonAddress$addressDetail = commonAddress.obtianAddressDetail ();
                // read commonAddress.receiverName
                commonAddress$receiverName = commonAddress.getReceiverName ();
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null timeManager leaves timeManagerEnable false, so the submit button is disabled
            // until a manager reports that it is enabled.
            if (timeAddressMananger != null) {
                // read timeManager.enable()
                timeManagerEnable = timeAddressMananger.isEnable ();
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // read remark == null
            boolean remarkTextNull = (remark) == (null);
            if ((dirtyFlags & 0x28L) != 0) {
                if (remarkTextNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            remarkVisible = ((remarkTextNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText (this.addressDetail, commonAddress$addressDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText (this.receiverName, commonAddress$receiverName);
            android.databinding.adapters.TextViewBindingAdapter.setText (this.receiverPhone, commonAddress$receiverPhone);
        }
        // Mask 0x30 is the inputText bit or the invalidate bit, so the text is written both after
        // a direct set and after an edit fed back through the listener.
        if ((dirtyFlags & 0x30L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText (this.inputEdit, inputText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Installed only on a full pass (0x20). The before, on and after callbacks are null,
            // so editTextListener is the only code that hears about edits.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher (this.inputEdit,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    editTextListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Mask 0x24 is the timeManager bit or the invalidate bit. The enabled state comes
            // straight from isEnable, or false when there is no manager.
            this.submitButton.setEnabled (timeManagerEnable);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The main layout shows when there is no address text, while the spacer and the time
            // row show when there is one. The same address string also becomes timeText's text.
            this.mainLayout.setVisibility (addressTextMissingVisible);
            this.spacer.setVisibility (addressTextSetVisible);
            this.timeLayout.setVisibility (addressTextSetVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText (timeText, addressText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Mask 0x28 is the remark bit or the invalidate bit. Only the visibility of the remark
            // row follows remark; its text is not bound here.
            this.remarkLayout.setVisibility (remarkVisible);
        }
    }

    // flag mapping
    // flag 0 (0x1L): addressText
    // flag 1 (0x2L): commonAddress
    // flag 2 (0x4L): timeManager
    // flag 3 (0x8L): remark
    // flag 4 (0x10L): inputText
    // flag 5 (0x20L): invalidate all
    public static ActivityOrderCreateBinding bind (View view, android.databinding.DataBindingComponent component) {
        // Only a root tagged with this layout's marker is accepted; a missing or different tag
        // throws.
        if (!"layout/activity_order_create_0".equals (view.getTag ())) {
            throw new RuntimeException ("view tag isn't correct on view:" + view.getTag ());
        }
        return new ActivityOrderCreateBinding (component, view);
    }
}
