/*
 * Turns a video download request into a ready download description. When the detail's source id
 * equals 3, prepareDownload passes the info through unchanged. Otherwise it fetches download info
 * from the video API and runs it through a shared pipeline. That pipeline checks the network
 * result and rejects an empty or m3u/m3u8 play URL, then resolves a text response at that URL into
 * a final link and checks it again, reporting any error. The result is written back into the
 * caller's VideoDownloadInfo as detail, save directory, download URL and media file name.
 */
package com.torleren.util.videoDownloadHelp;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import android.content.Context;
import android.net.TrafficStats;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.base.app.ServiceLocator;
import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.VideoAndDownloadInfo;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.retrofitUtil.NetApiUtil;
import com.torleren.util.FileUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadPreparer {

    /**
     * Method references are built once as statics, so every request reuses the same checker,
     * resolver and transformer.
     */
    private static final Consumer<NetResult<VideoAndDownloadInfo>> playUrlChecker = DownloadPreparer::checkPlayUrl;

    private static final Function<NetResult<VideoAndDownloadInfo>, NetResult<VideoAndDownloadInfo>> playUrlResolver = DownloadPreparer::resolvePlayUrl;

    private static final SingleTransformer<NetResult<VideoAndDownloadInfo>, NetResult<VideoAndDownloadInfo>> playUrlPipeline = DownloadPreparer::applyPlayUrlPipeline;

    private static VideoDownloadInfo buildDownloadInfo(Context context, VideoDownloadInfo downloadDate, NetResult<VideoAndDownloadInfo> videoAndDownloadInfo) throws Exception {
        VideoAndDownloadInfo info = videoAndDownloadInfo.getContent();
        return fillDownloadInfo(context, downloadDate, info.getInfo(), info.getPlay());
    }

    /**
     * Throws IllegalStateException for an empty play URL and IllegalArgumentException for an m3u8
     * or m3u extension; the pipeline runs it before and after resolution because resolving can
     * replace the URL.
     */
    private static void checkPlayUrl(NetResult<VideoAndDownloadInfo> info) throws Exception {
        final String play = info.getContent().getPlay();
        if (TextUtils.isEmpty(play)) throw new IllegalStateException("视频下载地址不可用");
        final String fileExt = FileUtils.getExtension(info.getContent().getPlay());
        for (String s : new String[]{"m3u8", "m3u"}) {
            if (s.equals(fileExt)) {
                throw new IllegalArgumentException("要下载的视频类型不支持：" + fileExt);
            }
        }
    }

    private static NetResult<VideoAndDownloadInfo> resolvePlayUrl(final NetResult<VideoAndDownloadInfo> data) throws Exception {
        Response response = null;
        try {
            String play = data.getContent().getPlay();
            // Tags this thread's traffic for TrafficStats; the finally block clears the tag so it
            // does not carry over to later work on the same thread.
            TrafficStats.setThreadStatsTag((int) System.currentTimeMillis());
            Request request = new Request.Builder().url(play).build();
            response = ServiceLocator.getOkHttpClient().newCall(request).execute();
            // Only text responses are read; any other content type keeps the original play URL,
            // and a missing Content-Type defaults to empty, so it counts as non-text.
            if (response.header("Content-Type", "").startsWith("text/")) {
                String respString = response.body().string();
                // 截取响应文本中的 JSON 部分
                final int jsonStart = respString.indexOf('{');
                final int jsonEnd = respString.lastIndexOf('}');
                // Example: a body like cb({"data":{"l":"x"}}) is cut from the first '{' to the
                // last '}', and the string "x" under "l" in "data" becomes the new play URL; a
                // body with no braces keeps the old URL.
                if (jsonStart >= 0 && jsonEnd >= 0) {
                    respString = respString.substring(jsonStart, jsonEnd + 1);
                    play = new JSONObject(respString).getJSONObject("data").getString("l");
                }
            }
            data.getContent().setPlay(play);
        } catch (IOException | JSONException e) {
            throw new com.torleren.retrofitUtil.exception.DataParseException(e);
        } finally {
            if (response != null) {
                response.close();
            }
            TrafficStats.clearThreadStatsTag();
        }
        return data;
    }

    private static void reportError(Throwable throwable) throws Exception {
        NetApiUtil.handleError(null, throwable);
    }

    /**
     * Work runs on the io scheduler and results are delivered on the main thread. Any failure in
     * checkResult, either URL check or resolution is passed to NetApiUtil.handleError before it
     * reaches the subscriber.
     */
    private static SingleSource<NetResult<VideoAndDownloadInfo>> applyPlayUrlPipeline(Single<NetResult<VideoAndDownloadInfo>> upstream) {
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSuccess(NetApiUtil::checkResult)
                .doOnSuccess(playUrlChecker)
                .map(playUrlResolver)
                .doOnSuccess(playUrlChecker)
                .doOnError(DownloadPreparer::reportError)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static Single<VideoDownloadInfo> createDirectInfo(Context context, VideoDownloadInfo downloadDate) {
        return Single.just(downloadDate);
    }

    public static Single<VideoDownloadInfo> prepareDownload(Context context, VideoDownloadInfo downloadDate) {
        // This branch skips the network, so save directory, URL and file name are not filled in
        // here.
        if (downloadDate.getVideoDetailInfo().getSource_id() == 3) {
            return createDirectInfo(context, downloadDate);
        }
        return fetchDownloadInfo(context, downloadDate);
    }

    private static Single<VideoDownloadInfo> fetchDownloadInfo(final Context context, final VideoDownloadInfo downloadDate) {
        // The API call is keyed by the detail id, and map runs after the pipeline, so it only sees
        // URLs that passed both checks.
        return ServiceLocator.getVideoApi().getVideoDownloadInfoRx(downloadDate.getVideoDetailInfo().getId())
                .compose(playUrlPipeline)
                .map(result -> buildDownloadInfo(context, downloadDate, result));
    }

    private static VideoDownloadInfo fillDownloadInfo(
            @NonNull Context context,
            @NonNull VideoDownloadInfo info,
            @Nullable VideoDetailInfo detailInfo,
            @Nullable String playUrl
    ) {
        // Server detail replaces the local one when present; otherwise the existing detail is
        // kept, and a request with neither fails.
        if (detailInfo != null) info.setVideoDetailInfo(detailInfo);
        else detailInfo = info.getVideoDetailInfo();
        if (detailInfo == null)
            throw new IllegalArgumentException("下载信息中无法找到视频详情信息");

        info.setFileSaveDir(VideoDownloadUtil.getDownloadPath(context, detailInfo));
        info.setDownloadUrl(playUrl);
        // The file name is "1" plus the URL's extension: if getExtension yields mp4 the name is
        // 1.mp4, and with an empty extension it is just 1.
        final String downloadUrl = info.getDownloadUrl();
        final String suffix = FileUtils.getExtension(downloadUrl);
        info.setMediaFile("1" + (TextUtils.isEmpty(suffix) ? "" : ("." + suffix)));
        return info;
    }
}
