// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.process.DebugTimestampThread
// (the SDK is a vendor AAR that no registry serves): while started, it adds the time to its bean once
// a second; stopTimestamp ends it.
package com.hpplay.sdk.source.process;

import com.hpplay.sdk.source.bean.DebugTimestampBean;

public class DebugTimestampThread extends Thread {
    private final DebugTimestampBean bean;
    private volatile boolean started;
    private volatile boolean stopped;

    public DebugTimestampThread(DebugTimestampBean bean) {
        super("LelinkDebugTimestamp");
        this.bean = bean;
    }

    public void startTimestamp() {
        started = true;
    }

    public void stopTimestamp() {
        stopped = true;
        interrupt();
    }

    @Override
    public void run() {
        while (!stopped) {
            if (started) {
                synchronized (bean) {
                    bean.timestamps.add(System.currentTimeMillis());
                }
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
