/*
 * Selection callback with a no-op default; override onSelected to receive the position and the
 * item.
 */
package com.pridarix.client.views;

public class OnWheelSelectedListener {
    public void onSelected(int position, String item) {
    }
}
