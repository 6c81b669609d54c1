/*
 * Keeps a RadioGroup single-choice: when a child's checked state changes, it unchecks the
 * previously checked child and then records the changed button's id through setCheckedId.
 */
package com.pridarix.client.views;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final RadioGroup group;

    CheckedChangeListener(RadioGroup group) {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!group.protectFromCheckedChange) {
            // The flag is raised before unchecking because that uncheck fires this listener again,
            // and the flag turns the nested call into a no-op.
            group.protectFromCheckedChange = true;
            if (group.checkedId != -1) {
                group.setCheckedStateForView(group.checkedId, false);
            }
            group.protectFromCheckedChange = false;
            int id = buttonView.getId();
            group.setCheckedId(id);
        }
    }
}
