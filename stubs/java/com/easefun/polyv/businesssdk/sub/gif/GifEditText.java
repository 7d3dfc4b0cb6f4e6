// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.businesssdk.sub.gif.GifEditText (the SDK
// is a vendor AAR that no registry serves): the chat input, which shows gif emoji; a plain edit text.
package com.easefun.polyv.businesssdk.sub.gif;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class GifEditText extends AppCompatEditText {
    public GifEditText(Context context) {
        super(context);
    }

    public GifEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
