/*
 * Completes a backward snap: subtracts mod from initialY to reach the boundary of the item the
 * scroll lies in, then selects offset plus position and notifies.
 */
package com.pridarix.client.views;

class ScrollToPreviousRunnable implements Runnable {

    final ScrollFinishRunnable parent;
    final int mod;
    final int position;

    ScrollToPreviousRunnable(ScrollFinishRunnable scrollFinishRunnable, int mod, int position) {
        this.parent = scrollFinishRunnable;
        this.mod = mod;
        this.position = position;
    }


    @Override
    public void run() {
        parent.wheelView.smoothScrollTo(0, parent.wheelView.initialY - mod);
        parent.wheelView.selectedIndex = parent.wheelView.offset + position;
        parent.wheelView.notifySelected();
    }
}
