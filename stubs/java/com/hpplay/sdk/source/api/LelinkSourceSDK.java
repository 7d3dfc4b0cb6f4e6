// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.api.LelinkSourceSDK (the SDK
// is a vendor AAR that no registry serves; a cast device is not rebuilt): the app's entry point. As in
// the SDK, bindSdk binds the SDK's LelinkSdkService (declared in the app's manifest) and every call
// goes to it through ISdkService; the service runs in the app's process. Listeners set before the
// bind is done are handed to the service once it is bound; calls made before that are dropped.
// bindSdk answers false when the service can't be bound. LelinkSdkManager says what the stand-in
// receiver does.
package com.hpplay.sdk.source.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.hpplay.sdk.source.BrowseResultCallback;
import com.hpplay.sdk.source.ConnectStatusCallback;
import com.hpplay.sdk.source.ISdkService;
import com.hpplay.sdk.source.LelinkPlayCallback;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.process.LelinkSdkService;

import java.util.ArrayList;
import java.util.List;

public final class LelinkSourceSDK {
    private static final String TAG = "LelinkSourceSDK";
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private Context context;
    private ServiceConnection connection;
    private ISdkService service;
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playListener;

    private interface Call {
        void run(ISdkService service) throws RemoteException;
    }

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        this.context = context.getApplicationContext();
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = ISdkService.ISdkServiceStub.asInterface(binder);
                if (service == null) {
                    listener.onBindCallback(false);
                    return;
                }
                call(s -> s.initSdkWithUserId(appId, appSecret, null, null, null));
                setBrowseResultListener(browseListener);
                setConnectListener(connectListener);
                setPlayListener(playListener);
                listener.onBindCallback(true);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        boolean bound = this.context.bindService(new Intent(this.context, LelinkSdkService.class), connection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            listener.onBindCallback(false);
        }
    }

    public void unBindSdk() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        service = null;
    }

    private void call(Call call) {
        ISdkService s = service;
        if (s == null) {
            Log.w(TAG, "SDK not bound");
            return;
        }
        try {
            call.run(s);
        } catch (RemoteException e) {
            Log.e(TAG, "SDK call failed", e);
        }
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
        BrowseResultCallback callback = listener == null ? null : listener::onBrowse;
        call(s -> s.setLelinkServiceInfoListener(callback));
    }

    public void startBrowse() {
        call(s -> s.browse(false, false));
    }

    public void stopBrowse() {
        call(ISdkService::stopBrowse);
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
        ConnectStatusCallback callback = listener == null ? null : new ConnectStatusCallback() {
            @Override
            public void onConnect(LelinkServiceInfo info, int extra) {
                listener.onConnect(info, extra);
            }

            @Override
            public void onDisconnect(LelinkServiceInfo info, int what, int extra) {
                listener.onDisconnect(info, what, extra);
            }
        };
        call(s -> s.setConnectStatusListener(callback));
    }

    public void connect(LelinkServiceInfo info) {
        call(s -> s.connect(info));
    }

    public boolean disConnect(LelinkServiceInfo info) {
        boolean[] result = new boolean[1];
        call(s -> result[0] = s.disConnect(info));
        return result[0];
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        List<LelinkServiceInfo> infos = new ArrayList<>();
        call(s -> infos.addAll(s.getConnectInfos()));
        return infos;
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
        playListener = listener;
        LelinkPlayCallback callback = listener == null ? null : new LelinkPlayCallback() {
            @Override public void onStart() { listener.onStart(); }
            @Override public void onPause() { listener.onPause(); }
            @Override public void onStop() { listener.onStop(); }
            @Override public void onSeekComplete(int position) { listener.onSeekComplete(position); }
            @Override public void onCompletion() { listener.onCompletion(); }
            @Override public void onError(int what, int extra) { listener.onError(what, extra); }
            @Override public void onLoading() { listener.onLoading(); }
            @Override public void onInfo(int what, int extra) { listener.onInfo(what, extra); }
            @Override public void onInfo2(int what, String extra) { listener.onInfo(what, extra); }
            @Override public void onPositionUpdate(long duration, long position) { listener.onPositionUpdate(duration, position); }
            @Override public void onVolumeChanged(float percent) { listener.onVolumeChanged(percent); }
        };
        call(s -> s.setLelinkPlayListenerListener(callback));
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        call(s -> s.startPlayMediaForPlayerInfo(info));
    }

    public void pause() {
        call(ISdkService::pause);
    }

    public void resume() {
        call(ISdkService::resume);
    }

    public void seekTo(int seconds) {
        call(s -> s.seekTo(seconds));
    }

    public void stopPlay() {
        call(ISdkService::stopPlay);
    }

    public void addVolume() {
        call(ISdkService::addVolume);
    }

    public void subVolume() {
        call(ISdkService::subVolume);
    }
}
