/*
 * On ACTION_DOWN, checks the touched RadioButton, records it as the group's checked button and
 * reports its id to the group's listener.
 */
package com.pridarix.client.views;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

class RadioButtonTouchListener implements View.OnTouchListener {

    final RadioGroup group;

    RadioButtonTouchListener(RadioGroup group) {
        this.group = group;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for every action consumes the whole gesture, so the button's own touch
        // handling never runs.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        RadioButton button = (RadioButton) v;
        button.setChecked(true);
        RadioGroup.setCheckedRadioButton(group, button);
        if (group.onCheckedChangeListener != null) {
            group.onCheckedChangeListener.onCheckedChanged(group,
                    v.getId());
        }
        return true;
    }
}
