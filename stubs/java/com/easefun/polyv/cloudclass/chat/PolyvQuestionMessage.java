// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.chat.PolyvQuestionMessage
// (the SDK is a vendor AAR that no registry serves): a question the viewer asks the teacher.
package com.easefun.polyv.cloudclass.chat;

public class PolyvQuestionMessage extends PolyvChatEvent {
    private final String questionMessage;

    public PolyvQuestionMessage(String questionMessage) {
        this.questionMessage = questionMessage;
    }

    public String getQuestionMessage() {
        return questionMessage;
    }
}
