/*
 * Binds a match-point screen: an icon, three sections whose visibility depends on an integer
 * status, and three included point_item rows filled from a PointDeclare. Each setter stores its
 * variable, sets its own bit in mDirtyFlags, notifies and schedules a rebind. executeBindings
 * later takes those bits, updates only the views whose masks overlap them, and then flushes the
 * three included bindings. Bit 0x10, set by invalidateAll, overlaps every mask, and the
 * constructor calls invalidateAll so the first pass fills everything. Every method that reads or
 * writes mDirtyFlags does so inside synchronized(this).
 */
package com.pridarix.client.databinding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.one.point.PointDeclare;
import com.pridarix.client.photo.ImageLoader;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityMatchPointBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Sized for 11 binding slots. setIncludes attaches three point_item includes to the view
        // at index 2 and places their bindings in slots 7, 8 and 9.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts (11);
        includedLayouts.setIncludes (2,
                new String[]{"point_item", "point_item", "point_item"},
                new int[]{7, 8, 9},
                new int[]{R.layout.point_item, R.layout.point_item, R.layout.point_item});
        // title_text has an id but no binding expression. Registering it here puts it in slot 10,
        // so the constructor can expose it as titleText.
        viewsWithIds = new SparseIntArray ();
        viewsWithIds.put (R.id.title_text, 10);
    }

    public final TextView titleText;
    public final TextView statusThreeText;
    public final TextView statusOneText;
    // variables
    private Integer status;
    private Integer iconRes;
    private View.OnClickListener clickListener;
    private PointDeclare pointDeclare;
    // views
    private final AutoLinearLayout rootLayout;
    private final ImageView iconImage;
    private final AutoLinearLayout statusTwoLayout;
    private final PointItemBinding pointItemOne;
    private final PointItemBinding pointItemTwo;
    private final PointItemBinding pointItemThree;
    private final CardView statusThreeCard;
    private final AutoLinearLayout statusOneLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityMatchPointBinding (android.databinding.DataBindingComponent bindingComponent, View root) {
        super (bindingComponent, root, 0);

        // mapBindings walks the view tree and fills 11 slots. Each index read below comes from the
        // layout's tags or from the two static tables.
        final Object[] bindings = mapBindings (bindingComponent, root, 11, includedLayouts,
                viewsWithIds);
        rootLayout = (AutoLinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, which leaves the
        // view's tag free after binding.
        rootLayout.setTag (null);
        iconImage = (ImageView) bindings[1];
        iconImage.setTag (null);
        statusTwoLayout = (AutoLinearLayout) bindings[2];
        statusTwoLayout.setTag (null);
        // Slots 7 to 9 hold PointItemBinding objects rather than views, as arranged by
        // setIncludes, so no tag is cleared for them.
        pointItemOne = (PointItemBinding) bindings[7];
        pointItemTwo = (PointItemBinding) bindings[8];
        pointItemThree = (PointItemBinding) bindings[9];
        statusThreeCard = (CardView) bindings[4];
        statusThreeCard.setTag (null);
        statusOneLayout = (AutoLinearLayout) bindings[6];
        statusOneLayout.setTag (null);
        // Found through viewsWithIds by id rather than by a binding tag, so its tag is left as it
        // is.
        titleText = (TextView) bindings[10];
        statusThreeText = (TextView) bindings[5];
        statusThreeText.setTag (null);
        statusOneText = (TextView) bindings[3];
        statusOneText.setTag (null);
        setRootTag (root);
        invalidateAll ();
    }

    @Override
    public void invalidateAll () {
        // Assigns rather than ORs: any single-variable bits are dropped, because 0x10 alone
        // already satisfies every mask in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The included rows are invalidated as well, so the next pass also refreshes their own
        // views.
        pointItemOne.invalidateAll ();
        pointItemTwo.invalidateAll ();
        pointItemThree.invalidateAll ();
        requestRebind ();
    }

    @Override
    public boolean hasPendingBindings () {
        // Reports pending work if this binding has any dirty bit or if any of the three included
        // rows does, checked in that order and stopping at the first hit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pointItemOne.hasPendingBindings ()) {
            return true;
        }
        if (pointItemTwo.hasPendingBindings ()) {
            return true;
        }
        if (pointItemThree.hasPendingBindings ()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable (int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false so the caller can tell the variable was not taken, and a value of the
        // wrong type fails its cast.
        switch (variableId) {
            case 59:
                setStatus ((Integer) variable);
                break;
            case 57:
                setIconRes ((Integer) variable);
                break;
            case 58:
                setClickListener ((View.OnClickListener) variable);
                break;
            case 22:
                setPointDeclare ((PointDeclare) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setStatus (Integer status) {
        this.status = status;
        // The bit is set before requestRebind, so the pass that gets scheduled is sure to see it.
        // The lock pairs with the snapshot in executeBindings.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged (59);
        super.requestRebind ();
    }

    public void setIconRes (Integer iconRes) {
        this.iconRes = iconRes;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged (57);
        super.requestRebind ();
    }

    public void setClickListener (View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged (58);
        super.requestRebind ();
    }

    public void setPointDeclare (PointDeclare pointDeclare) {
        this.pointDeclare = pointDeclare;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged (22);
        super.requestRebind ();
    }

    @Override
    protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings () {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step. A setter that runs while the views are being
        // written sets a fresh bit for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer status = this.status;
        int statusTwoVisible = 0;
        int statusOneVisible = 0;
        int statusThreeVisible = 0;
        java.lang.String pointDeclareNum2 = null;
        java.lang.String pointDeclareContent3 = null;
        java.lang.Integer iconRes = this.iconRes;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String pointDeclareNum1 = null;
        java.lang.String pointDeclareContent1 = null;
        java.lang.String pointDeclareNum3 = null;
        java.lang.String pointDeclareContent2 = null;
        PointDeclare pointDeclare = this.pointDeclare;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null status into 0, so null matches none of 1, 2 or 3 and all
            // three visibility values become GONE. For example, status 3 makes only
            // statusThreeVisible VISIBLE.
            boolean isStatusThree = safeUnbox (status) == 3;
            boolean isStatusTwo = safeUnbox (status) == 2;
            boolean isStatusOne = safeUnbox (status) == 1;
            if ((dirtyFlags & 0x11L) != 0) {
                // The branch bits 0x20 to 0x400 go into the local copy only and never reach
                // mDirtyFlags.
                if (isStatusThree) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (isStatusTwo) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (isStatusOne) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            statusTwoVisible = isStatusTwo ? View.VISIBLE : View.GONE;
            statusOneVisible = isStatusOne ? View.VISIBLE : View.GONE;
            statusThreeVisible = isStatusThree ? View.VISIBLE : View.GONE;
        }
        // Mask 0x18 is the pointDeclare bit 0x8 or the invalidate bit 0x10. With a null
        // pointDeclare all six strings stay null, and the rows are handed null text.
        if ((dirtyFlags & 0x18L) != 0) {
            if (pointDeclare != null) {
                pointDeclareNum2 = pointDeclare.getNum2 ();
                pointDeclareContent3 = pointDeclare.getContent3 ();
                pointDeclareNum1 = pointDeclare.getNum1 ();
                pointDeclareContent1 = pointDeclare.getContent1 ();
                pointDeclareNum3 = pointDeclare.getNum3 ();
                pointDeclareContent2 = pointDeclare.getContent2 ();
            }
        }
        // 0x12 means the iconRes bit or the invalidate bit; a null iconRes is passed on as 0.
        if ((dirtyFlags & 0x12L) != 0) {
            ImageLoader.setImageRes (this.iconImage, safeUnbox (iconRes));
        }
        // Uses the same 0x11 mask as the computation above, so the visibility values applied here
        // are always freshly computed rather than the 0 defaults.
        if ((dirtyFlags & 0x11L) != 0) {
            this.statusTwoLayout.setVisibility (statusOneVisible);
            this.statusThreeCard.setVisibility (statusThreeVisible);
            this.statusOneLayout.setVisibility (statusTwoVisible);
            this.statusThreeText.setVisibility (statusThreeVisible);
            this.statusOneText.setVisibility (statusOneVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.pointItemOne.setPointDesc (pointDeclareContent1);
            this.pointItemOne.setPointPres (pointDeclareNum1);
            this.pointItemTwo.setPointDesc (pointDeclareContent2);
            this.pointItemTwo.setPointPres (pointDeclareNum2);
            this.pointItemThree.setPointDesc (pointDeclareContent3);
            this.pointItemThree.setPointPres (pointDeclareNum3);
        }
        // Mask 0x14 is the clickListener bit or the invalidate bit. Both status texts share the
        // one listener, and a null listener is passed on as is.
        if ((dirtyFlags & 0x14L) != 0) {
            this.statusThreeText.setOnClickListener (clickListener);
            this.statusOneText.setOnClickListener (clickListener);
        }
        // batch finished
        this.pointItemOne.executePendingBindings ();
        // Runs the included rows' bindings right away, so the descriptions and values just handed
        // to them reach their views in this same pass.
        this.pointItemTwo.executePendingBindings ();
        this.pointItemThree.executePendingBindings ();
    }

    // flag mapping
    // flag 0 (0x1L): status
    // flag 1 (0x2L): iconRes
    // flag 2 (0x4L): clickListener
    // flag 3 (0x8L): pointDeclare
    // flag 4 (0x10L): invalidate all
    public static ActivityMatchPointBinding bind (View view, android.databinding.DataBindingComponent component) {
        // Accepts only a root tagged with this layout's marker. A null tag fails equals and
        // throws, with "null" in the message.
        if (!"layout/activity_match_point_0".equals (view.getTag ())) {
            throw new RuntimeException ("view tag isn't correct on view:" + view.getTag ());
        }
        return new ActivityMatchPointBinding (component, view);
    }
}
