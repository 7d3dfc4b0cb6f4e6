// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
// (the SDK is a vendor AAR that no registry serves): the live video view, a plain player (see
// PolyvCommonVideoView) of <server>live/<channelId> on the stand-in server (PolyvRetrofitHelper.server()).
// A channel that can't be played (e.g. the server answers 404: no live) reports onNoLiveAtPresent; the
// end of the stream reports onLiveEnd. While attached it listens to the room's chat for
// OPEN_MICROPHONE messages ({"status":"open"|"close", "type":"video"|"audio"}) and reports
// showMicPhoneLine(VISIBLE or INVISIBLE); the type is kept as the link-mic type.
package com.easefun.polyv.cloudclass.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.model.video.PolyvCloudClassVideoParams;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener;
import com.easefun.polyv.cloudclass.model.PolyvLiveChannelVO;
import com.easefun.polyv.cloudclass.video.api.IPolyvCloudClassListenerEvent;
import com.easefun.polyv.foundationsdk.net.PolyvRetrofitHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class PolyvCloudClassVideoView extends PolyvCommonVideoView<PolyvCloudClassVideoParams, PolyvLiveChannelVO> {
    private IPolyvCloudClassListenerEvent.OnNoLiveAtPresentListener noLiveListener;
    private IPolyvCloudClassListenerEvent.MicroPhoneListener microPhoneListener;
    private PolyvLiveChannelVO modleVO;
    private String linkMicType;
    private boolean mainScreenOpen = true;

    private final PolyvNewMessageListener micListener = new PolyvNewMessageListener() {
        @Override
        public void onNewMessage(String message, String event) {
            if (!"OPEN_MICROPHONE".equals(event) || message == null) {
                return;
            }
            try {
                JsonObject json = JsonParser.parseString(message).getAsJsonObject();
                if (json.has("type")) {
                    linkMicType = json.get("type").getAsString();
                }
                boolean open = json.has("status") && "open".equals(json.get("status").getAsString());
                if (microPhoneListener != null) {
                    microPhoneListener.showMicPhoneLine(open ? View.VISIBLE : View.INVISIBLE);
                }
            } catch (RuntimeException ignored) {
                // not a microphone message
            }
        }

        @Override
        public void onDestroy() {
        }
    };

    public PolyvCloudClassVideoView(Context context) {
        super(context);
    }

    public PolyvCloudClassVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvCloudClassVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String sourceOf(PolyvCloudClassVideoParams params) {
        modleVO = new PolyvLiveChannelVO(params.getChannelId(), params.getChannelId());
        return PolyvRetrofitHelper.server() + "live/" + params.getChannelId();
    }

    @Override
    protected void onSourceError(int what, int extra) {
        if (noLiveListener != null) {
            noLiveListener.onNoLiveAtPresent();
        }
    }

    @Override
    protected void onSourceEnd() {
        if (noLiveListener != null) {
            noLiveListener.onLiveEnd();
        }
    }

    @Override
    public PolyvLiveChannelVO getModleVO() {
        return modleVO;
    }

    public void setOnNoLiveAtPresentListener(IPolyvCloudClassListenerEvent.OnNoLiveAtPresentListener listener) {
        noLiveListener = listener;
    }

    public void setMicroPhoneListener(IPolyvCloudClassListenerEvent.MicroPhoneListener listener) {
        microPhoneListener = listener;
    }

    public String getLinkMicType() {
        return linkMicType;
    }

    public void setLinkType(String linkMicType) {
        this.linkMicType = linkMicType;
    }

    /** Whether the teacher's camera (the main screen) is open. */
    public void updateMainScreenStatus(boolean open) {
        mainScreenOpen = open;
    }

    public boolean isMainScreenOpen() {
        return mainScreenOpen;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        PolyvChatManager.getInstance().addNewMessageListener(micListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        PolyvChatManager.getInstance().removeNewMessageListener(micListener);
        super.onDetachedFromWindow();
    }
}
