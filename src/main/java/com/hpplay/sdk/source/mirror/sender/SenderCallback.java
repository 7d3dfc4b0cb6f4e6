/*
 * Callbacks a video sender uses to report link failures, codec throttling and bandwidth changes.
 */
package com.hpplay.sdk.source.mirror.sender;

public interface SenderCallback {
    void onBroken();

    void onNetWorkError();

    void blockCodec();

    void unlockCodec();

    void onBandwidthReduce(int bandwidthLevelAfterDec);

    void onBandwidthRise();

    void onBitrateCallback(int addressCode);
}
