package com.pridarix.client.photo;

public interface PollListener {
    /**
     * tick is the tick count modulo the timer's cycle, from 0 to cycle-1.
     */
    void onTick(int tick);
}
