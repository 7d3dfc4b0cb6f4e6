// Stand-in for the Polyv live cloud-class SDK's audio-focus helper of a video view (the SDK is a vendor
// AAR that no registry serves). One per context: addPlayer(view)
// asks for audio focus for that view and pauses it when focus is lost and starts it again when focus
// comes back; addPlayer(null) gives focus up and leaves the view alone.
package com.easefun.polyv.businesssdk.api.common.player;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;

import java.util.Map;
import java.util.WeakHashMap;

public final class PolyvAudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    private static final Map<Context, PolyvAudioFocusManager> MANAGERS = new WeakHashMap<>();

    private final AudioManager audioManager;
    private PolyvCommonVideoView<?, ?> player;
    private boolean pausedByFocus;

    private PolyvAudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized PolyvAudioFocusManager getInstance(View view) {
        Context context = view.getContext();
        PolyvAudioFocusManager manager = MANAGERS.get(context);
        if (manager == null) {
            manager = new PolyvAudioFocusManager(context);
            MANAGERS.put(context, manager);
        }
        return manager;
    }

    @SuppressWarnings("deprecation")
    public void addPlayer(PolyvCommonVideoView<?, ?> player) {
        this.player = player;
        pausedByFocus = false;
        if (player != null) {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } else {
            audioManager.abandonAudioFocus(this);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (player == null) {
            return;
        }
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (player.isPlaying()) {
                pausedByFocus = true;
                player.pause();
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN && pausedByFocus) {
            pausedByFocus = false;
            player.start();
        }
    }
}
