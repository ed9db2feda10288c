package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

/**
 * Stand-in for the JMessage chat service's SDK (cn.jpush.im), which can't be had: tells the
 * registered receivers that the user has tapped a message's notification. The stand-in shows
 * no notifications, so it never sends this event.
 */
public class NotificationClickEvent {

    private final Message message;

    public NotificationClickEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
