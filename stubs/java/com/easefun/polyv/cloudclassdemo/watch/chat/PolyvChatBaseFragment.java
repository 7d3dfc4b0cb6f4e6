// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.cloudclassdemo.watch.chat.PolyvChatBaseFragment
// (the demo ships with the vendor SDK, which no registry serves): the base of the chat fragments: it
// takes the page's IPolyvHomeProtocol and chat manager when attached, and initCommonView() sets up the
// chat list (the layout's chat_message_list) with a PolyvChatListAdapter over chatTypeItems. Its
// events: ConnectStatus (the chat's connection status) and EventMessage (a room message, as posted on
// PolyvRxBus). Machine-made names the code uses: W0 = initCommonView, l1 = sendMessage, j =
// chatMessageList, k = chatListAdapter, q_2 = ConnectStatus, r_2 = EventMessage (a = message, b = event).
package com.easefun.polyv.cloudclassdemo.watch.chat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.watch.IPolyvHomeProtocol;
import com.easefun.polyv.cloudclassdemo.watch.chat.adapter.PolyvChatListAdapter;
import com.easefun.polyv.commonui.base.PolyvBaseFragment;
import com.easefun.polyv.commonui.widget.PolyvChatRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class PolyvChatBaseFragment extends PolyvBaseFragment {
    protected PolyvChatManager chatManager = PolyvChatManager.getInstance();
    protected PolyvChatRecyclerView chatMessageList;
    protected PolyvChatListAdapter chatListAdapter;
    protected List<PolyvChatListAdapter.ChatTypeItem> chatTypeItems = new ArrayList<>();
    protected IPolyvHomeProtocol homePresnter;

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
        chatListAdapter = new PolyvChatListAdapter(chatMessageList, chatTypeItems);
        if (chatMessageList != null) {
            chatMessageList.setLayoutManager(new LinearLayoutManager(getContext()));
            chatMessageList.setAdapter(chatListAdapter);
        }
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
}
