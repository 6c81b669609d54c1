/*
 * Notified with the RadioGroup and the id of its newly checked child.
 */
package com.pridarix.client.views;

public interface OnGroupCheckedChangeListener {
    public void onCheckedChanged(RadioGroup group, int checkId);
}
