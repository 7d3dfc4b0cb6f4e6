/*
 * Shows a private question-and-answer chat built on the shared chat fragment, its adapter and its
 * item lists. After the view is created, a timer starts loadHistory, which fetches the channel's
 * signed question records, keeps the ones tied to the current user type, converts them into chat
 * items and prepends them to the list. Live bus events add teacher answers addressed to this
 * viewer and raise a relogin tip. Sent text goes out as questions and is appended locally once the
 * chat manager accepts it. loadDataAhead must bind progressBar before any load callback hides it,
 * and every subscription is kept in disposables.
 */
package com.torleren.lib_polyvplayer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyv.cloudclass.chat.PolyvQuestionMessage;
import com.easefun.polyv.cloudclass.chat.event.PolyvEventHelper;
import com.easefun.polyv.cloudclass.chat.event.PolyvReloginEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvSpeakEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvTAnswerEvent;
import com.easefun.polyv.cloudclass.chat.history.PolyvChatImgHistory;
import com.easefun.polyv.cloudclass.chat.history.PolyvSpeakHistory;
import com.easefun.polyv.cloudclassdemo.watch.chat.PolyvChatBaseFragment;
import com.easefun.polyv.cloudclassdemo.watch.chat.adapter.PolyvChatListAdapter;
import com.easefun.polyv.commonui.base.PolyvBaseActivity;
import com.easefun.polyv.commonui.utils.PolyvTextImageLoader;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBaseTransformer;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.LiveQuestionChatRecordingModel;
import com.torleren.bean.LiveQuestionChatRecordingSection;
import com.torleren.lib_polyv.util.PolyvServer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class PolyvChatPrivateFragment extends PolyvChatBaseFragment {

    /**
     * Bound in initCommonView and hidden by the load paths; it stays null until then.
     */
    public ProgressBar progressBar;

    /**
     * Counts failed loads across calls and is never reset: the first and second failures retry and
     * the third hides the spinner and stops.
     */
    private int retryCount = 0;
    /**
     * Only incremented after each successful load; the request itself always asks for begin 0 to
     * end -1.
     */
    public int pageIndex = 1;


    public class PrivateChatPlaceholder {
    }

    /**
     * Cleared and refilled on each response, then serialized back to JSON for the item parser.
     */
    public List<LiveQuestionChatRecordingSection> recordingSections = new ArrayList<>();

    /**
     * isRecord chooses where the list scrolls after prepending: true scrolls to the last item,
     * false scrolls to the top.
     */
    public void loadHistory(boolean isRecord) {
        // 拉取答疑记录，按用户过滤后转为聊天列表
        String timestamp = System.currentTimeMillis() + "";
        // The pipeline fetches, filters with Gson, checks for an empty result, parses to chat
        // items on the io scheduler, then inserts them on the main thread.
        disposables.add(
                ChatApiFactory.createApi().getQuestions(PolyvServer.getChatDomain(), ChatSignUtils.APP_ID, timestamp, ChatSignUtils.generateSign(timestamp), 0, -1)
                        .map(new Function<ResponseBody, JSONArray>() {
                            @Override
                            public JSONArray apply(@NonNull ResponseBody responseBody) throws Exception {
                                Gson gson = new Gson();
                                // The body can be read only once; if getData() returns null, the
                                // loop throws and the error consumer's retry path runs.
                                LiveQuestionChatRecordingModel recordingModel = gson.fromJson(responseBody.string(), LiveQuestionChatRecordingModel.class);
                                List<LiveQuestionChatRecordingSection> listData = recordingModel.getData();
                                recordingSections.clear();
                                // A section with no s_userId is kept when its user ID contains the
                                // user type; otherwise either ID may contain it. For example, with
                                // type "abc", user "x_abc" and empty s_userId it is kept, while
                                // user "t2" with s_userId "t1" is dropped.
                                for (LiveQuestionChatRecordingSection section : listData) {
                                    if (section.getS_userId() == null || section.getS_userId().isEmpty()) {
                                        if (section.getUser().getUserId().contains(PolyvServer.getUserType())) {
                                            recordingSections.add(section);
                                        }
                                    } else {
                                        if (section.getS_userId().contains(PolyvServer.getUserType()) || section.getUser().getUserId().contains(PolyvServer.getUserType())) {
                                            recordingSections.add(section);
                                        }
                                    }
                                }
                                // Converting to a JSONArray lets parseHistoryMessages read raw
                                // fields such as msgSource, user.uid and content.
                                String s = gson.toJson(recordingSections);
                                return new JSONArray(s);
                            }
                        })
                        .compose(new PolyvRxBaseTransformer<JSONArray>())
                        // 中间处理：数据的长度
                        .map(new Function<JSONArray, JSONArray>() {
                            @Override
                            public JSONArray apply(@NonNull JSONArray jsonArray) throws Exception {
                                /*** 没有历史记录时，隐藏掉loading */
                                if (jsonArray.length() <= 0) {
                                    progressBar.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(progressBar, View.GONE);
                                }

                                return jsonArray;
                            }
                        })
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        // 中间处理：解析与分类
                        .map(new Function<JSONArray, List<PolyvChatListAdapter.ChatTypeItem>[]>() {
                            @Override
                            public List<PolyvChatListAdapter.ChatTypeItem>[] apply(@NonNull JSONArray jsonArray) throws Exception {
                                return parseHistoryMessages(jsonArray, PolyvServer.getViewerId());
                            }
                        })
                        // 请求完成，准备进展
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        })
                        // 处理完毕的回调
                        .subscribe(new Consumer<List<PolyvChatListAdapter.ChatTypeItem>[]>() {
                            @Override
                            public void accept(@NonNull List<PolyvChatListAdapter.ChatTypeItem>[] lists) throws Exception {
                                // isBack true prepends the parsed history ahead of the existing
                                // items.
                                insertHistoryLists(lists, isRecord, true);
                                pageIndex++;
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // 加载多次后，不再加载更多 ..
                                retryCount++;
                                if (retryCount == 3) {
                                    progressBar.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(progressBar, View.GONE);
                                } else {
                                    // Each retry starts at once with isRecord true, whatever value
                                    // the failed call used.
                                    loadHistory(true);
                                }
                            }
                        })
        );
    }

    /**
     * The timer emits once after delayMs and then starts the load on the main thread. It hides the
     * spinner right after starting the request rather than waiting for the response. Keeping it in
     * disposables lets clearing them cancel a pending load.
     */
    private void loadHistoryDelayed(long delayMs) {
        disposables.add(Observable.timer(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long along) throws Exception {
                        loadHistory(true);
                        progressBar.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(progressBar, View.GONE);
                    }
                }));
    }

    @Override
    public void initCommonView() {
        // Bound before the base setup so progressBar exists before any load or event callback
        // touches it.
        progressBar = (ProgressBar) findViewById(R.id.pb_wait);
        super.initCommonView();
    }

    @Override
    public void sendMessage() {
        // Routes the send action to question posting, so this screen never sends ordinary public
        // speech.
        sendQuestion();
    }

    /**
     * 发言与互动分离
     * 发言相关内容过滤掉。
     */
    private void removeItemById(List<PolyvChatListAdapter.ChatTypeItem> removeList, String id, boolean isHistory, boolean emitEvent) {
        for (int i = 0; i < removeList.size(); i++) {
            PolyvChatListAdapter.ChatTypeItem chatMessage = removeList.get(i);
            Object speakEvent = chatMessage.object;
            if (speakEvent instanceof PolyvSpeakEvent) {
                if (id.equals(((PolyvSpeakEvent) speakEvent).getId())) {
                    removeList.remove(chatMessage);
                    if (emitEvent) {
                        if (isHistory) {
                            chatListAdapter.notifyItemRemoved(i);
                        } else {
                            chatListAdapter.notifyItemRemoved(i);
                        }
                    }
                    return;
                }
            } else if (speakEvent instanceof PolyvSpeakHistory) {
                if (id.equals(((PolyvSpeakHistory) speakEvent).getId())) {
                    removeList.remove(chatMessage);
                    if (emitEvent) {
                        if (isHistory) {
                            chatListAdapter.notifyItemRemoved(i);
                        } else {
                            chatListAdapter.notifyItemRemoved(i);
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * A null or empty ID is ignored; otherwise each of the two lists loses at most one matching
     * item.
     */
    private void removeMessageById(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        removeItemById(chatTypeItems, id, false, true);
        removeItemById(teacherItems, id, true, true);
    }

    /**
     * Whitespace-only input is rejected, though accepted text is sent untrimmed. A positive result
     * from sendQuestionMessage means success; any other value is shown in the failure toast.
     */
    private void sendQuestion() {
        int result = 0;
        String message = talk.getText().toString();
        if (message.trim().length() == 0) {
            // 只发送掉前后的空格，就是全部空格，所以不发送
            toast.makeText(getContext(), "发送内容不能为空！", Toast.LENGTH_SHORT).show(true);
        } else {
            PolyvQuestionMessage polyvQuestionMessage = new PolyvQuestionMessage(message);
            result = chatManager.sendQuestionMessage(polyvQuestionMessage);
            if (result > 0) {
                talk.setText("");
                hideSoftInputAndEmoList();
                // Converts the text to spans at 14dp before the item is added, the same way
                // history items are rendered.
                polyvQuestionMessage.setObjects(PolyvTextImageLoader.messageToSpan(polyvQuestionMessage.getQuestionMessage(), ConvertUtils.dp2px(14), false, getContext()));
                // Type 1 marks the item as the viewer's own, matching the isMe ? 1 : 0 rule used
                // when parsing history.
                chatListAdapter.getChatTypeItems().add(new PolyvChatListAdapter.ChatTypeItem(polyvQuestionMessage, 1, "message"));
                chatListAdapter.notifyItemInserted(chatListAdapter.getItemCount() - 1);
                chatMessageList.scrollToPosition(chatListAdapter.getItemCount() - 1);
            } else {
                toast.makeText(getContext(), "发送失败：" + result, Toast.LENGTH_SHORT).show(true);
            }
        }
    }

    /**
     * Returns two lists, but the second is never filled here, so insertHistoryLists always uses
     * its lists[0] branches for these results.
     */
    private List<PolyvChatListAdapter.ChatTypeItem>[] parseHistoryMessages(JSONArray jsonArray, String viewerId) {
        List<PolyvChatListAdapter.ChatTypeItem> insertHistoryList1 = new ArrayList<>();
        List<PolyvChatListAdapter.ChatTypeItem> insertHistoryList2 = new ArrayList<>();
        int length = jsonArray.length();
        // Each kept item is inserted at index 0, which reverses the order: records [a, b, c]
        // become [c, b, a].
        for (int i = 0; i < length; i++) {
            JSONObject historyItem = jsonArray.optJSONObject(i);
            if (historyItem != null) {
                String msgSource = historyItem.optString("msgSource");
                // Any item with a msgSource is handled only as an image when that value is
                // "chatImg"; every other source is skipped.
                if (!TextUtils.isEmpty(msgSource)) {
                    if ("chatImg".equals(msgSource)) {
                        // chatImg是图片消息
                        PolyvChatImgHistory polyvChatImgHistory = PolyvEventHelper.gson.fromJson(historyItem.toString(), PolyvChatImgHistory.class);
                        boolean isMe = viewerId.equals(polyvChatImgHistory.getUser().getUserId());
                        insertHistoryList1.add(0, new PolyvChatListAdapter.ChatTypeItem(polyvChatImgHistory, isMe ? 1 : 0, "message"));
                    }
                    continue;
                }

                // Items with no user, with uid "1" (admin) or "2" (lecturer), or with a content
                // object are skipped. The remainder are parsed as plain speech history.
                JSONObject userJson = historyItem.optJSONObject("user");
                if (userJson == null) {
                    continue;
                }
                String userId = userJson.optString("uid");
                // filter other msg.
                // 1 管理员 2 讲师
                if ("1".equals(userId) || "2".equals(userId)) {
                    continue;
                }
                JSONObject content = historyItem.optJSONObject("content");
                // 是新的消息体？
                if (content != null) {
                    continue;
                }


                PolyvSpeakHistory polyvSpeakHistory = PolyvEventHelper.gson.fromJson(historyItem.toString(), PolyvSpeakHistory.class);
                boolean isMe = viewerId.equals(polyvSpeakHistory.getUser().getUserId());
                polyvSpeakHistory.setObjects(PolyvTextImageLoader.messageToSpan(polyvSpeakHistory.getContent(), ConvertUtils.dp2px(14), false, getContext()));
                insertHistoryList1.add(0, new PolyvChatListAdapter.ChatTypeItem(polyvSpeakHistory, isMe ? 1 : 0, "message"));
            }
        }

        /*** 历史消息收到，说明加载完了，隐藏掉标题栏的loading */
        progressBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(progressBar, View.GONE);
        // Builds a raw generic array, which is unchecked but matches the declared return type.
        return new List[]{insertHistoryList1, insertHistoryList2};
    }

    /**
     * The prepend path notifies a range starting at 0, sized by lists[1] if it has items and by
     * lists[0] otherwise; five prepended items notify (0, 5). The append path records the old last
     * index before adding, notifies after it, and raises the unread quiz count when the quiz tab
     * is not selected.
     */
    private void insertHistoryLists(List<PolyvChatListAdapter.ChatTypeItem>[] lists, boolean isRecord, boolean isBack) {
        if (isBack) {
            chatTypeItems.addAll(0, lists[0]);
            teacherItems.addAll(0, lists[1]);
            if (lists[1].size() > 0) {
                chatListAdapter.notifyItemRangeInserted(0, lists[1].size());
                chatMessageList.scrollToPosition(isRecord ? chatListAdapter.getItemCount() - 1 : 0);
            } else if (lists[0].size() > 0) {
                chatListAdapter.notifyItemRangeInserted(0, lists[0].size());
                chatMessageList.scrollToPosition(isRecord ? chatListAdapter.getItemCount() - 1 : 0);
            }
        } else {
            int oldBottomPosition = chatListAdapter.getItemCount() - 1;
            chatTypeItems.addAll(lists[0]);
            teacherItems.addAll(lists[1]);
            if (lists[1].size() > 0) {
                if (lists[1].size() > 1) {
                    chatListAdapter.notifyItemRangeInserted(oldBottomPosition + 1, chatListAdapter.getItemCount() - 1);
                } else {
                    chatListAdapter.notifyItemInserted(chatListAdapter.getItemCount() - 1);
                }
                chatMessageList.scrollToBottomOrShowMore(lists[1].size());
                if (!isSelectedQuiz()) {
                    addUnreadQuiz(lists[1].size());
                }
            } else if (lists[0].size() > 0) {
                if (lists[0].size() > 1) {
                    chatListAdapter.notifyItemRangeInserted(oldBottomPosition + 1, chatListAdapter.getItemCount() - 1);
                } else {
                    chatListAdapter.notifyItemInserted(chatListAdapter.getItemCount() - 1);
                }
                chatMessageList.scrollToBottomOrShowMore(lists[0].size());
                if (!isSelectedQuiz()) {
                    addUnreadQuiz(lists[0].size());
                }
            }
        }
        // The spinner is hidden even when both lists were empty.
        progressBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(progressBar, View.GONE);
    }

    /**
     * Only T_ANSWER events whose s_userId equals this viewer's ID reach the list, as other users'
     * items with type 0. RELOGIN schedules a tip shown only when the event's user is this viewer,
     * and other event names are ignored. The error consumer ends the subscription, so no further
     * events arrive after it runs.
     */
    private void subscribeRxEvents() {
        disposables.add(
                PolyvRxBus.get().toObservable(PolyvChatBaseFragment.EventMessage.class)
                        .subscribe(new Consumer<PolyvChatBaseFragment.EventMessage>() {
                            @Override
                            public void accept(final PolyvChatBaseFragment.EventMessage rxEvent) throws Exception {
                                PolyvTAnswerEvent event = null;
                                int listType = -1;
                                switch (rxEvent.event) {
                                    case "T_ANSWER":
                                        event = PolyvEventHelper.getEventObject(PolyvTAnswerEvent.class, rxEvent.message, rxEvent.event);
                                        if (event != null && PolyvServer.getViewerId().equals(event.getS_userId())) {
                                            event.setObjects(PolyvTextImageLoader.messageToSpan(event.getContent(), ConvertUtils.dp2px(14), false, getContext()));
                                            listType = 0;
                                        } else {
                                            event = null;
                                        }
                                        break;
                                    case "RELOGIN":
                                        final PolyvReloginEvent reloginEvent = PolyvEventHelper.getEventObject(PolyvReloginEvent.class, rxEvent.message, rxEvent.event);
                                        if (reloginEvent != null) {
                                            // The viewer check and the dialog run on the main
                                            // thread, and keeping the Disposable in disposables
                                            // lets clearing them cancel a pending tip.
                                            disposables.add(AndroidSchedulers.mainThread().createWorker().schedule(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (PolyvServer.getViewerId().equals(reloginEvent.getUser().getUserId())) {
                                                        PolyvBaseActivity.showReloginTip(getActivity(), reloginEvent.getChannelId(), "该账号已在其他设备登录！");
                                                    }
                                                }
                                            }));
                                        }
                                        break;
                                    default:
                                        break;
                                }

                                // listType is set only for accepted answers, so only those are
                                // appended; the unread chat count grows when the chat tab is not
                                // selected.
                                if (event != null && listType != -1) {
                                    chatListAdapter.getChatTypeItems().add(new PolyvChatListAdapter.ChatTypeItem(event, listType, "message"));
                                    chatListAdapter.notifyItemInserted(chatListAdapter.getItemCount() - 1);
                                    chatMessageList.scrollToBottomOrShowMore(1);
                                    if (!isSelectedChat()) {
                                        addUnreadChat(1);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                toast.makeText(getContext(), "聊天室异常，无法接收信息！\n" + throwable.getMessage(), Toast.LENGTH_LONG).show(true);
                            }
                        })
        );
    }

    private void initOptionalViews() {

    }

    @Override
    public void loadDataAhead() {
        super.loadDataAhead();
        initCommonView();
        initOptionalViews();
        // 订阅事件
        subscribeRxEvents();
    }

    @Override
    public int layoutId() {
        return R.layout.polyv_fragment_personchat;
    }

    /**
     * After the view is created, the question history is loaded with a delay.
     *
     * @param view               The created view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The history load is not started here; the timer below starts it once the delay elapses.
        super.onViewCreated(view, savedInstanceState);
        // 延迟加载答疑 ...
        loadHistoryDelayed(1666);
    }
}
