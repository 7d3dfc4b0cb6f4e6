package com.torleren.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The media a player service plays, as {@link com.torleren.base.app.MediaProvider} type flags
 * (TYPE_AUDIO, TYPE_VIDEO, TYPE_LIVE, TYPE_DASH, TYPE_HLS, TYPE_MP4);
 * {@link MediaPlayerManager#stopMediaService} stops the services whose flags it names.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MediaPlayerServiceType {
    int value();
}
