// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.commonui.utils.PolyvToast (the demo
// ships with the vendor SDK, which no registry serves): one reusable toast; makeText sets its text,
// show(true) shows it on Android's Toast.
package com.easefun.polyv.commonui.utils;

import android.content.Context;
import android.widget.Toast;

public class PolyvToast {
    private Toast toast;

    public PolyvToast makeText(Context context, CharSequence text, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = context == null ? null : Toast.makeText(context.getApplicationContext(), text, duration);
        return this;
    }

    public void show(boolean show) {
        if (show && toast != null) {
            toast.show();
        }
    }
}
