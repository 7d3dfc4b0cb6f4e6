package com.torleren.services.video;

import com.torleren.services.ProgressSource;

/**
 * The floating window's progress for its notification, read from the content that plays.
 */
class FloatWindowNotifierDelegate implements ProgressSource {
    private final FloatVideoWindowService<?, ?> service;

    FloatWindowNotifierDelegate(FloatVideoWindowService<?, ?> service) {
        this.service = service;
    }

    @Override
    public int getCurrent() {
        return service.contentLayout == null ? 0 : service.contentLayout.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return service.contentLayout == null ? 0 : service.contentLayout.getDuration();
    }

    @Override
    public boolean isDurationUnknown() {
        return getDuration() <= 0;
    }
}
