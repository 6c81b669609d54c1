/*
 * Touch handler that ties a touched view to one RadioButton of a group. On ACTION_DOWN it checks
 * the touched view and marks the bound button as checked in the group. It then stores the touched
 * view's id and notifies the group's listener.
 */
package com.pridarix.client.views;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

class CheckedTagTouchListener implements View.OnTouchListener {

    final RadioGroup group;
    final RadioButton button;

    CheckedTagTouchListener(RadioGroup group, RadioButton button) {
        this.group = group;
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event is consumed, but only ACTION_DOWN changes any state.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        RadioButton tag = (RadioButton) v;
        tag.setChecked(true);
        RadioGroup.setCheckedRadioButton(group, button);
        v.getTag().toString();

        group.checkedId = v.getId();
        if (group.onCheckedChangeListener != null) {
            group.onCheckedChangeListener.onCheckedChanged(group,
                    group.checkedId);
        }
        return true;
    }
}
