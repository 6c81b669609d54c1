/*
 * Binds a time picker panel: seven day radio buttons labelled from a list of TimeItem, plus twelve
 * time-slot radios and other panel views that are captured but not bound. setTimeItems marks bit
 * 0x1 and full refresh is bit 0x2. Under the combined 0x3 mask, executeBindings reads items 0 to 6
 * and writes each title to the day radio with the same index. Missing or null items give null
 * titles, which clear those labels. The slot radios, close icon, labels, groups and scroll view
 * are exposed as public fields, and no binding expression touches them.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.business.time.TimeItem;
import com.pridarix.client.views.RadioGroup;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class TimeSelectBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views without binding expressions are found by resource id. Each entry maps an id to its
     * slot in the array that mapBindings returns; for example, the close button's id maps to slot
     * 9, which becomes closeIcon.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.time_panel_top_panel, 8);
        viewsWithIds.put(R.id.time_panel_selected_panel, 13);
        viewsWithIds.put(R.id.time_panel_time_slot_panel, 10);
        viewsWithIds.put(R.id.time_panel_time_scroll_view, 12);
        viewsWithIds.put(R.id.time_panel_date_card_view, 11);
        viewsWithIds.put(R.id.time_panel_close_btn, 9);
        viewsWithIds.put(R.id.time_panel_divider, 14);
        viewsWithIds.put(R.id.time_panel_select_hint_view, 15);
        viewsWithIds.put(R.id.time_panel_time_content, 16);
        // The twelve slot ids step by two, radio_00_0 through radio_00_22, and fill slots 17 to 28
        // in that order, which become slot1Radio to slot12Radio.
        viewsWithIds.put(R.id.radio_00_0, 17);
        viewsWithIds.put(R.id.radio_00_2, 18);
        viewsWithIds.put(R.id.radio_00_4, 19);
        viewsWithIds.put(R.id.radio_00_6, 20);
        viewsWithIds.put(R.id.radio_00_8, 21);
        viewsWithIds.put(R.id.radio_00_10, 22);
        viewsWithIds.put(R.id.radio_00_12, 23);
        viewsWithIds.put(R.id.radio_00_14, 24);
        viewsWithIds.put(R.id.radio_00_16, 25);
        viewsWithIds.put(R.id.radio_00_18, 26);
        viewsWithIds.put(R.id.radio_00_20, 27);
        viewsWithIds.put(R.id.radio_00_22, 28);
    }
    // views
    public final RadioButton dayRadio0;
    public final RadioButton dayRadio1;
    public final RadioButton dayRadio2;
    public final RadioButton dayRadio3;
    public final RadioButton dayRadio4;
    public final RadioButton dayRadio5;
    public final RadioButton dayRadio6;
    public final RadioGroup dayGroup;
    public final View divider;
    public final ImageView closeIcon;
    public final TextView dateLabel;
    public final View indicator;
    public final TextView hintLabel;
    public final TextView selectedLabel;
    public final RadioButton slot10Radio;
    public final RadioButton slot11Radio;
    public final RadioButton slot12Radio;
    public final RadioButton slot1Radio;
    public final RadioButton slot2Radio;
    public final RadioButton slot3Radio;
    public final RadioButton slot4Radio;
    public final RadioButton slot5Radio;
    public final RadioButton slot6Radio;
    public final RadioButton slot7Radio;
    public final RadioButton slot8Radio;
    public final RadioButton slot9Radio;
    public final HorizontalScrollView scrollView;
    public final RadioGroup timeGroup;
    // variables
    private ArrayList<TimeItem> timeItems;
    /**
     * Bit 0x1 means timeItems changed and 0x2 means full refresh. The initial -1 counts as pending
     * until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final AutoLinearLayout rootLayout;

    public TimeSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 29 slots: 0 the root, 1 to 7 the day radios found by their binding tags, and 8
        // to 28 the views registered by id in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, includes, viewsWithIds);
        this.dayRadio0 = ((RadioButton) bindings[1]);
        // Each day radio gets back a tag equal to its index string in place of the lookup tag. For
        // example, dayRadio3 carries "3" and shows the title of item 3.
        this.dayRadio0.setTag("0");
        this.dayRadio1 = ((RadioButton) bindings[2]);
        this.dayRadio1.setTag("1");
        this.dayRadio2 = ((RadioButton) bindings[3]);
        this.dayRadio2.setTag("2");
        this.dayRadio3 = ((RadioButton) bindings[4]);
        this.dayRadio3.setTag("3");
        this.dayRadio4 = ((RadioButton) bindings[5]);
        this.dayRadio4.setTag("4");
        this.dayRadio5 = ((RadioButton) bindings[6]);
        this.dayRadio5.setTag("5");
        this.dayRadio6 = ((RadioButton) bindings[7]);
        this.dayRadio6.setTag("6");
        // Views found through the id map keep their own tags and are not re-tagged, unlike the day
        // radios and the root.
        this.dayGroup = ((RadioGroup) bindings[13]);
        this.divider = ((View) bindings[14]);
        this.closeIcon = ((ImageView) bindings[9]);
        this.dateLabel = ((TextView) bindings[11]);
        this.indicator = ((View) bindings[8]);
        this.hintLabel = ((TextView) bindings[15]);
        this.rootLayout = ((AutoLinearLayout) bindings[0]);
        // The root's lookup tag is cleared so that only setRootTag below marks it.
        this.rootLayout.setTag(null);
        this.selectedLabel = ((TextView) bindings[10]);
        // These casts follow viewsWithIds, so slot 26 (id radio_00_18) is slot10Radio and slot 17
        // (id radio_00_0) is slot1Radio.
        this.slot10Radio = ((RadioButton) bindings[26]);
        this.slot11Radio = ((RadioButton) bindings[27]);
        this.slot12Radio = ((RadioButton) bindings[28]);
        this.slot1Radio = ((RadioButton) bindings[17]);
        this.slot2Radio = ((RadioButton) bindings[18]);
        this.slot3Radio = ((RadioButton) bindings[19]);
        this.slot4Radio = ((RadioButton) bindings[20]);
        this.slot5Radio = ((RadioButton) bindings[21]);
        this.slot6Radio = ((RadioButton) bindings[22]);
        this.slot7Radio = ((RadioButton) bindings[23]);
        this.slot8Radio = ((RadioButton) bindings[24]);
        this.slot9Radio = ((RadioButton) bindings[25]);
        this.scrollView = ((HorizontalScrollView) bindings[12]);
        this.timeGroup = ((RadioGroup) bindings[16]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is the full-refresh bit; together with 0x1 it forms the 0x3 mask checked in
                // executeBindings.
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
        // Only id 75 is accepted. A value that is not an ArrayList throws at this cast. The
        // element type is not checked here, so a list of other objects fails only later, when an
        // element is read as a TimeItem.
        case 75: {
            setTimeItems((ArrayList<TimeItem>) variable);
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
     * Only the list reference is stored. onFieldChange always returns false, so edits to the same
     * list reach the radios only after another setTimeItems or invalidateAll sets a bit in the 0x3
     * mask.
     */
    public void setTimeItems(ArrayList<TimeItem> timeItems) {
        this.timeItems = timeItems;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(75);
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
            // The flags are copied and cleared in one lock, so a setTimeItems call during the pass
            // sets bit 0x1 again and gets its own pass.
            mDirtyFlags = 0;
        }
        // field currentValue
        ArrayList<TimeItem> currentValue = this.timeItems;
        java.lang.CharSequence timeItemThreeTitle = null;
        java.lang.CharSequence timeItemFiveTitle = null;
        java.lang.CharSequence timeItemZeroTitle = null;
        java.lang.CharSequence timeItemFourTitle = null;
        java.lang.CharSequence timeItemOneTitle = null;
        com.pridarix.client.business.time.TimeItem timeItemSix = null;
        java.lang.CharSequence timeItemTwoTitle = null;
        java.lang.CharSequence timeItemSixTitle = null;
        com.pridarix.client.business.time.TimeItem timeItemZero = null;
        com.pridarix.client.business.time.TimeItem timeItemFour = null;
        com.pridarix.client.business.time.TimeItem timeItemOne = null;
        com.pridarix.client.business.time.TimeItem timeItemThree = null;
        com.pridarix.client.business.time.TimeItem timeItemFive = null;
        com.pridarix.client.business.time.TimeItem timeItemTwo = null;
        // Both a list change and a full refresh reread all seven items from scratch; the list is
        // not compared with the previous one.
        if ((dirtyFlags & 0x3L) != 0) {

            // getFromList is the library's guarded read and returns null instead of throwing when
            // the index is past the end. A three-item list, for example, yields items 0 to 2 and
            // null for 3 to 6, and a null list leaves all seven null.
            if (currentValue != null) {
                // read currentValue.get(4)
                timeItemFour = getFromList(currentValue, 4);
                // read currentValue.get(0)
                timeItemZero = getFromList(currentValue, 0);
                // read currentValue.get(3)
                timeItemThree = getFromList(currentValue, 3);
                // read currentValue.get(6)
                timeItemSix = getFromList(currentValue, 6);
                // read currentValue.get(2)
                timeItemTwo = getFromList(currentValue, 2);
                // read currentValue.get(5)
                timeItemFive = getFromList(currentValue, 5);
                // read currentValue.get(1)
                timeItemOne = getFromList(currentValue, 1);
            }


                // read currentValue.get(4) != null ? currentValue.get(4).title : null
                timeItemFourTitle = (timeItemFour != null) ? timeItemFour.getTitle() : null;
                // read currentValue.get(0) != null ? currentValue.get(0).title : null
                timeItemZeroTitle = (timeItemZero != null) ? timeItemZero.getTitle() : null;
                // read currentValue.get(3) != null ? currentValue.get(3).title : null
                timeItemThreeTitle = (timeItemThree != null) ? timeItemThree.getTitle() : null;
                // read currentValue.get(6) != null ? currentValue.get(6).title : null
                timeItemSixTitle = (timeItemSix != null) ? timeItemSix.getTitle() : null;
                // read currentValue.get(2) != null ? currentValue.get(2).title : null
                timeItemTwoTitle = (timeItemTwo != null) ? timeItemTwo.getTitle() : null;
                // read currentValue.get(5) != null ? currentValue.get(5).title : null
                timeItemFiveTitle = (timeItemFive != null) ? timeItemFive.getTitle() : null;
                // read currentValue.get(1) != null ? currentValue.get(1).title : null
                timeItemOneTitle = (timeItemOne != null) ? timeItemOne.getTitle() : null;
        }
        // Each title goes to the day radio with the same index, and null titles clear the label.
        // With the three-item list above, dayRadio3 to dayRadio6 show empty text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dayRadio0, timeItemZeroTitle);
            TextViewBindingAdapter.setText(this.dayRadio1, timeItemOneTitle);
            TextViewBindingAdapter.setText(this.dayRadio2, timeItemTwoTitle);
            TextViewBindingAdapter.setText(this.dayRadio3, timeItemThreeTitle);
            TextViewBindingAdapter.setText(this.dayRadio4, timeItemFourTitle);
            TextViewBindingAdapter.setText(this.dayRadio5, timeItemFiveTitle);
            TextViewBindingAdapter.setText(this.dayRadio6, timeItemSixTitle);
        }
    }

    public static TimeSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not match this layout's marker makes bind throw a RuntimeException
        // that names the tag it found.
        if (!"layout/time_select_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
        return new TimeSelectBinding(bindingComponent, view);
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): timeItems
        flag 1 (0x2L): null
    flag mapping end*/
}
