/*
 * Sends encoded video to a sink connection on its own thread through a bounded queue. Producers
 * call sendBuffers, which copies each buffer's remaining bytes into new heap buffers and offers
 * the group; the run loop takes groups, writes them with one gathering channel write and flushes.
 * Queue depth drives flow control: above a high mark the callback is told to block the codec. When
 * the queue drains, the time spent blocked becomes a bandwidth level that is reported before the
 * codec is unlocked. A failed write ends the loop, reports a network error or a broken link, and
 * stopSending clears the state.
 */
package com.hpplay.sdk.source.mirror.sender;

import android.text.TextUtils;

import com.hpplay.sdk.source.common.store.Session;
import com.hpplay.sdk.source.log.SdkLog;
import com.hpplay.sdk.source.protocol.SinkConnection;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

public class VideoDataSender extends Thread {

    private static final String TAG = "VideoDataSender";

    /**
     * Number of consecutive shallow-queue checks needed before one bandwidth rise.
     */
    private static final int SMOOTH_COUNT_LIMIT = 3000;
    /**
     * Queue size above which the codec is blocked; the queue holds at most 60 groups.
     */
    private static final int HIGH_WATER_MARK = 30;
    /**
     * Sizes below this extend the smooth streak, and any other size at or below the high mark
     * resets it.
     */
    private static final int LOW_WATER_MARK = 6;
    /**
     * Levels passed to onBandwidthReduce, where a higher number means a slower link; LEVEL_SMOOTH
     * is sent only after many short blocks.
     */
    public static final int LEVEL_SMOOTH = 1;
    public static final int LEVEL_GOOD = 2;
    public static final int LEVEL_SLOW = 3;
    public static final int LEVEL_SLOWER = 4;
    public static final int LEVEL_SLOWEST = 5;
    private SenderCallback callback;
    private SinkConnection connection;
    /**
     * Time of the last codec block; the lock duration is measured from here once the queue
     * empties.
     */
    private long blockTime = System.currentTimeMillis();
    /**
     * Counts short blocks of 2000 ms or less; it goes down instead of up when the previous short
     * block was more than 10 s earlier.
     */
    private int lowDelayCount;
    private long lastLowDelayTime = 0;
    private boolean codecLocked;
    private boolean stopped;
    private boolean bandwidthAdaptive;
    /**
     * 2 MiB staging array; an input buffer with more remaining bytes makes get throw, and
     * sendBuffers catches that and drops the group.
     */
    private byte[] copyBuffer = new byte[1024 * 1024 * 2];
    /**
     * offer returns false when all 60 slots are full, so that group is dropped without notice.
     */
    private BlockingQueue<ByteBuffer[]> queue = new LinkedBlockingQueue<>(60);
    private long lastSendTime;
    /**
     * Nonzero only while a write is in progress; read from other threads by isWriteTimeout.
     */
    private AtomicLong writeStartTime = new AtomicLong();

    private int smoothCount;

    public VideoDataSender(SinkConnection connection, boolean bandwidthAdaptive) {
        this.connection = connection;
        this.bandwidthAdaptive = bandwidthAdaptive;
    }


    /**
     * Runs after each enqueue of more than two buffers, either blocking the codec or counting
     * toward a bandwidth rise.
     */
    private void adjustForQueue() {
        if (queue.size() > HIGH_WATER_MARK) {
            if (callback != null) {
                // Set only when a callback exists, so the unlock path in run fires only after a
                // real blockCodec.
                codecLocked = true;
                blockTime = System.currentTimeMillis();
                callback.blockCodec();
            }
        } else {
            if (queue.size() < LOW_WATER_MARK) {
                smoothCount++;
            } else {
                smoothCount = 0;
            }
            SdkLog.debug(TAG, "--------------------mSmoothCount----> " + smoothCount);
            // For example, 3001 checks in a row with fewer than 6 queued groups trigger one
            // onBandwidthRise and restart the count.
            if (smoothCount > SMOOTH_COUNT_LIMIT) {
                smoothCount = 0;
                if (bandwidthAdaptive) {
                    callback.onBandwidthRise();
                }
            }
        }

    }

    public void setCallback(SenderCallback sinkSwitchCallback) {
        this.callback = sinkSwitchCallback;
    }

    /**
     * The interrupt wakes a blocked take so the loop ends; because callback is cleared here, a run
     * ended this way reports nothing.
     */
    public void stopSending() {
        interrupt();
        stopped = true;
        SdkLog.debug(TAG, "  send data  ------------>  stopTask ");
        callback = null;
        connection = null;
        copyBuffer = null;
        queue.clear();
    }

    @Override
    public void run() {
        String error = null;
        while (!stopped) {
            try {
                // Blocks until a group arrives; an interrupt throws here and leaves the loop
                // through the error path.
                ByteBuffer[] byteBuffers = queue.take();
                lastSendTime = System.currentTimeMillis();
                writeStartTime.set(System.currentTimeMillis());
                connection.getOutputStream().getChannel().write(byteBuffers);
                connection.getOutputStream().flush();
                writeStartTime.set(0);
                SdkLog.debug(TAG, "--------------->write data to sink");
                // The codec is unlocked and a level computed only when the queue has fully drained
                // after a block.
                if (queue.size() == 0 && callback != null && codecLocked) {
                    codecLocked = false;
                    long lockTime = System.currentTimeMillis() - blockTime;
                    try {
                        int level = 1;
                        // Example: a 3500 ms lock gives LEVEL_SLOW, while a 1500 ms lock gives
                        // LEVEL_GOOD and adjusts lowDelayCount.
                        if (lockTime <= 2000) {
                            if (lastLowDelayTime > 0
                                    && System.currentTimeMillis() - lastLowDelayTime > 10000
                                    && lowDelayCount > 0) {
                                lowDelayCount--;
                            } else {
                                lowDelayCount++;
                            }
                            lastLowDelayTime = System.currentTimeMillis();
                            level = LEVEL_GOOD;
                        } else if (lockTime > 2000 && lockTime <= 4000) {
                            lowDelayCount = 0;
                            level = LEVEL_SLOW;
                        } else if (lockTime > 4000 && lockTime <= 6000) {
                            lowDelayCount = 0;
                            level = LEVEL_SLOWER;
                        } else if (lockTime > 6000) {
                            lowDelayCount = 0;
                            level = LEVEL_SLOWEST;
                        }
                        SdkLog.debug(TAG, "---------------> remain send time --- > " + lockTime + "  level  " + level + " lowDelayCount  " + lowDelayCount);
                        // Example: six short blocks close together push lowDelayCount to 6, so the
                        // reported level becomes LEVEL_SMOOTH and the count resets.
                        if (level > LEVEL_GOOD || (level == LEVEL_GOOD && lowDelayCount > 5)) {
                            // many short blocks in a row report the lowest level
                            if (lowDelayCount > 5) {
                                level = LEVEL_SMOOTH;
                            }
                            lowDelayCount = 0;
                            if (bandwidthAdaptive) {
                                callback.onBandwidthReduce(level);
                            }

                        }

                        // Unlocking always follows the level handling, even when no reduction is
                        // reported.
                        callback.unlockCodec();
                    } catch (Exception e) {
                        SdkLog.error(TAG, e);
                    }
                }
            } catch (Exception e) {
                SdkLog.error(TAG, e);
                // Lowercased so isConnectionError can match substrings.
                error = e.toString().toLowerCase();
                SdkLog.debug(TAG, "Exception =============> " + error);
                break;
            }
        }
        // Connection errors lead to onNetWorkError only when the session supports reconnecting;
        // every other ending reports onBroken if a callback is still set.
        if (!TextUtils.isEmpty(error) && isConnectionError(error)) {
            if (Session.getInstance().isSupportMirrorReconnect()) {
                SdkLog.debug(TAG, "=============> " + error);
                if (callback != null) {
                    callback.onNetWorkError();
                }
            } else {
                if (callback != null) {
                    callback.onBroken();
                }
            }
        } else {
            if (callback != null) {
                callback.onBroken();
            }
        }
        stopSending();
    }

    /**
     * Synchronized because every call shares copyBuffer.
     */
    public synchronized void sendBuffers(ByteBuffer... byteBuffers) {
        try {
            if (!stopped) {
                ByteBuffer[] buffers = new ByteBuffer[byteBuffers.length];
                for (int i = 0; i < byteBuffers.length; i++) {
                    ByteBuffer buf = byteBuffers[i];
                    // Reading advances each source buffer's position to its limit.
                    int len = buf.remaining();
                    buf.get(copyBuffer, 0, len);
                    buffers[i] = ByteBuffer.allocate(len);
                    buffers[i].put(copyBuffer, 0, len);
                    // Rewinding sets the position back to zero so the write sends the copy from
                    // its start.
                    buffers[i].rewind();
                }
                queue.offer(buffers);
                // Groups of one or two buffers skip the flow-control check.
                if (buffers.length > 2) {
                    adjustForQueue();
                }
            }
        } catch (Exception e) {
            SdkLog.error(TAG, e);
        }
    }

    /**
     * True only while a write that started more than 5000 ms ago is still unfinished; a write
     * started at T and checked at T+6000 gives true.
     */
    public boolean isWriteTimeout() {
        long startTime = writeStartTime.get();
        long elapsed = System.currentTimeMillis() - startTime;
        SdkLog.debug(TAG, " isWriteTimeout === > > " + elapsed);
        SdkLog.debug(TAG, "isWriteTimeout: temp = " + startTime);
        return startTime > 0 && elapsed > 5000;
    }


    /**
     * Matches against the lowercased exception text built in run.
     */
    public boolean isConnectionError(String error) {
        return error.contains("connection abort") || error.contains("sockettimeout") || error.contains("broken pipe");
    }

}
