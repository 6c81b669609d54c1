package com.pridarix.client.photo;

import android.os.Handler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PollingTimer {
    private ScheduledExecutorService executor;
    PollListener listener;
    volatile boolean paused = false;
    Handler handler = null;
    volatile int tick = 0;
    /**
     * cycle must be nonzero; ticks are delivered as tick modulo cycle.
     */
    int cycle;
    volatile boolean skipPending = false;

    /**
     * delay and period are in seconds, and scheduling starts as soon as the timer is built.
     */
    public PollingTimer(int delay ,int period ,int cycle){
        this.cycle = cycle;
        // The handler is bound to the constructing thread, which needs a Looper and receives every
        // tick. It is made before the task is scheduled, which may run at once.
        this.handler = new PollHandler(this);
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleAtFixedRate(new PollTask(this), delay, period, TimeUnit.SECONDS);
    }

    public void setCycle(int cycle){
        this.cycle = cycle;
    }

    public void setListener(PollListener listener){
        this.listener = listener;
    }

    /**
     * shutdown stops future ticks; messages already queued on the handler are still delivered.
     */
    public void stop(){
         executor.shutdown();
    }

    public void pause(){
        paused = true;
    }

    public void skipNext(){
        skipPending = true;
    }

    public void resume(){
        paused = false;
    }

}
