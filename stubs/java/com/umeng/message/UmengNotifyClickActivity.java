// Stand-in for UMeng push's com.umeng.message.UmengNotifyClickActivity (the push SDK is replaced, see
// PushAgent): the page a vendor-channel notification opens; it hands its intent to onMessage when created.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("body")) {
            onMessage(intent);
        }
    }

    public void onMessage(Intent intent) {
    }
}
