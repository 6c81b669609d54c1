package com.pridarix.client.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit in nested rows (LinearLayouts), not only directly in the
 * group: one button of all of them is checked at a time. setCheckedId changes the check without
 * telling the listener; a touch on a button tells it.
 */
public class RadioGroup extends LinearLayout {

    int checkedId = -1;
    boolean protectFromCheckedChange;
    OnGroupCheckedChangeListener onCheckedChangeListener;
    CompoundButton.OnCheckedChangeListener childOnCheckedChangeListener = new CheckedChangeListener(this);
    private PassThroughHierarchyListener passThroughListener = new PassThroughHierarchyListener(this);

    public RadioGroup(Context context) {
        this(context, null);
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        super.setOnHierarchyChangeListener(passThroughListener);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        passThroughListener.delegate = listener;
    }

    public void setOnCheckedChangeListener(OnGroupCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * Buttons in nested rows are checked by touch; a checked one becomes the group's choice.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewGroup) {
                attachNestedButtons((ViewGroup) getChildAt(i));
            }
        }
    }

    private void attachNestedButtons(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                button.setOnTouchListener(button.getTag() != null
                        ? new CheckedTagTouchListener(this, button) : new RadioButtonTouchListener(this));
                if (button.isChecked()) {
                    checkedId = button.getId();
                }
            } else if (child instanceof ViewGroup) {
                attachNestedButtons((ViewGroup) child);
            }
        }
    }

    /**
     * Checks the button with this id (-1 checks none) and unchecks the one checked before.
     */
    public void setCheckedId(int id) {
        protectFromCheckedChange = true;
        if (checkedId != -1 && checkedId != id) {
            setCheckedStateForView(checkedId, false);
        }
        if (id != -1) {
            setCheckedStateForView(id, true);
        }
        protectFromCheckedChange = false;
        checkedId = id;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    void setCheckedStateForView(int viewId, boolean checked) {
        View view = findViewById(viewId);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(checked);
        }
    }

    /**
     * Makes button the group's only checked button.
     */
    static void setCheckedRadioButton(RadioGroup group, RadioButton button) {
        group.protectFromCheckedChange = true;
        uncheckOthers(group, button);
        group.protectFromCheckedChange = false;
        group.checkedId = button.getId();
    }

    private static void uncheckOthers(ViewGroup parent, RadioButton button) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton && child != button) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, button);
            }
        }
    }
}
