// Stand-in for the Polyv live cloud-class SDK's
// com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent (the SDK is a
// vendor AAR that no registry serves): the listeners of a video view.
package com.easefun.polyv.businesssdk.api.common.player.listener;

public interface IPolyvVideoViewListenerEvent {
    interface OnPreparedListener {
        void onPreparing();

        void onPrepared();
    }

    interface OnPPTShowListener {
        void showPPTView(int visibility);

        void showNoPPTLive(boolean noLive);
    }

    interface OnErrorListener {
        void onError(int what, int extra);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnVideoPlayListener {
        void onPlay(boolean isFirst);
    }
}
