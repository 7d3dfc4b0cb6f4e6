/*
 * Default product flavor hooks. Every method does nothing or returns a fixed default (no enabled
 * features, the shared NetworkFlavors and EmptyChannelFlavorFeatures instances, a null channel
 * name), except getAppSdkKeySet, which throws.
 */
package com.torleren.util.flavors;

import android.app.Application;
import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;

import com.torleren.util.AppSdkKeySet;

import kotlin.NotImplementedError;

class BaseProductFlavors {

    public BaseProductFlavors() {
    }

    @MainThread
    public void installApplicationImpl(@NonNull Application application) {

    }

    public int getEnabledFeatures() {
        return 0;
    }

    public void checkConfig(@NonNull Application application) {

    }

    /**
     * Always throws NotImplementedError, so any flavor that needs SDK keys must override this.
     */
    @NonNull
    public AppSdkKeySet getAppSdkKeySet() {
        throw new NotImplementedError();
    }

    @NonNull
    public NetworkFlavors loadNetwork() {
        // The same NetworkFlavors.INSTANCE comes back on each call, so any state on it is shared
        // by all callers.
        return NetworkFlavors.INSTANCE;
    }

    @NonNull
    public ChannelFlavorFeatures<?> loadChannelFeature() {
        return EmptyChannelFlavorFeatures.INSTANCE;
    }

    @Nullable
    public String loadChannelName(Context context) {
        // Callers get null here and must handle a missing channel name.
        return null;
    }

    public void flavorsVersionPreference(@NonNull Preference preference) {

    }


}
