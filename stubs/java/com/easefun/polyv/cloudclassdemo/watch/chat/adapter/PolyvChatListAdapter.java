// Stand-in for the Polyv cloud-class demo app's
// com.easefun.polyv.cloudclassdemo.watch.chat.adapter.PolyvChatListAdapter (the demo ships with the
// vendor SDK, which no registry serves): the chat list's adapter. Each item (ChatTypeItem: the message
// object, 0 received / 1 sent, its socket channel) is shown as one line of text: the span the app
// attached (objects[0]) or else the message's text.
package com.easefun.polyv.cloudclassdemo.watch.chat.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.cloudclass.chat.PolyvChatEvent;
import com.easefun.polyv.cloudclass.chat.PolyvLocalMessage;
import com.easefun.polyv.cloudclass.chat.PolyvQuestionMessage;
import com.easefun.polyv.cloudclass.chat.event.PolyvSpeakEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvTAnswerEvent;
import com.easefun.polyv.cloudclass.chat.history.PolyvSpeakHistory;
import com.easefun.polyv.commonui.widget.PolyvChatRecyclerView;

import java.util.List;

public class PolyvChatListAdapter extends RecyclerView.Adapter<PolyvChatListAdapter.Holder> {
    public static class ChatTypeItem {
        public Object object;
        public int type;
        public String socketListen;

        public ChatTypeItem(Object object, int type, String socketListen) {
            this.object = object;
            this.type = type;
            this.socketListen = socketListen;
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    private final List<ChatTypeItem> chatTypeItems;

    public PolyvChatListAdapter(PolyvChatRecyclerView recyclerView, List<ChatTypeItem> chatTypeItems) {
        this.chatTypeItems = chatTypeItems;
    }

    public List<ChatTypeItem> getChatTypeItems() {
        return chatTypeItems;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChatTypeItem item = chatTypeItems.get(position);
        holder.text.setGravity(item.type == 1 ? Gravity.END : Gravity.START);
        holder.text.setText(textOf(item.object));
    }

    static CharSequence textOf(Object object) {
        if (object instanceof PolyvChatEvent) {
            Object[] objects = ((PolyvChatEvent) object).getObjects();
            if (objects != null && objects.length > 0 && objects[0] instanceof CharSequence) {
                return (CharSequence) objects[0];
            }
        }
        if (object instanceof PolyvSpeakEvent) {
            List<String> values = ((PolyvSpeakEvent) object).getValues();
            return values == null || values.isEmpty() ? "" : values.get(0);
        }
        if (object instanceof PolyvLocalMessage) {
            return ((PolyvLocalMessage) object).getSpeakMessage();
        }
        if (object instanceof PolyvQuestionMessage) {
            return ((PolyvQuestionMessage) object).getQuestionMessage();
        }
        if (object instanceof PolyvTAnswerEvent) {
            return ((PolyvTAnswerEvent) object).getContent();
        }
        if (object instanceof PolyvSpeakHistory) {
            return ((PolyvSpeakHistory) object).getContent();
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return chatTypeItems.size();
    }
}
