// Stand-in for the Polyv live cloud-class SDK's com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO (the SDK is a vendor AAR that no registry serves):
// a socket message as the chat stand-in hands it on the RxBus: its event and JSON text.

package com.easefun.polyv.cloudclass.model;

public class PolyvSocketMessageVO {
    private String event;
    private String message;

    public PolyvSocketMessageVO(String event, String message) {
        this.event = event;
        this.message = message;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
