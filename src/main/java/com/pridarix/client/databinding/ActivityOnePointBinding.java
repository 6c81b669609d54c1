/*
 * Binds a one-point order screen from a single OnePointAddresssUI. Its fields are spread over a
 * submit button, a title text, a content frame and two included layouts, a toolbar and a
 * receiver-info block. setAddress sets bit 0x1 and schedules a rebind. executeBindings takes the
 * bits and, when 0x1 or the invalidate bit 0x2 is set, reads every field of the address and pushes
 * the values into the views and the included bindings, then flushes both includes. The content
 * frame's visibility depends only on whether the address's btn text is null.
 */
package com.pridarix.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.address.ReceiverUserInfo;
import com.pridarix.client.bean.one.point.OnePointAddresssUI;

public class ActivityOnePointBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Six slots. Both includes hang off the root view at index 0, and their bindings go into
        // slots 4 and 5.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts (6);
        includedLayouts.setIncludes (0,
                new String[]{"toolbar_right_one", "receiver_user_info"},
                new int[]{4, 5},
                new int[]{R.layout.toolbar_right_one, R.layout.receiver_user_info});
        // No views are reached by id alone, so every bound view is found through the layout's
        // tags.
        viewsWithIds = null;
    }

    public final Button submitButton;
    public final TextView titleText;
    // variables
    private OnePointAddresssUI address;
    // views
    private final ToolbarRightOneBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private final ReceiverUserInfoBinding receiverInfoBinding;
    private final FrameLayout contentFrame;

    private long mDirtyFlags = -1L;

    public ActivityOnePointBinding (android.databinding.DataBindingComponent bindingComponent, View root) {
        super (bindingComponent, root, 0);

        final Object[] bindings = mapBindings (bindingComponent, root, 6, includedLayouts,
                viewsWithIds);
        submitButton = (Button) bindings[3];
        submitButton.setTag (null);
        titleText = (TextView) bindings[1];
        titleText.setTag (null);
        toolbarBinding = (ToolbarRightOneBinding) bindings[4];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag (null);
        receiverInfoBinding = (ReceiverUserInfoBinding) bindings[5];
        contentFrame = (FrameLayout) bindings[2];
        contentFrame.setTag (null);
        setRootTag (root);
        invalidateAll ();
    }

    @Override
    public void invalidateAll () {
        synchronized (this) {
            // 0x2 satisfies the single 0x3 mask in executeBindings, so a full pass rewrites every
            // view and both includes.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll ();
        receiverInfoBinding.invalidateAll ();
        requestRebind ();
    }

    @Override
    public boolean hasPendingBindings () {
        // True while this binding has dirty bits or either included binding still has pending
        // work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings ()) {
            return true;
        }
        if (receiverInfoBinding.hasPendingBindings ()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable (int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 14, which setAddress also notifies, is accepted; every other id returns false.
        switch (variableId) {
            case 14:
                setAddress ((OnePointAddresssUI) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddress (OnePointAddresssUI address) {
        this.address = address;
        synchronized (this) {
            // The bit is set under the lock before the rebind is requested, so the scheduled pass
            // sees the new address.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged (14);
        super.requestRebind ();
    }

    @Override
    protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings () {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them in one locked step, so a setAddress during the pass marks
        // a further pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String address$rightTitle = null;
        int address$btnVisibility = 0;
        ReceiverUserInfo address$receiverUserInfo = null;
        OnePointAddresssUI address = this.address;
        android.view.View.OnClickListener address$onClickListener = null;
        java.lang.String address$createOrderNum = null;
        java.lang.String address$btn = null;
        android.view.View.OnClickListener address$onClickListener1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null address leaves every local null. The button and title then get null text, the
            // listeners become null, and because btn is null the content frame is set to GONE.
            if (address != null) {
                // read address.rightTitle
                address$rightTitle = address.getRightTitle ();
                // read address.receiverUserInfo
                address$receiverUserInfo = address.getReceiverUserInfo ();
                // read address.onClickListener
                address$onClickListener = address.getOnClickListener ();
                // read address.createOrderNum
                address$createOrderNum = address.getCreateOrderNum ();
                // read address.btn
                address$btn = address.getBtn ();
                // read address.onClickListener
                address$onClickListener1 = address.getOnClickListener ();
            }

            // read address.btn == null
            boolean addressBtnNull = (address$btn) == (null);
            // The 0x4 and 0x8 branch bits are only written to the local copy and are not read
            // again.
            if ((dirtyFlags & 0x3L) != 0) {
                if (addressBtnNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Example: btn "Submit" gives VISIBLE. A null btn gives GONE. An empty string counts
            // as non-null and so gives VISIBLE.
            address$btnVisibility = ((addressBtnNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same getter is read twice. Its listener is attached both to the submit button
            // and, through the toolbar binding, to the toolbar's right-hand text.
            this.submitButton.setOnClickListener (address$onClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText (this.submitButton, address$btn);
            android.databinding.adapters.TextViewBindingAdapter.setText (this.titleText, address$createOrderNum);
            this.toolbarBinding.setClickListener (address$onClickListener1);
            // The toolbar binding writes this title into its right-hand text view.
            this.toolbarBinding.setTitle (address$rightTitle);
            this.receiverInfoBinding.setReceiverInfo (address$receiverUserInfo);
            this.contentFrame.setVisibility (address$btnVisibility);
        }
        // batch finished
        this.toolbarBinding.executePendingBindings ();
        // Flushing both includes here applies the listener, title and receiver info just set on
        // them in the same pass.
        this.receiverInfoBinding.executePendingBindings ();
    }

    // flag mapping
    // flag 0 (0x1L): address
    // flag 1 (0x2L): invalidate all
    // flag 2 (0x4L): address.btn == null ? false
    // flag 3 (0x8L): address.btn == null ? true
    public static ActivityOnePointBinding bind (View view, android.databinding.DataBindingComponent component) {
        // Only a root tagged with this layout's marker is accepted; any other tag, including null,
        // throws.
        if (!"layout/activity_one_point_0".equals (view.getTag ())) {
            throw new RuntimeException ("view tag isn't correct on view:" + view.getTag ());
        }
        return new ActivityOnePointBinding (component, view);
    }
}
