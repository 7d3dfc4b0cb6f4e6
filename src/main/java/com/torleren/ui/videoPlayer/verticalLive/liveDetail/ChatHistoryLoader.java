/*
 * Fetches chat history for one live channel a page at a time and passes it to the caller as
 * LiveComment objects through HistoryCallback. The JSON is turned into Polyv adapter items on an
 * io thread, and on the main thread those items become comments. The page counter is the only
 * state that changes, and it grows by one after each successful load, so repeated calls move on to
 * later ranges. An empty result calls onEmpty but still flows on, ending in onCommentsLoaded with
 * an empty list. Errors are only logged.
 */
package com.torleren.ui.videoPlayer.verticalLive.liveDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.easefun.polyv.cloudclass.chat.event.PolyvEventHelper;
import com.easefun.polyv.cloudclass.chat.history.PolyvSpeakHistory;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.cloudclassdemo.watch.chat.adapter.PolyvChatListAdapter;
import com.easefun.polyv.commonui.utils.PolyvTextImageLoader;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBaseTransformer;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ConvertUtils;
import com.torleren.bean.live.LiveComment;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.lib_polyv.util.PolyvServer;
import com.torleren.util.LogDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description 加载历史记录， 获取历史数据，处理历史数据，逆序处理后通过callback返回给上层
 */
public class ChatHistoryLoader {

    private static final String TAG = "KW_VerticalLiveReplayHP";

    /**
     * 聊天的page大小
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 聊天的页面
     */
    private int page = 1;

    /**
     * Supplies the channel for the request and for the empty-channel check at subscription.
     */
    private final LiveDetailInfo liveDetailInfo;

    private final Context context;

    public ChatHistoryLoader(Context context, LiveDetailInfo liveDetailInfo) {
        this.liveDetailInfo = liveDetailInfo;
        this.context = context;
    }

    /**
     * Returns two lists, but only the first is filled. It holds the usable entries in reverse of
     * the array's order, because each one is inserted at index 0. Entries are dropped when they
     * are not objects, have no user object, have uid "2" or carry a content object.
     */
    private List<PolyvChatListAdapter.ChatTypeItem>[] convertHistory(JSONArray jsonArray, String userId) {
        List<PolyvChatListAdapter.ChatTypeItem> dataBeans = new ArrayList<>();
        List<PolyvChatListAdapter.ChatTypeItem> dataBeansNoPerformance = new ArrayList<>();
        int start = 0;
        // Up to PAGE_SIZE entries are all read, but in a longer array the last entry is left out:
        // 20 entries give end 20, and 21 entries also give end 20.
        int end = jsonArray.length() <= PAGE_SIZE ? jsonArray.length() : jsonArray.length() - 1;

        for (int i = start; i < end; i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            if (jsonObject != null) {
                String msgSource = jsonObject.optString("msgSource");
                JSONObject userJson = jsonObject.optJSONObject("user");
                //返回数据格式不正确
                if (userJson == null) {
                    continue;
                }
                String userType = userJson.optString("uid");
                JSONObject retweetedStatus = jsonObject.optJSONObject("content");
                if ("2".equals(userType) || retweetedStatus != null) {
                    continue;
                }
                // 转
                PolyvSpeakHistory chatImg = PolyvEventHelper.gson.fromJson(jsonObject.toString(), PolyvSpeakHistory.class);
                // 1 marks a message whose sender id equals the viewer id, 0 any other sender.
                int isSelfSend = userId.equals(chatImg.getUser().getUserId()) ? 1 : 0;
                // Entities are decoded before the text is turned into a 14dp span.
                chatImg.setObjects(PolyvTextImageLoader.messageToSpan(
                        replaceHtmlEntities(chatImg.getContent()),
                        ConvertUtils.dp2px(14),
                        false,
                        context
                ));

                // A quoted message without an image gets its text rendered as a 12dp span.
                if (chatImg.getQuote() != null && chatImg.getQuote().getImage() == null) {
                    chatImg.getQuote().setObjects(PolyvTextImageLoader.messageToSpan(chatImg.getQuote().getContent(),
                            ConvertUtils.dp2px(12), false, context));
                }


                dataBeans.add(0, new PolyvChatListAdapter.ChatTypeItem(chatImg, isSelfSend, "message"));

            }


        }

        return new List[]{dataBeans, dataBeansNoPerformance};
    }

    /**
     * Decodes the less-than, greater-than and yen entities, so "&lt;b&gt;" becomes "<b>".
     */
    private String replaceHtmlEntities(String str) {
        //将 小于号‘<’替换掉 保持标签正常显示
        str = str.replace("&lt;", "<");
        // Runs after the form with a semicolon, so "&lt;" becomes "<" rather than "<;"; a leftover
        // bare "&lt" is then decoded too.
        str = str.replace("&lt", "<");
        //将 大于号‘>’替换掉 保持标签正常显示
        str = str.replace("&gt;", ">");
        str = str.replace("&gt", ">");
        //将 ¥符号替换掉 保持标签正常显示
        str = str.replace("&yen;", "¥");
        str = str.replace("&yen", "¥");
        return str;
    }

    @SuppressLint("CheckResult")
    public void loadChatHistory(HistoryCallback callback) {
        // Page 1 requests 0 to 20, page 2 requests 21 to 40, and page 3 requests 41 to 60; the +1
        // only applies from page 2 on.
        int fromNum = (page - 1) * PAGE_SIZE;
        if (fromNum > 0) {
            fromNum = fromNum + 1;
        }

        // The literal 20 matches PAGE_SIZE; both must change together.
        int toNum = 20 * page;
        PolyvApiManager.getPolyvApichatApi()
                .getChatHistory(liveDetailInfo.getChannel(), fromNum, toNum, 1)
                .map(new Function<ResponseBody, JSONArray>() {
                    @Override
                    public JSONArray apply(ResponseBody responseBody) throws Exception {
                        // A body that is not a JSON array throws here and ends in the error
                        // consumer.
                        return new JSONArray(responseBody.string());
                    }
                })
                .compose(new PolyvRxBaseTransformer<JSONArray>())
                .map(new Function<JSONArray, JSONArray>() {
                    @Override
                    public JSONArray apply(JSONArray jsonArray) throws Exception {
                        // onEmpty runs on whatever thread this map runs on, not the main thread,
                        // and the empty array still goes on through the chain.
                        if (jsonArray.length() == 0) {
                            callback.onEmpty();
                        }
                        return jsonArray;
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<JSONArray, List<PolyvChatListAdapter.ChatTypeItem>[]>() {
                    @Override
                    public List<PolyvChatListAdapter.ChatTypeItem>[] apply(JSONArray jsonArray) throws Exception {
                        return convertHistory(jsonArray, PolyvServer.getViewerId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // If the channel or viewer id is empty, this exception ends the stream
                        // with an error, which the error consumer only logs.
                        if (TextUtils.isEmpty(liveDetailInfo.getChannel()) || TextUtils.isEmpty(PolyvServer.getViewerId())) {
                            throw new IllegalArgumentException("roomId or userId is empty");
                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<List<PolyvChatListAdapter.ChatTypeItem>[]>() {
                    @Override
                    public void accept(List<PolyvChatListAdapter.ChatTypeItem>[] lists) throws Exception {
                        List<PolyvSpeakHistory> speakHistories = new ArrayList<>();
                        // Only the first list from convertHistory is used.
                        for (PolyvChatListAdapter.ChatTypeItem adapterItem : lists[0]) {
                            if (adapterItem.object instanceof PolyvSpeakHistory) {
                                speakHistories.add((PolyvSpeakHistory) adapterItem.object);
                            }
                        }

                        List<LiveComment> commentList = new ArrayList<>();
                        for (PolyvSpeakHistory speakHistory : speakHistories) {
                            // A sender id such as "123_mid456" yields user id 123 and message id
                            // 456; if parsing fails, the entry is logged and skipped.
                            if (speakHistory.getUser().getUserId().contains("_mid")) {
                                try {
                                    String[] split = speakHistory.getUser().getUserId().split("_mid");
                                    int userId = Integer.parseInt(split[0]);
                                    int messageId = Integer.parseInt(split[1]);
                                    commentList.add(new LiveComment(0, userId, messageId,
                                            speakHistory.getUser().getNick(),
                                            speakHistory.getContent(),
                                            speakHistory.getTime(), speakHistory.getUser().getPic()));
                                } catch (Exception e) {
                                    LogDispatcher.error(TAG, "accept: " + speakHistory, e);
                                }
                            } else {
                                // Senders without "_mid" get 0 for both the user id and the
                                // message id.
                                commentList.add(new LiveComment(0, 0, 0,
                                        speakHistory.getUser().getNick(),
                                        speakHistory.getContent(),
                                        speakHistory.getTime(), speakHistory.getUser().getPic()));
                            }
                        }

                        // The page only moves forward on success, so a failed load can be retried
                        // on the same range.
                        page++;
                        // Reversing undoes the index-0 inserts in convertHistory, so the comments
                        // come out in the server's order.
                        Collections.reverse(commentList);
                        callback.onCommentsLoaded(commentList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the callback gets neither onCommentsLoaded nor onEmpty.
                        LogDispatcher.error(TAG, "loadChatHistory: ", throwable);
                    }
                });
    }
}
