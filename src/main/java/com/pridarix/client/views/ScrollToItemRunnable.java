/*
 * Smoothly scrolls a WheelView to a y of position times itemHeight, which is that item's offset.
 */
package com.pridarix.client.views;

class ScrollToItemRunnable implements Runnable {

    final WheelView wheelView;
    final int position;

    ScrollToItemRunnable(WheelView wheelView, int position) {
        this.wheelView = wheelView;
        this.position = position;
    }

    @Override
    public void run() {
        wheelView.smoothScrollTo(0, position * wheelView.itemHeight);
    }
}
