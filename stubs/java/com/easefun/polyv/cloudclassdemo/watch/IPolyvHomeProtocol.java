// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.cloudclassdemo.watch.IPolyvHomeProtocol
// (the demo ships with the vendor SDK, which no registry serves): what a live page offers its chat
// fragments. The code names it by the machine-made name cloudclassdemo.watch.a_2, with U = sendDanmu,
// N = addUnreadQuiz, g0 = isSelectedQuiz, j0 = addUnreadChat, m = isSelectedChat, B =
// getImageViewerContainer, d0 = getChatEditContainer, Z = getChatManager, e = moveChatLocation,
// c0 = updatePaintStatus.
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
