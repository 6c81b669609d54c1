package com.pridarix.client.photo;

import android.os.Handler;
import android.os.Message;

/**
 * Receives tick messages on the handler's thread and passes msg.what, already reduced modulo
 * cycle, to the owner's listener when one is set.
 */
class PollHandler extends Handler{

    final PollingTimer owner;

    PollHandler(PollingTimer owner){this.owner = owner;}

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(null != owner.listener){
            owner.listener.onTick(msg.what);
        }
    }
}
