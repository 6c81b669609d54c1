package com.pridarix.client.views;

class ScrollToNextRunnable implements Runnable {

    final ScrollFinishRunnable parent;
    final int position;
    final int index;


    ScrollToNextRunnable(ScrollFinishRunnable scrollFinishRunnable, int mod, int position) {
        this.parent = scrollFinishRunnable;
        this.position = mod;
        this.index = position;
    }

    @Override
    public void run() {
        parent.wheelView.smoothScrollTo(0, parent.wheelView.initialY - position + parent.wheelView.itemHeight);
        parent.wheelView.selectedIndex = parent.wheelView.offset +
                index + 1;
        parent.wheelView.notifySelected();
    }
}
