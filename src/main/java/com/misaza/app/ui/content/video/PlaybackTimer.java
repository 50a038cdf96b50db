/*
 * Reports the time since start() to a listener once per second, using a message loop on this
 * handler's thread. start() records the time and runs the first tick at once. Each tick schedules
 * the next one, and stop() ends the loop when the next tick is handled.
 */
package com.misaza.app.ui.content.video;

import android.os.Handler;
import android.os.Message;

public class PlaybackTimer extends Handler {

    private static final int INTERVAL_MS = 1000; // 1 second
    private long startTime;
    /**
     * The flag is checked on each tick. Clearing it stops rescheduling but does not remove a tick
     * that is already queued.
     */
    private volatile boolean running;
    private TimeListener listener;

    private void recordStart() {
        startTime = System.currentTimeMillis();
    }

    public void removeListener() {
        listener = null;
    }

    public interface TimeListener {
        void onTick(long timeDiff);
    }

    public void setListener(TimeListener listener) {
        this.listener = listener;
    }

    public void start() {
        recordStart();
        running = true;
        // The first tick is handled right away on the caller's thread, with an elapsed time near
        // 0.
        this.handleMessage(new Message());
    }

    public void stop() {
        running = false;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any queued tick is dropped first, so calling start() twice still leaves only one chain
        // of ticks.
        removeMessages(0);
        if (running) {
            sendMessageDelayed(obtainMessage(0), INTERVAL_MS);
            // A listener must be set whenever the timer is running, because onTick is called
            // without a null check.
            listener.onTick(System.currentTimeMillis() - startTime);
        }
    }
}
