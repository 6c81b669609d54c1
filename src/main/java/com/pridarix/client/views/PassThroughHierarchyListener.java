/*
 * Watches a RadioGroup's children so that each direct RadioButton child has an id and reports its
 * checked changes to the group. It then forwards every add and remove event, for any child, to an
 * optional delegate.
 */
package com.pridarix.client.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

class PassThroughHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    final RadioGroup group;
    ViewGroup.OnHierarchyChangeListener delegate;

    PassThroughHierarchyListener(RadioGroup group) {
        this.group = group;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (parent == group && child instanceof RadioButton) {
            int id = child.getId();
            // generates an id if it's missing
            if (id == View.NO_ID) {
                // The child's hash code becomes its id, so the group, which tracks children by id,
                // can refer to it.
                id = child.hashCode();
                child.setId(id);
            }
            ((RadioButton) child).setOnCheckedChangeListener(group.childOnCheckedChangeListener);
        }

        if (delegate != null) {
            delegate.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Detaching the listener stops a removed button from updating the group.
        if (parent == group && child instanceof RadioButton) {
            ((RadioButton) child).setOnCheckedChangeListener(null);
        }

        if (delegate != null) {
            delegate.onChildViewRemoved(parent, child);
        }
    }
}
