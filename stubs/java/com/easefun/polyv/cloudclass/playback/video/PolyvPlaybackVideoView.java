// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView
// (the SDK is a vendor AAR that no registry serves): the recording's video view, a plain player (see
// PolyvCommonVideoView) of <server>vod/<the params' "vid" option> on the stand-in server.
package com.easefun.polyv.cloudclass.playback.video;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams;
import com.easefun.polyv.cloudclass.model.PolyvLiveChannelVO;
import com.easefun.polyv.foundationsdk.net.PolyvRetrofitHelper;

public class PolyvPlaybackVideoView extends PolyvCommonVideoView<PolyvBaseVideoParams, PolyvLiveChannelVO> {
    private PolyvLiveChannelVO modleVO;

    public PolyvPlaybackVideoView(Context context) {
        super(context);
    }

    public PolyvPlaybackVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String sourceOf(PolyvBaseVideoParams params) {
        String vid = String.valueOf(params.getOption("vid"));
        modleVO = new PolyvLiveChannelVO(null, vid);
        return PolyvRetrofitHelper.server() + "vod/" + vid;
    }

    @Override
    public PolyvLiveChannelVO getModleVO() {
        return modleVO;
    }
}
