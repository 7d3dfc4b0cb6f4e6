// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.process.BrowseThread (the
// SDK is a vendor AAR that no registry serves): the service's browse thread. Each startBrowse asks
// LelinkSdkManager to browse; stopBrowse stops the browse and ends the thread.
package com.hpplay.sdk.source.process;

import java.util.concurrent.LinkedBlockingQueue;

public class BrowseThread extends Thread {
    private static final int BROWSE = 1, STOP = 2;
    private final LinkedBlockingQueue<Integer> commands = new LinkedBlockingQueue<>();
    private final boolean tcp;
    private final boolean qp;

    public BrowseThread(boolean tcp, boolean qp) {
        super("LelinkBrowseThread");
        this.tcp = tcp;
        this.qp = qp;
    }

    public void startBrowse() {
        commands.offer(BROWSE);
    }

    public void stopBrowse() {
        commands.offer(STOP);
    }

    @Override
    public void run() {
        try {
            while (true) {
                if (commands.take() == STOP) {
                    LelinkSdkManager.getInstance().stopBrowse();
                    return;
                }
                LelinkSdkManager.getInstance().browse();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
