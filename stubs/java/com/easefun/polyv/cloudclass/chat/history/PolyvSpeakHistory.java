// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.history.PolyvSpeakHistory (the SDK is a vendor AAR that no registry serves):
// one said message of the room's history: its id, content, user, time and the message it quotes.

package com.easefun.polyv.cloudclass.chat.history;

public class PolyvSpeakHistory extends com.easefun.polyv.cloudclass.chat.PolyvChatEvent {
    private String id;
    private String content;
    private com.easefun.polyv.cloudclass.chat.PolyvChatUser user;
    private long time;
    private Quote quote;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public com.easefun.polyv.cloudclass.chat.PolyvChatUser getUser() {
        return user;
    }

    public void setUser(com.easefun.polyv.cloudclass.chat.PolyvChatUser user) {
        this.user = user;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Quote getQuote() {
        return quote;
    }

    public void setQuote(Quote quote) {
        this.quote = quote;
    }

    public static class Quote extends com.easefun.polyv.cloudclass.chat.PolyvChatEvent {
        private String content;
        private String nick;
        private String userId;
        private Object image;

        public String getContent() {
            return content;
        }

        public String getNick() {
            return nick;
        }

        public String getUserId() {
            return userId;
        }

        public Object getImage() {
            return image;
        }
    }
}
