/*
 * Binds an order-status screen from one CreateOrderStatu: an icon resource and four texts, namely
 * the status text, the action and two buttons. setCreateOrderStatu sets bit 0x1 and schedules a
 * rebind. When 0x1 or the invalidate bit 0x4 is set, executeBindings reads all five values and
 * writes them to the views. With no includes and no views reached by id alone, every bound view
 * comes from the layout's tags.
 */
package com.pridarix.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.client.bean.order.CreateOrderStatu;
import com.pridarix.client.photo.ImageLoader;

public class ActivityOrderCreateStatuBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public final TextView button1;
    public final TextView button2;
    // variables
    private CreateOrderStatu createOrderStatu;
    // views
    private final LinearLayout rootLayout;
    private final ImageView statuIcon;
    private final TextView statuText;
    private final TextView statuAction;

    /**
     * Every bit is set at first. The constructor's invalidateAll replaces it with 0x4 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderCreateStatuBinding (android.databinding.DataBindingComponent bindingComponent, View root) {
        super (bindingComponent, root, 0);

        // Six slots, one for each tagged view, with the root at index 0.
        final Object[] bindings = mapBindings (bindingComponent, root, 6, includedLayouts,
                viewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag (null);
        statuIcon = (ImageView) bindings[1];
        statuIcon.setTag (null);
        statuText = (TextView) bindings[2];
        statuText.setTag (null);
        statuAction = (TextView) bindings[3];
        statuAction.setTag (null);
        button1 = (TextView) bindings[4];
        button1.setTag (null);
        button2 = (TextView) bindings[5];
        button2.setTag (null);
        setRootTag (root);
        invalidateAll ();
    }

    @Override
    public void invalidateAll () {
        synchronized (this) {
            // 0x4 satisfies the single 0x5 mask used in executeBindings, so a full pass rewrites
            // all five views.
            mDirtyFlags = 0x4L;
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
        switch (variableId) {
            case 7:
                // accepted, but not bound to any view of this layout
                break;
            case 6:
                setCreateOrderStatu ((CreateOrderStatu) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCreateOrderStatu (CreateOrderStatu createOrderStatu) {
        this.createOrderStatu = createOrderStatu;
        synchronized (this) {
            // Bit 0x1 is set before the rebind request, so the scheduled pass reads the new
            // object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged (6);
        super.requestRebind ();
    }

    @Override
    protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings () {
        long dirtyFlags = 0;
        // Snapshot and clear together under the lock, so a set that arrives during the pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the object is null, and 0 is still passed to ImageLoader.setImageRes.
        int createOrderStatuImageId = 0;
        com.pridarix.client.bean.order.CreateOrderStatu createOrderStatu = this.createOrderStatu;
        java.lang.String createOrderStatu$statuAction = null;
        java.lang.String createOrderStatu$statuText = null;
        java.lang.String createOrderStatu$button1 = null;
        java.lang.String createOrderStatu$button2 = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null object leaves all four strings null and the image id 0, and those values are
            // still written to the views.
            if (createOrderStatu != null) {
                // read createOrderStatu.imageId
                createOrderStatuImageId = createOrderStatu.getImageId ();
                // read createOrderStatu.statuAction
                createOrderStatu$statuAction = createOrderStatu.getStatuAction ();
                // read createOrderStatu.statuText
                createOrderStatu$statuText = createOrderStatu.getStatuText ();
                // read createOrderStatu.button2
                createOrderStatu$button2 = createOrderStatu.getButton2 ();
                // read createOrderStatu.button1
                createOrderStatu$button1 = createOrderStatu.getButton1 ();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoader.setImageRes (this.statuIcon, createOrderStatuImageId);
            android.databinding.adapters.TextViewBindingAdapter.setText (this.statuText, createOrderStatu$statuText);
            android.databinding.adapters.TextViewBindingAdapter.setText (this.statuAction, createOrderStatu$statuAction);
            android.databinding.adapters.TextViewBindingAdapter.setText (this.button1, createOrderStatu$button1);
            android.databinding.adapters.TextViewBindingAdapter.setText (this.button2, createOrderStatu$button2);
        }
    }

    // flag mapping
    // flag 0 (0x1L): createOrderStatu
    // flag 1 (0x2L): unused variable
    // flag 2 (0x4L): invalidate all
    public static ActivityOrderCreateStatuBinding bind (View view, android.databinding.DataBindingComponent component) {
        // A root without this layout's tag, including one with a null tag, throws instead of
        // binding.
        if (!"layout/activity_order_create_statu_0".equals (view.getTag ())) {
            throw new RuntimeException ("view tag isn't correct on view:" + view.getTag ());
        }
        return new ActivityOrderCreateStatuBinding (component, view);
    }
}
