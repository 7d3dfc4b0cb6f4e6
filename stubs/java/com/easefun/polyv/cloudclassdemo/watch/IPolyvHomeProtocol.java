// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.cloudclassdemo.watch.IPolyvHomeProtocol
// (the demo ships with the vendor SDK, which no registry serves): what a live page offers its chat
// fragments.
package com.easefun.polyv.cloudclassdemo.watch;

import android.view.ViewGroup;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;

public interface IPolyvHomeProtocol {
    void sendDanmu(CharSequence content);

    void addUnreadQuiz(int unreadCount);

    boolean isSelectedQuiz();

    void addUnreadChat(int unreadCount);

    boolean isSelectedChat();

    PolyvCommonVideoView<?, ?> getVideoView();

    String getSessionId();

    ViewGroup getImageViewerContainer();

    ViewGroup getChatEditContainer();

    PolyvChatManager getChatManager();

    void moveChatLocation(boolean downChat);

    void updatePaintStatus(boolean showPaint);
}
