/*
 * Supplies playback progress by reading the given service's current presenter at each call, so it
 * follows a presenter bound or replaced later.
 */
package com.torleren.services.audio;

import com.torleren.services.ProgressSource;

/**
 * 播放进度适配器
 */
class PlayerProgressAdapter implements ProgressSource {
    /**
     * 提供播放器信息的服务
     */
    private final AbstractAudioPlayerService<?, ?> presenter;

    public PlayerProgressAdapter(AbstractAudioPlayerService<?, ?> presenter) {
        this.presenter = presenter;
    }

    //------------------------------------------------------------------------------------------

    @Override
    public boolean isDurationUnknown() {
        // Duration counts as unknown without a presenter or when the presenter reports 0.
        return presenter.presenter == null || presenter.presenter.getDuration() == 0;
    }

    @Override
    public int getCurrent() {
        return presenter.presenter != null ? presenter.presenter.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return presenter.presenter != null ? presenter.presenter.getDuration() : 0;
    }
}
