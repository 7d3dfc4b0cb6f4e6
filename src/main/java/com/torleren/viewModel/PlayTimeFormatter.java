/*
 * Formats a millisecond duration as mm:ss, or as hh:mm:ss once it reaches an hour, using US
 * digits.
 */
package com.torleren.viewModel;

import java.util.Locale;

public class PlayTimeFormatter {
    private static final String TAG = "KW_PlayControllerModel";

    /**
     * 毫秒转化为时分秒
     */
    public static String formatDuration(long ms) {
        // Adding 500 rounds to the nearest second: 3,599,600 ms becomes 3600 s, so hour 1, minute
        // 0, second 0, printed 01:00:00.
        int sec = (int) ((ms + 500) / 1000);
        int second = sec % 60;
        int minute = sec / 60 % 60;
        int hour = sec / 3600;
        if (hour > 0)
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        else return String.format(Locale.US, "%02d:%02d", minute, second);
    }

}
