/*
 * Detects that a WheelView scroll has stopped and snaps it to an item. A scrollY unchanged since
 * the last check means the wheel is at rest. A wheel still moving gets its new scrollY stored and
 * is checked again after checkDelay.
 */
package com.pridarix.client.views;

class ScrollFinishRunnable implements Runnable {

    final WheelView wheelView;

    ScrollFinishRunnable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void run() {
        int top = wheelView.getScrollY();
        if (wheelView.initialY - top == 0) {
            int mod = wheelView.initialY % wheelView.itemHeight;
            int position = wheelView.initialY / wheelView.itemHeight;
            if (mod == 0) {
                wheelView.selectedIndex = wheelView.offset + position;
                wheelView.notifySelected();
            } else {
                // With itemHeight 40 and initialY 150, mod is 30, which exceeds 20, so the wheel
                // snaps forward to 160. At 130, mod is 10, so it snaps back to 120.
                if (mod > wheelView.itemHeight / 2) {
                    wheelView.post(new
                            ScrollToNextRunnable(this, mod, position));
                } else {
                    wheelView.post(new
                            ScrollToPreviousRunnable(this, mod, position));
                }
            }
        } else {
            wheelView.initialY = wheelView.getScrollY();
            wheelView.postDelayed(wheelView.scrollCheckTask, wheelView.checkDelay);
        }
    }
}
