// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.cloudclassdemo.watch.chat.PolyvChatBaseFragment
// (the demo ships with the vendor SDK, which no registry serves): the base of the chat fragments: it
// takes the page's IPolyvHomeProtocol and chat manager when attached, and initCommonView() sets up the
// chat list (the layout's chat_message_list) with a PolyvChatListAdapter over chatTypeItems and finds
// the input (et_talk); unread counts and tab checks go to the page. Subclasses keep their Rx work in
// disposables (disposed when the fragment is destroyed), the teacher's messages in teacherItems, and
// show short notices through toast. Its
// events: ConnectStatus (the chat's connection status) and EventMessage (a room message, as posted on
// PolyvRxBus).
package com.easefun.polyv.cloudclassdemo.watch.chat;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.watch.IPolyvHomeProtocol;
import com.easefun.polyv.cloudclassdemo.watch.chat.adapter.PolyvChatListAdapter;
import com.easefun.polyv.commonui.base.PolyvBaseFragment;
import com.easefun.polyv.commonui.utils.PolyvToast;
import com.easefun.polyv.commonui.widget.PolyvChatRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public abstract class PolyvChatBaseFragment extends PolyvBaseFragment {
    protected PolyvChatManager chatManager = PolyvChatManager.getInstance();
    protected PolyvChatRecyclerView chatMessageList;
    protected PolyvChatListAdapter chatListAdapter;
    protected List<PolyvChatListAdapter.ChatTypeItem> chatTypeItems = new ArrayList<>();
    protected IPolyvHomeProtocol homePresnter;
    protected EditText talk;
    protected CompositeDisposable disposables = new CompositeDisposable();
    protected List<PolyvChatListAdapter.ChatTypeItem> teacherItems = new ArrayList<>();
    protected PolyvToast toast = new PolyvToast();

    public static class ConnectStatus {
        public int status;
        public Throwable t;

        public ConnectStatus(int status, Throwable t) {
            this.status = status;
            this.t = t;
        }
    }

    public static class EventMessage {
        public String message;
        public String event;
        public String socketListen;

        public EventMessage(String message, String event, String socketListen) {
            this.message = message;
            this.event = event;
            this.socketListen = socketListen;
        }
    }

    public abstract void sendMessage();

    protected void initCommonView() {
        chatMessageList = findViewById(R.id.chat_message_list);
        talk = findViewById(R.id.et_talk);
        chatListAdapter = new PolyvChatListAdapter(chatMessageList, chatTypeItems);
        if (chatMessageList != null) {
            chatMessageList.setLayoutManager(new LinearLayoutManager(getContext()));
            chatMessageList.setAdapter(chatListAdapter);
        }
    }

    protected void hideSoftInputAndEmoList() {
        if (talk != null) {
            InputMethodManager imm = (InputMethodManager) talk.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(talk.getWindowToken(), 0);
            }
        }
    }

    protected void addUnreadQuiz(int unreadCount) {
        if (homePresnter != null) {
            homePresnter.addUnreadQuiz(unreadCount);
        }
    }

    protected boolean isSelectedQuiz() {
        return homePresnter != null && homePresnter.isSelectedQuiz();
    }

    protected void addUnreadChat(int unreadCount) {
        if (homePresnter != null) {
            homePresnter.addUnreadChat(unreadCount);
        }
    }

    protected boolean isSelectedChat() {
        return homePresnter != null && homePresnter.isSelectedChat();
    }

    @Override
    public void loadDataAhead() {
    }

    @Override
    public void loadDataDelay(boolean isFirst) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof IPolyvHomeProtocol) {
            homePresnter = (IPolyvHomeProtocol) context;
            PolyvChatManager manager = homePresnter.getChatManager();
            if (manager != null) {
                chatManager = manager;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
