/*
 * Runs on the timer's executor once per period under a class-wide lock. When not paused, it either
 * posts the next tick number modulo cycle or uses up one pending skip without advancing the count.
 */
package com.pridarix.client.photo;

class PollTask implements Runnable {

    final PollingTimer poller;

    PollTask(PollingTimer poller){this.poller = poller;}

    @Override
    public void run() {
        synchronized (PollingTimer.class){
            if(!poller.paused){
                if(!poller.skipPending) {
                    poller.handler.sendEmptyMessage(poller.tick++ % poller.cycle);
                }else{
                    poller.skipPending = false;
                }
            }
        }
    }
}
