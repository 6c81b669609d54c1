/*
 * Completes a forward snap: scrolls to the next item boundary, initialY minus mod plus itemHeight,
 * then selects offset plus position plus one and notifies.
 */
package com.pridarix.client.views;

class ScrollToNextRunnable implements Runnable {

    final ScrollFinishRunnable parent;
    final int mod;
    final int position;


    ScrollToNextRunnable(ScrollFinishRunnable scrollFinishRunnable, int mod, int position) {
        this.parent = scrollFinishRunnable;
        this.mod = mod;
        this.position = position;
    }

    @Override
    public void run() {
        parent.wheelView.smoothScrollTo(0, parent.wheelView.initialY - mod + parent.wheelView.itemHeight);
        parent.wheelView.selectedIndex = parent.wheelView.offset +
                position + 1;
        parent.wheelView.notifySelected();
    }
}
