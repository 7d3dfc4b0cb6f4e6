// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.cloudclassdemo.login.PolyvCloudClassLoginActivity
// (the demo ships with the vendor SDK, which no registry serves): the demo's login form, a column of
// the fields that the app fills in (live: app id, app secret, user id, channel id; playback: channel id,
// user id, video id, app id, app secret). Nothing of the app starts it.
package com.easefun.polyv.cloudclassdemo.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.easefun.polyv.cloudclassdemo.R;

public class PolyvCloudClassLoginActivity extends Activity {
    private static final int[] FIELDS = {R.id.app_id, R.id.app_secert, R.id.user_id, R.id.channel_id,
            R.id.playback_channel_id, R.id.playback_user_id, R.id.playback_video_id, R.id.playback_app_id,
            R.id.playback_app_secret};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        for (int id : FIELDS) {
            EditText field = new EditText(this);
            field.setId(id);
            field.setHint(getResources().getResourceEntryName(id));
            form.addView(field);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(form);
        setContentView(scroll);
    }
}
