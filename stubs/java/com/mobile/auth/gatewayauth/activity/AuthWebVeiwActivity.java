package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

/**
 * Plain stand-in for the number-auth SDK's AuthWebVeiwActivity (the page that shows its terms; part
 * of a sign-in service that is not rebuilt). It is never started here.
 */
public class AuthWebVeiwActivity extends Activity {
}
