/*
 * Runs as an Android bound service that exposes the SDK's operations through a binder stub,
 * handing most calls straight to the LelinkSdkManager singleton. Clients register remote callback
 * objects through the stub. The service keeps each one in a field and gives the manager a local
 * adapter that forwards events to whichever callback is stored at that moment, catching and
 * logging anything the forwarded call throws. When any audio-capture capability is reported,
 * onCreate starts a MirrorProtocolClient whose encoder start and exit events show and hide a
 * foreground notification; that notification's action button sends a broadcast that stops the
 * client. Browse and debug-timestamp threads are started and stopped through guards that compare
 * against the time of the last accepted start, with a 200 ms window.
 */
package com.hpplay.sdk.source.process;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hpplay.sdk.source.AuthCallback;
import com.hpplay.sdk.source.BrowseResultCallback;
import com.hpplay.sdk.source.CloudMirrorPlayCallback;
import com.hpplay.sdk.source.ConnectStatusCallback;
import com.hpplay.sdk.source.CreateShortUrlCallback;
import com.hpplay.sdk.source.DebugAVCallback;
import com.hpplay.sdk.source.ISdkService;
import com.hpplay.sdk.source.InteractiveAdCallback;
import com.hpplay.sdk.source.LelinkPlayCallback;
import com.hpplay.sdk.source.LogCallback;
import com.hpplay.sdk.source.OnlineCheckCallback;
import com.hpplay.sdk.source.ParceResultCallback;
import com.hpplay.sdk.source.PinCodeCallback;
import com.hpplay.sdk.source.RelevantInfoCallback;
import com.hpplay.sdk.source.api.AudioStateListener;
import com.hpplay.sdk.source.api.ICloudMirrorPlayListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.IDebugAVListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.IRelevantInfoListener;
import com.hpplay.sdk.source.api.InteractiveAdListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.bean.DebugTimestampBean;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.ICreatePinCodeListener;
import com.hpplay.sdk.source.browse.api.ICreateShortUrlListener;
import com.hpplay.sdk.source.browse.api.IParceResultListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.common.store.Session;
import com.hpplay.sdk.source.permission.PermissionChecker;
import com.hpplay.sdk.source.protocol.MirrorProtocolClient;
import com.hpplay.sdk.source.utils.DeviceCapability;
import com.hpplay.sdk.source.utils.SdkInitializer;
import com.hpplay.sdk.source.utils.SdkLog;

import java.io.IOException;
import java.util.List;

/**
 * The binder, the adapters and audioStateAdapter are field initializers, so they already exist
 * when onCreate and onBind run.
 */
public class LelinkSdkService extends Service {
    /**
     * Serves as both the preferences file name and the key inside it; onCreate stores this
     * process's pid there.
     */
    public static final String PRO_PID = "pro_pid";
    private static final String TAG = "LelinkSdkService";
    /**
     * Channel id for the foreground notification, used only on API 26 (O) and above.
     */
    private static final String CHANNEL_ID = "lelink_notification_channel_audio";
    /**
     * Action carried by the notification's pending broadcast and matched by the receiver that
     * onCreate registers.
     */
    private static final String ACTION_NOTIFICATION_CLOSE = "notification_close";
    /**
     * Created only in onCreate's capability branch and null otherwise, so every use checks for
     * null first.
     */
    private MirrorProtocolClient mirrorProtocolClient;
    /**
     * Replaced by startBrowse whenever it is null or its thread has died; a live thread is reused.
     */
    private BrowseThread browseThread;
    /**
     * Wall-clock time of the last accepted startBrowse, zero until the first one. startBrowse
     * rejects calls less than 200 ms after it, and stopBrowse only acts more than 200 ms after it.
     */
    private long lastBrowseTime;
    /**
     * Same lifecycle as browseThread: startDebugTimestamp replaces it only when it is null or
     * dead.
     */
    private DebugTimestampThread debugTimestampThread;
    /**
     * Time of the last accepted startDebugTimestamp, used by the same 200 ms guards as
     * lastBrowseTime.
     */
    private long lastDebugTimestamp;
    /**
     * Text of the single action button added to the foreground notification.
     */
    private String closeActionLabel = "关闭声音";
    /**
     * Registered only in the capability branch of onCreate, together with mirrorProtocolClient.
     */
    private NotificationBroadcastReceiver notificationReceiver;
    /**
     * Turned into the notification title with new String, which uses the platform default charset.
     */
    public byte[] titleBytes = new byte[]{-28, -71, -112, -26, -110, -83, -26, -118, -107, -27, -79, -113};
    /**
     * Turned into an asset file name the same way; setNotificationIcon opens that asset for the
     * small icon.
     */
    public byte[] assetNameBytes = new byte[]{108, 111, 99, 97, 108, 105, 110, 102, 111};
    // Interface callback reference
    private BrowseResultCallback browseResultCallback;
    /**
     * The stub setters write these callback fields and the adapters read them on every event, so a
     * later setter call redirects events. While a field is null, its events are dropped.
     */
    private RelevantInfoCallback relevantInfoCallback;
    private CloudMirrorPlayCallback cloudMirrorCallback;
    private InteractiveAdCallback interactiveAdCallback;
    /**
     * The pin-code, short-URL and parse-result callbacks are only stored here. Their adapters go
     * to the manager per request, through createPinCode, createShortUrl and the
     * add*ToLelinkServiceInfo calls.
     */
    private PinCodeCallback pinCodeCallback;
    private CreateShortUrlCallback createShortUrlCallback;
    private ParceResultCallback parceResultCallback;
    private ConnectStatusCallback connectStatusCallback;
    private DebugAVCallback debugAVCallback;
    private LelinkPlayCallback playerCallback;

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same stub instance, so all clients share one set of stored
        // callbacks.
        return serviceBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Session and the SDK initializer are set up with this service as context before anything
        // else in onCreate.
        Session.initSession(this);
        SdkInitializer.getInstance().init(this);
        SdkLog.info(TAG, "sdk service onCreate " + Process.myPid());
        // Writes this process's pid into a MODE_MULTI_PROCESS preferences file, so other processes
        // of the app can read the service's pid under PRO_PID. The write uses apply, which returns
        // before it reaches disk.
        SharedPreferences sharedPreferences = getSharedPreferences(PRO_PID, Context.MODE_MULTI_PROCESS);
        Editor editor = sharedPreferences.edit();
        editor.putInt(PRO_PID, Process.myPid()).apply();
        // The mirror client and the notification receiver exist only if at least one of these four
        // capability checks is true. Otherwise mirrorProtocolClient stays null and no receiver is
        // registered.
        if (DeviceCapability.isAudioCaptureSupported() || DeviceCapability.isInternalAudioSupported()
                || DeviceCapability.isSystemAudioSupported() || DeviceCapability.isPlaybackCaptureSupported()) {
            // audioStateAdapter links the client's encoder events to showing and hiding the
            // foreground notification.
            mirrorProtocolClient = new MirrorProtocolClient(audioStateAdapter, true);
            mirrorProtocolClient.start();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_NOTIFICATION_CLOSE);
            notificationReceiver = new NotificationBroadcastReceiver();
            registerReceiver(notificationReceiver, intentFilter);
        }
        SdkLog.info(TAG, "sdk service onCreate");

        // Asks the manager to start reading phone state only when all of these hold:
        // READ_PHONE_STATE is denied, phone state is neither restricted nor unavailable, and the
        // platform is API 28 (P) or lower.
        if (PermissionChecker.checkPermission(getApplication(), Manifest.permission.READ_PHONE_STATE) == PackageManager
                .PERMISSION_DENIED && !DeviceCapability.isPhoneStateRestricted()
                && !DeviceCapability.isPhoneStateUnavailable() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            SdkLog.info(TAG, " not permission ");
            LelinkSdkManager.getInstance().startGetPhoneState(LelinkSdkService.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only if onCreate's capability branch ran.
        if (mirrorProtocolClient != null) {
            mirrorProtocolClient.release();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reports the start command to VdsAgent, logs it, then returns whatever the base Service
        // implementation returns.
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        SdkLog.info(TAG, "----onStartCommand----");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The binder handed to clients. Besides forwarding to the manager, it stores callback
     * references, registers adapters and drives the browse and debug-timestamp threads.
     */
    public ISdkService.ISdkServiceStub serviceBinder = new ISdkService.ISdkServiceStub() {
        @Override
        public void pause() throws RemoteException {
            LelinkSdkManager.getInstance().pause();
        }

        @Override
        public void resume() throws RemoteException {
            LelinkSdkManager.getInstance().resume();
        }

        @Override
        public void seekTo(int seek) throws RemoteException {
            LelinkSdkManager.getInstance().seekTo(seek);
        }

        @Override
        public void stopPlay() throws RemoteException {
            LelinkSdkManager.getInstance().stopPlay();
            // After playback stops, the debug-timestamp thread is also stopped, subject to its own
            // 200 ms guard.
            stopDebugTimestamp();
        }

        @Override
        public void setVolume(int volume) throws RemoteException {
            LelinkSdkManager.getInstance().setVolume(volume);
        }

        @Override
        public void addVolume() throws RemoteException {
            LelinkSdkManager.getInstance().addVolume();
        }

        @Override
        public void subVolume() throws RemoteException {
            LelinkSdkManager.getInstance().subVolume();
        }

        @Override
        public void startMirrorForPlayerInfo(LelinkPlayerInfo info) throws RemoteException {
            SdkLog.info(TAG, "startMirrorForPlayerInfo");
            // Stops the local mirror protocol client before screen mirroring starts. Afterwards
            // the debug-timestamp thread starts if Session has timestamps enabled.
            pauseMirrorProtocol();
            LelinkSdkManager.getInstance().startMirror(LelinkSdkService.this, info);
            startDebugTimestamp();
        }

        @Override
        public void startPlayMediaForPlayerInfo(LelinkPlayerInfo info) throws RemoteException {
            SdkLog.info(TAG, "startPlayMediaForPlayerInfo");
            LelinkSdkManager.getInstance().startPlayMedia(info);
        }

        @Override
        public void connect(LelinkServiceInfo serviceInfo) throws RemoteException {
            SdkLog.info(TAG, "connect");
            LelinkSdkManager.getInstance().connect(serviceInfo);
        }

        @Override
        public boolean disConnect(LelinkServiceInfo serviceInfo) throws RemoteException {
            SdkLog.info(TAG, "disConnect");
            return LelinkSdkManager.getInstance().disConnect(serviceInfo);
        }

        @Override
        public List<LelinkServiceInfo> getConnectInfos() {
            SdkLog.info(TAG, "getConnectInfos");
            return LelinkSdkManager.getInstance().getConnectInfos();
        }

        @Override
        public void startPlayMediaImmed(LelinkServiceInfo serviceInfo, String url, int type, boolean isLocalH5Resource) throws RemoteException {
            SdkLog.info(TAG, "startPlayMediaImmed");
            LelinkSdkManager.getInstance().startPlayMedia(serviceInfo, url, type, isLocalH5Resource);
        }

        @Override
        public void startPlayMedia(String id, int type, boolean isLocalH5Resource) throws RemoteException {
            SdkLog.info(TAG, "startPlayMedia");
            // Passes null as the service info and the id as the url argument of the same manager
            // overload that startPlayMediaImmed uses.
            LelinkSdkManager.getInstance().startPlayMedia(null, id, type, isLocalH5Resource);
        }

        @Override
        public void stopBrowse() {
            SdkLog.info(TAG, "stopBrowse");
            // Acts only when a browse thread exists and more than 200 ms have passed since the
            // last accepted startBrowse. For example, with a start at t=1000, a stop at t=1150
            // (difference 150) is dropped and a stop at t=1300 (difference 300) reaches the
            // thread. At exactly 200 ms the stop is dropped, although a new start would be
            // accepted.
            if (browseThread != null) {
                long time = System.currentTimeMillis();
                if ((time - lastBrowseTime) > 200) {
                    browseThread.stopBrowse();
                }
            }
        }

        @Override
        public void browse(boolean tcp, boolean qp) {
            SdkLog.info(TAG, "browse");
            // Goes through startBrowse, so its throttling and thread reuse apply here too.
            startBrowse(tcp, qp);
        }

        @Override
        public void setLelinkServiceInfoListener(BrowseResultCallback listener) {
            SdkLog.info(TAG, "setLelinkServiceInfoListener");
            // The manager only ever holds browseAdapter, never the remote callback, so replacing
            // the callback later needs no new registration with the manager.
            browseResultCallback = listener;
            LelinkSdkManager.getInstance().setBrowseListener(browseAdapter);
        }

        @Override
        public void setConnectStatusListener(ConnectStatusCallback listener) {
            SdkLog.info(TAG, "setConnectStatusListener");
            connectStatusCallback = listener;
            // Same pattern as the browse listener: the remote callback is stored and
            // connectAdapter is what the manager receives.
            LelinkSdkManager.getInstance().setConnectListener(connectAdapter);
        }

        @Override
        public void setLelinkPlayListenerListener(LelinkPlayCallback listener) {
            playerCallback = listener;
            // Registers playerAdapter, which logs each event and forwards it to playerCallback.
            LelinkSdkManager.getInstance().setPlayerListener(playerAdapter);
        }

        @Override
        public boolean setLelinkServiceInfoOption(int api, LelinkServiceInfo info) {
            SdkLog.info(TAG, "setOption" + api + " " + info);
            return LelinkSdkManager.getInstance().setLelinkServiceInfoOption(api, info);
        }

        @Override
        public void setDebugMode(boolean debugMode) {
            // Forwarded to the manager's isDebug.
            LelinkSdkManager.getInstance().isDebug(debugMode);
        }

        @Override
        public void addNfcTagToLelinkServiceInfo(Intent intent) {
            // The result arrives through parceResultAdapter, so a callback must already be set
            // with setParceResultListener. A result that arrives while parceResultCallback is null
            // is dropped.
            LelinkSdkManager.getInstance().addNfcTagToLelinkServiceInfo(intent, parceResultAdapter);
        }

        @Override
        public boolean writeDeviceInfoToNfcCard(Intent intent, String json) {
            // Returns the manager's boolean result unchanged.
            return LelinkSdkManager.getInstance().writeDeviceDataToNfcCard(intent, json);
        }

        @Override
        public void setOption(int api, String[] value) {
            SdkLog.info(TAG, "setOption" + api + " " + value);
            LelinkSdkManager.getInstance().setOption(api, value);
        }

        @Override
        public void setSystemApp(boolean isSystemApp) {
            // Sent through the generic setOption with a fixed option code and the flag as its
            // value.
            LelinkSdkManager.getInstance().setOption(1048617, isSystemApp);
        }

        @Override
        public int getOption(int api) {
            return LelinkSdkManager.getInstance().getOption(api);
        }

        @Override
        public String getSDKInfos(int api) {
            return LelinkSdkManager.getInstance().getSDKInfos(api);
        }

        @Override
        public void addPinCodeToLelinkServiceInfo(String pinCode) {
            // Like the NFC path, the parse result reaches the client only through
            // parceResultAdapter and the stored parceResultCallback.
            LelinkSdkManager.getInstance().addPinCodeToLelinkServiceInfo(pinCode, parceResultAdapter);
        }

        @Override
        public void addQRCodeToLelinkServiceInfo(String code) {
            LelinkSdkManager.getInstance().addQRCodeToLelinkServiceInfo(code, parceResultAdapter);
        }

        @Override
        public void startOnlineCheck(OnlineCheckCallback callback, List<LelinkServiceInfo> infos) {
            // Goes through setOption with a fixed code. Unlike the stored callbacks, this remote
            // callback is handed to the manager directly, without an adapter.
            LelinkSdkManager.getInstance().setOption(65539, callback, infos);
        }

        @Override
        public void initSdkWithUserId(String appID, String secretKey, String lelinkUUid, String development, String userId) {
            // The manager takes userId before development, the reverse of this method's parameter
            // order, and uses the application context rather than the service.
            LelinkSdkManager.getInstance().initSdk(getApplicationContext(), appID, secretKey, lelinkUUid, userId, development);
        }

        @Override
        public void setLogCallback(LogCallback callback) {
            // The log callback is handed to the manager directly rather than stored and adapted.
            LelinkSdkManager.getInstance().setLogCallback(callback);
        }

        @Override
        public void setAuthListener(AuthCallback callback) {
            // The auth callback also goes straight to the manager, through setOption with a fixed
            // code.
            LelinkSdkManager.getInstance().setOption(65540, callback);
        }

        @Override
        public void setRelevantInfoListener(RelevantInfoCallback callback) {
            relevantInfoCallback = callback;
            // Stores the callback, then registers relevantInfoAdapter, which forwards both result
            // kinds to it.
            LelinkSdkManager.getInstance().setRelevantInfoListener(relevantInfoAdapter);
        }

        @Override
        public void setInteractiveListener(InteractiveAdCallback callback) {
            interactiveAdCallback = callback;
            // Stores the callback, then registers interactiveAdAdapter, which forwards ad-loaded
            // events to it.
            LelinkSdkManager.getInstance().setInteractiveListener(interactiveAdAdapter);
        }

        @Override
        public void setCreatePinCodeListener(PinCodeCallback callback) {
            // Only stored. It takes effect when a later createPinCode makes the manager call
            // pinCodeAdapter.
            pinCodeCallback = callback;
        }

        @Override
        public void setParceResultListener(ParceResultCallback callback) {
            // Only stored; it is read by parceResultAdapter on the NFC, pin-code and QR-code
            // paths.
            parceResultCallback = callback;
        }

        @Override
        public void setCreateShortUrlListener(CreateShortUrlCallback callback) {
            // Only stored; createShortUrl later supplies createShortUrlAdapter, which reads it.
            createShortUrlCallback = callback;
        }

        @Override
        public void setDebugAVListener(DebugAVCallback callback) {
            SdkLog.info(TAG, "setDebugAVListener");
            debugAVCallback = callback;
            // Stores the callback, then registers debugAVAdapter to forward video and audio frames
            // to it.
            LelinkSdkManager.getInstance().setDebugAVListener(debugAVAdapter);
        }

        @Override
        public void setDebugTimestamp(boolean debug) {
            // startDebugTimestamp does nothing unless Session.getInstance().getDebugTimestamp() is
            // true.
            LelinkSdkManager.getInstance().isDebugTimestamp(debug);
        }

        @Override
        public void multiMirrorControl(boolean enable, List<LelinkServiceInfo> infos) {
            // Picks one of two fixed option codes depending on enable; the same device list goes
            // either way.
            if (enable) {
                LelinkSdkManager.getInstance().setOption(1179648, infos);
            } else {
                LelinkSdkManager.getInstance().setOption(1179649, infos);
            }
        }

        @Override
        public void createShortUrl() {
            // The generated URL comes back through createShortUrlAdapter to the stored
            // createShortUrlCallback.
            LelinkSdkManager.getInstance().createShortUrl(createShortUrlAdapter);
        }

        @Override
        public void createPinCode() {
            // The generated code comes back through pinCodeAdapter to the stored pinCodeCallback.
            LelinkSdkManager.getInstance().createPinCode(pinCodeAdapter);
        }

        @Override
        public boolean canPlayLocalMedia(LelinkServiceInfo info) {
            return LelinkSdkManager.getInstance().canPlayLocalMedia(info);
        }

        @Override
        public boolean canPlayScreen(LelinkServiceInfo info) {
            return LelinkSdkManager.getInstance().canPlayScreen(info);
        }

        @Override
        public void updatePCMData(int index, int length, int type, byte[] data, int channel, int seq) {
            // The PCM buffer and its index, length, type, channel and sequence values go to the
            // manager unchanged.
            LelinkSdkManager.getInstance().updatePCMData(index, length, type, data, channel, seq);
        }

        @Override
        public void setCloudMirrorPlayListener(CloudMirrorPlayCallback callback) {
            cloudMirrorCallback = callback;
            // The cloud mirror adapter is registered through setOption with a fixed code, not a
            // dedicated setter.
            LelinkSdkManager.getInstance().setOption(1179651, cloudMirrorAdapter);
        }

        @Override
        public void addCloudMirrorDevice(List<LelinkServiceInfo> infos) {
            SdkLog.info(TAG, "addCloudMirrorDevice");
            // Adds the given devices through the manager; events for them reach cloudMirrorAdapter
            // if it was registered.
            LelinkSdkManager.getInstance().addCloudMirrorDevice(infos);
        }

        @Override
        public void onAdShow(AdInfo adInfo, int elapsedSecond) {
            // Reports an ad display and its elapsed seconds from the client back to the manager.
            LelinkSdkManager.getInstance().onInteractiveAdShow(adInfo, elapsedSecond);
        }

        @Override
        public void onAdClosed(AdInfo adInfo, int totalSecond, int elapsedSecond) {
            // Reports the ad's total and elapsed seconds on close back to the manager.
            LelinkSdkManager.getInstance().onInteractiveAdClosed(adInfo, totalSecond, elapsedSecond);
        }

    };

    /**
     * Each forwarder checks for a stored callback and catches any Exception, so a failing remote
     * call is logged instead of propagating back into the manager.
     */
    public ICloudMirrorPlayListener cloudMirrorAdapter = new ICloudMirrorPlayListener() {
        @Override
        public void onCloudMirrorStart(boolean reconn, String userName, String disToken, String cdn,
                                       String hlsKey, String rate) {
            if (cloudMirrorCallback != null) {
                try {
                    cloudMirrorCallback.onCloudMirrorStart(reconn, userName, disToken, cdn, hlsKey, rate);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }

        @Override
        public void onCloudMirrorStop() {
            if (cloudMirrorCallback != null) {
                try {
                    cloudMirrorCallback.onCloudMirrorStop();
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }

        @Override
        public void onCloudMessage(long from, String content) {
            if (cloudMirrorCallback != null) {
                try {
                    cloudMirrorCallback.onCloudMessage(from, content);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }
    };

    /**
     * Forwards both the send and the reverse result, with type and message, to
     * relevantInfoCallback.
     */
    public IRelevantInfoListener relevantInfoAdapter = new IRelevantInfoListener() {
        @Override
        public void onSendRelevantInfoResult(int type, String message) {
            if (relevantInfoCallback != null) {
                try {
                    relevantInfoCallback.onSendRelevantInfoResult(type, message);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }

        @Override
        public void onReverseInfoResult(int type, String message) {
            if (relevantInfoCallback != null) {
                try {
                    relevantInfoCallback.onReverseInfoResult(type, message);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }
    };

    /**
     * Forwards only the ad-loaded event; ad show and close travel the other way, through the stub.
     */
    public InteractiveAdListener interactiveAdAdapter = new InteractiveAdListener() {
        @Override
        public void onAdLoaded(AdInfo adInfo) {
            if (interactiveAdCallback != null) {
                try {
                    interactiveAdCallback.onAdLoaded(adInfo);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }
    };

    /**
     * Passed to the manager on each createPinCode call; the result is dropped if no callback is
     * stored.
     */
    public ICreatePinCodeListener pinCodeAdapter = new ICreatePinCodeListener() {

        @Override
        public void onCreatePinCode(String pinCode) {
            if (pinCodeCallback != null) {
                try {
                    pinCodeCallback.onCreatePinCode(pinCode);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }

    };

    /**
     * Passed to the manager on each createShortUrl call, following the same null check and error
     * logging as the other adapters.
     */
    public ICreateShortUrlListener createShortUrlAdapter = new ICreateShortUrlListener() {
        @Override
        public void onCreateShortUrl(String shortUrl) {
            if (createShortUrlCallback != null) {
                try {
                    createShortUrlCallback.onCreateShortUrl(shortUrl);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }
    };

    /**
     * Shared by the NFC, pin-code and QR-code paths; the type argument goes to the client
     * unchanged.
     */
    public IParceResultListener parceResultAdapter = new IParceResultListener() {

        @Override
        public void onParceResult(int type, LelinkServiceInfo info) {
            if (parceResultCallback != null) {
                try {
                    parceResultCallback.onParceResult(type, info);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }
    };

    /**
     * Forwards connect results with their error code, and disconnects with their what and extra
     * values.
     */
    public IConnectListener connectAdapter = new IConnectListener() {
        @Override
        public void onConnect(LelinkServiceInfo serviceInfo, int errorCode) {
            if (connectStatusCallback != null) {
                try {
                    connectStatusCallback.onConnect(serviceInfo, errorCode);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }

        @Override
        public void onDisconnect(LelinkServiceInfo serviceInfo, int what, int extra) {
            if (connectStatusCallback != null) {
                try {
                    connectStatusCallback.onDisconnect(serviceInfo, what, extra);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }
    };

    /**
     * Unlike the other adapters, failures here go to printStackTrace rather than SdkLog.
     */
    public IDebugAVListener debugAVAdapter = new IDebugAVListener() {
        @Override
        public void onVideoCallback(long timestamp, int width, int height, int type, byte[] data) {
            if (debugAVCallback != null) {
                try {
                    debugAVCallback.onVideoCallback(timestamp, width, height, type, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onAudioCallback(long timestamp, int sampleRate, int channels, int type, byte[] data) {
            if (debugAVCallback != null) {
                try {
                    debugAVCallback.onAudioCallback(timestamp, sampleRate, channels, type, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Registered by setLelinkServiceInfoListener. It logs the result code, the list size and
     * whether a callback is stored before forwarding.
     */
    public IBrowseListener browseAdapter = new IBrowseListener() {
        @Override
        public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {
            // list must not be null here, because its size is read for the log line before the try
            // block.
            SdkLog.info(TAG, "sdk service device callback -- >   " + resultCode + "  " + list.size() + "  mBrowseResultListener is null " + (browseResultCallback == null));
            if (browseResultCallback != null) {
                try {
                    browseResultCallback.onResult(resultCode, list);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }
    };


    /**
     * Logs most events before forwarding them to playerCallback. onPositionUpdate and
     * onVolumeChanged forward without logging. Nothing is logged or forwarded while no callback is
     * stored.
     */
    public ILelinkPlayerListener playerAdapter = new ILelinkPlayerListener() {

        @Override
        public void onStart() {
            if (playerCallback != null) {
                try {
                    SdkLog.info(TAG, "onStart");
                    playerCallback.onStart();
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }

        // 播放pause
        @Override
        public void onPause() {
            if (playerCallback != null) {
                try {
                    SdkLog.info(TAG, "onPause");
                    playerCallback.onPause();
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }

        // 播放stop
        @Override
        public void onStop() {
            if (playerCallback != null) {
                try {
                    SdkLog.info(TAG, "onStop");
                    playerCallback.onStop();
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }

        // seek到N毫秒后成功
        @Override
        public void onSeekComplete(int currentPosition) {
            if (playerCallback != null) {
                try {
                    SdkLog.info(TAG, "onSeekComplete");
                    playerCallback.onSeekComplete(currentPosition);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }

        // 播放完毕
        @Override
        public void onCompletion() {
            if (playerCallback != null) {
                try {
                    SdkLog.info(TAG, "onCompletion");
                    playerCallback.onCompletion();
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }

        // 播放错误
        @Override
        public void onError(int what, int extra) {
            if (playerCallback != null) {
                try {
                    SdkLog.info(TAG, "onError " + what + "  " + extra);
                    playerCallback.onError(what, extra);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }

        // 播放时Loading
        @Override
        public void onLoading() {
            if (playerCallback != null) {
                try {
                    SdkLog.info(TAG, "onLoading");
                    playerCallback.onLoading();
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }

        // 播放消息
        @Override
        public void onInfo(int what, int extra) {
            if (playerCallback != null) {
                try {
                    SdkLog.info(TAG, "onInfo");
                    playerCallback.onInfo(what, extra);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }

        // The String-extra overload of onInfo maps to the remote callback's separately named
        // onInfo2.
        @Override
        public void onInfo(int what, String extra) {
            if (playerCallback != null) {
                try {
                    SdkLog.info(TAG, "onInfo2");
                    playerCallback.onInfo2(what, extra);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }

        // 更新当前的播放时间
        @Override
        public void onPositionUpdate(long duration, long position) {
            if (playerCallback != null) {
                try {
                    playerCallback.onPositionUpdate(duration, position);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }


        @Override
        public void onVolumeChanged(float percent) {
            if (playerCallback != null) {
                try {
                    playerCallback.onVolumeChanged(percent);
                } catch (Exception e) {
                    SdkLog.error(TAG, e);
                }
            }
        }
    };

    /**
     * Only stops the client; full release happens in onDestroy. Called before mirroring starts.
     */
    public void pauseMirrorProtocol() {
        if (mirrorProtocolClient != null) {
            mirrorProtocolClient.stop();
        }
    }

    public void startBrowse(boolean tcp, boolean qp) {
        // Rejects a call that comes less than 200 ms after the last accepted start. Rejected calls
        // do not move lastBrowseTime, so a burst of calls lets through the first one and then one
        // per 200 ms. lastBrowseTime starts at zero, so the first call always passes.
        if (System.currentTimeMillis() - lastBrowseTime < 200) {
            SdkLog.warn(TAG, "startBrowse ignore, too frequency");
            return;
        }
        // tcp and qp take effect only when a new thread is created. While the current thread is
        // alive, later calls reuse it and their flags are ignored.
        if (browseThread == null || !browseThread.isAlive()) {
            browseThread = new BrowseThread(tcp, qp);
            browseThread.start();
        }
        SdkLog.info(TAG, "startBrowse " + browseThread.isAlive());
        browseThread.startBrowse();
        lastBrowseTime = System.currentTimeMillis();
    }

    /**
     * Called only from audioStateAdapter when the encoder starts. Both branches attach a one-shot
     * broadcast carrying the close action, received by notificationReceiver. Below API 23 (M), or
     * when notifications are restricted below O, no notification is shown.
     */
    private void showForegroundNotification() {
        Intent intent = new Intent();
        intent.setAction(ACTION_NOTIFICATION_CLOSE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            String name = "演示通道";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            // Turns off lights, vibration, sound and badge, so the channel posts silently.
            mChannel.setSound(null, null);
            mChannel.setShowBadge(false);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID);
            builder.setAutoCancel(false);
            builder.setShowWhen(false);
            setNotificationIcon(builder);
            builder.setContentTitle(new String(titleBytes));
            builder.setChannelId(CHANNEL_ID);
            // VdsAgent hooks surround the PendingIntent creation, before and after.
            VdsAgent.onPendingIntentGetBroadcastBefore(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            // FLAG_ONE_SHOT lets the pending broadcast be sent only once; request code 0 matches
            // the other branch.
            PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            VdsAgent.onPendingIntentGetBroadcastAfter(this, 0, intent, PendingIntent.FLAG_ONE_SHOT, pi);
            Notification.Action action = new Notification.Action.Builder(null, closeActionLabel, pi).build();
            builder.addAction(action);
            // The process id serves as the notification id; startForeground requires a non-zero
            // id, and a pid is positive.
            startForeground(android.os.Process.myPid(), builder.build());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !DeviceCapability.isNotificationRestricted()) {
            Notification.Builder builder = new Notification.Builder(getApplicationContext());
            Notification noti = builder.build();
            builder.setAutoCancel(true);
            builder.setContentTitle(new String(titleBytes));
            noti.flags = Notification.FLAG_FOREGROUND_SERVICE;
            noti.defaults = Notification.DEFAULT_SOUND;
            setNotificationIcon(builder);
            VdsAgent.onPendingIntentGetBroadcastBefore(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            VdsAgent.onPendingIntentGetBroadcastAfter(this, 0, intent, PendingIntent.FLAG_ONE_SHOT, pi);
            Notification.Action action = new Notification.Action.Builder(null, closeActionLabel, pi).build();
            builder.addAction(action);
            startForeground(android.os.Process.myPid(), noti);
        }
    }

    /**
     * Icon and setSmallIcon(Icon) need API 23, and both callers reach this only in branches for M
     * and above. If the asset cannot be opened, the IOException is logged and a platform drawable
     * is used instead.
     */
    @TargetApi(23)
    private void setNotificationIcon(Notification.Builder builder) {
        Icon icon = null;
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(getAssets().open(new String(assetNameBytes)));
            icon = Icon.createWithBitmap(bitmap);
        } catch (IOException e) {
            SdkLog.error(TAG, e);
        }
        if (null != icon) {
            builder.setSmallIcon(icon);
            SdkLog.info(TAG, " local icon");
        } else {
            SdkLog.info(TAG, " phone icon");
            builder.setSmallIcon(android.R.drawable.presence_audio_busy);
        }
    }

    /**
     * Passing true also removes the foreground notification.
     */
    private void hideForegroundNotification() {
        stopForeground(true);
    }

    /**
     * Returns early when Session has debug timestamps off, or within 200 ms of the last accepted
     * start. A new bean is stored in Session and given to the new thread, so both share the same
     * instance. A live thread is reused with its existing bean.
     */
    public void startDebugTimestamp() {
        if (!Session.getInstance().getDebugTimestamp()) {
            return;
        }
        long time = System.currentTimeMillis();
        if (time - lastDebugTimestamp < 200) {
            return;
        }
        if (debugTimestampThread == null || !debugTimestampThread.isAlive()) {
            DebugTimestampBean bean = new DebugTimestampBean();
            Session.getInstance().setDebugTimestampBean(bean);
            debugTimestampThread = new DebugTimestampThread(bean);
            debugTimestampThread.start();
        }
        debugTimestampThread.startTimestamp();
        lastDebugTimestamp = System.currentTimeMillis();
    }

    /**
     * Like stopBrowse, this acts only more than 200 ms after the last accepted start; earlier
     * calls are dropped.
     */
    public void stopDebugTimestamp() {
        if (debugTimestampThread != null) {
            long time = System.currentTimeMillis();
            if ((time - lastDebugTimestamp) > 200) {
                debugTimestampThread.stopTimestamp();
            }
        }
    }

    /**
     * Registered in onCreate for the close action. It stops the mirror client (without releasing
     * it) and removes the foreground notification.
     */
    public class NotificationBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            SdkLog.info("NotificationBroadcastReceiver", "stop service");
            if (mirrorProtocolClient != null) {
                mirrorProtocolClient.stop();
            }
            LelinkSdkService.this.hideForegroundNotification();
        }
    }

    /**
     * Connects the mirror client's encoder lifecycle to the notification: encoder start shows it
     * and encoder exit hides it.
     */
    public AudioStateListener audioStateAdapter = new AudioStateListener() {
        @Override
        public void onStartEncoder() {
            LelinkSdkService.this.showForegroundNotification();
        }

        @Override
        public void onAudioEncoderExit() {
            LelinkSdkService.this.hideForegroundNotification();
        }

    };

}
