/*
 * Wraps a native audio library that cleans PCM audio (echo removal, noise suppression, automatic
 * gain) behind one lazily created shared instance. The constructor tries to load the library once.
 * If loading fails, initialize and release do nothing and process returns its input unchanged. The
 * intended order is initialize to obtain a native handle, then process calls, then release, after
 * which initialize can be called again.
 */
package com.hpplay.audioprocess;

public class AudioProcess {
    private boolean loaded = false;
    private static AudioProcess audioProcess = null;
    /**
     * Zero means no native instance exists; initialize sets it and release resets it to zero.
     */
    private long handle = 0;

    private AudioProcess() {
        try {
            System.loadLibrary("hpplayam");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            loaded = false;
        }
    }

    /**
     * 获取单例对象
     *
     * @return AudioProcess
     */
    public static AudioProcess getInstance() {
        if (audioProcess == null) {
            // The first call triggers the library load in the constructor; later calls reuse this
            // instance.
            audioProcess = new AudioProcess();
        }
        return audioProcess;
    }

    /**
     * 释放AudioProcess的底层资源，之后需再次调用initialize才能继续使用
     */
    public void release() {
        if (!loaded) {
            return;
        }
        __native_deinitialize(handle);
        handle = 0;
    }

    /**
     * 音频前处理（去回声，降噪）
     *
     * @param sampleRate     采样率
     * @param channels       声道数
     * @param samples        每个声道的采样数
     * @param echoEnable     是否开启去混响
     * @param noiseEnable    是否开启噪声抑制
     * @param agcEnable      是否开启自动增益
     * @param noiseLevel     噪声抑制级别
     * @param agcMinPercent  最小增益百分比
     * @param agcStepPercent 增益调整步长百分比
     */
    public void initialize(int sampleRate, int channels, int samples, boolean echoEnable, boolean noiseEnable, boolean agcEnable, int noiseLevel, int agcMinPercent, int agcStepPercent) {
        if (!loaded) {
            return;
        }

        // A repeated initialize with different settings is ignored until release resets the
        // handle.
        if (handle != 0) {
            return;
        }

        handle = __native_initialize(sampleRate, channels, samples, echoEnable, noiseEnable, agcEnable, noiseLevel, agcMinPercent, agcStepPercent);
    }

    /**
     * 音频处理过程
     *
     * @param input    输入音频，pcm数据
     * @param delaySet 设置参考原声的延时
     * @return 处理之后的音频
     */
    public byte[] process(byte[] input, int delaySet) {
        if (!loaded) {
            return input;
        }

        // A zero delay skips native processing and returns the same array.
        if (input == null || delaySet == 0) {
            return input;
        }

        byte[] output = __native_process(handle, input, delaySet);
        // A null native result falls back to the original audio, so callers receive null only when
        // they passed null.
        if (output == null) {
            return input;
        }

        return output;
    }

    private native long __native_initialize(int sampleRate, int channels, int samples, boolean echoEnable, boolean noiseEnable, boolean agcEnable, int noiseLevel, int agcMinPercent, int agcStepPercent);
    private native byte[] __native_process(long handle, byte[] input, int delaySet);
    private native void __native_deinitialize(long handle);

}
