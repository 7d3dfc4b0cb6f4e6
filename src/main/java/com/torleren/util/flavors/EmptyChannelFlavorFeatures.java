/*
 * Do-nothing ChannelFlavorFeatures: the name is empty, the device never counts as a channel
 * device, init has no effect, and INSTANCE is one shared copy used as the default.
 */
package com.torleren.util.flavors;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

class EmptyChannelFlavorFeatures extends ChannelFlavorFeatures<Object> {

    public static final ChannelFlavorFeatures<Object> INSTANCE = new EmptyChannelFlavorFeatures();

    public EmptyChannelFlavorFeatures() {

    }

    @NotNull
    @Override
    public String getName() {
        return "";
    }

    @Override
    public boolean isChannelDevice() {
        return false;
    }

    @Override
    public void init(@NotNull Application application) {

    }
}
