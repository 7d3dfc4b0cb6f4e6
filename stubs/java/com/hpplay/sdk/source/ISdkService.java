// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.ISdkService (the SDK is a
// vendor AAR that no registry serves): the binder interface between LelinkSourceSDK and the SDK's
// LelinkSdkService. The stand-in runs the service in the app's own process, so ISdkServiceStub is a
// local Binder with no marshalling: asInterface returns the service's own stub, and null for a
// binder from another process.
package com.hpplay.sdk.source;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public interface ISdkService extends IInterface {
    String DESCRIPTOR = "com.hpplay.sdk.source.ISdkService";

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void seekTo(int seek) throws RemoteException;

    void stopPlay() throws RemoteException;

    void setVolume(int volume) throws RemoteException;

    void addVolume() throws RemoteException;

    void subVolume() throws RemoteException;

    void startMirrorForPlayerInfo(LelinkPlayerInfo info) throws RemoteException;

    void startPlayMediaForPlayerInfo(LelinkPlayerInfo info) throws RemoteException;

    void connect(LelinkServiceInfo serviceInfo) throws RemoteException;

    boolean disConnect(LelinkServiceInfo serviceInfo) throws RemoteException;

    List<LelinkServiceInfo> getConnectInfos() throws RemoteException;

    void startPlayMediaImmed(LelinkServiceInfo serviceInfo, String url, int type, boolean isLocalH5Resource) throws RemoteException;

    void startPlayMedia(String id, int type, boolean isLocalH5Resource) throws RemoteException;

    void stopBrowse() throws RemoteException;

    void browse(boolean tcp, boolean qp) throws RemoteException;

    void setLelinkServiceInfoListener(BrowseResultCallback listener) throws RemoteException;

    void setConnectStatusListener(ConnectStatusCallback listener) throws RemoteException;

    void setLelinkPlayListenerListener(LelinkPlayCallback listener) throws RemoteException;

    boolean setLelinkServiceInfoOption(int api, LelinkServiceInfo info) throws RemoteException;

    void setDebugMode(boolean debugMode) throws RemoteException;

    void addNfcTagToLelinkServiceInfo(Intent intent) throws RemoteException;

    boolean writeDeviceInfoToNfcCard(Intent intent, String json) throws RemoteException;

    void setOption(int api, String[] value) throws RemoteException;

    void setSystemApp(boolean isSystemApp) throws RemoteException;

    int getOption(int api) throws RemoteException;

    String getSDKInfos(int api) throws RemoteException;

    void addPinCodeToLelinkServiceInfo(String pinCode) throws RemoteException;

    void addQRCodeToLelinkServiceInfo(String code) throws RemoteException;

    void startOnlineCheck(OnlineCheckCallback callback, List<LelinkServiceInfo> infos) throws RemoteException;

    void initSdkWithUserId(String appID, String secretKey, String lelinkUUid, String development, String userId) throws RemoteException;

    void setLogCallback(LogCallback callback) throws RemoteException;

    void setAuthListener(AuthCallback callback) throws RemoteException;

    void setRelevantInfoListener(RelevantInfoCallback callback) throws RemoteException;

    void setInteractiveListener(InteractiveAdCallback callback) throws RemoteException;

    void setCreatePinCodeListener(PinCodeCallback callback) throws RemoteException;

    void setParceResultListener(ParceResultCallback callback) throws RemoteException;

    void setCreateShortUrlListener(CreateShortUrlCallback callback) throws RemoteException;

    void setDebugAVListener(DebugAVCallback callback) throws RemoteException;

    void setDebugTimestamp(boolean debug) throws RemoteException;

    void multiMirrorControl(boolean enable, List<LelinkServiceInfo> infos) throws RemoteException;

    void createShortUrl() throws RemoteException;

    void createPinCode() throws RemoteException;

    boolean canPlayLocalMedia(LelinkServiceInfo info) throws RemoteException;

    boolean canPlayScreen(LelinkServiceInfo info) throws RemoteException;

    void updatePCMData(int index, int length, int type, byte[] data, int channel, int seq) throws RemoteException;

    void setCloudMirrorPlayListener(CloudMirrorPlayCallback callback) throws RemoteException;

    void addCloudMirrorDevice(List<LelinkServiceInfo> infos) throws RemoteException;

    void onAdShow(AdInfo adInfo, int elapsedSecond) throws RemoteException;

    void onAdClosed(AdInfo adInfo, int totalSecond, int elapsedSecond) throws RemoteException;

    abstract class ISdkServiceStub extends Binder implements ISdkService {
        public ISdkServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISdkService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISdkService ? (ISdkService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
