/*
 * Mode codes passed to switchMode and stored in the launch intent under EXTRA_ENTER_TYPE.
 */
package com.torleren.ui.videoPlayer.installer;

public interface PlayerModeHandler {
    String EXTRA_ENTER_TYPE = "enterWithType";
    int TYPE_NONE = 0;
    int TYPE_FLOAT = 1;
    int TYPE_AUDIO = 2;
    int TYPE_DLNA = 3;
    int TYPE_DLNA_RETRY = 4;
    int TYPE_RESUME = 5;

    void switchMode(int mode);
}
