package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;

/**
 * Stand-in for the JMessage chat service's SDK (cn.jpush.im), which can't be had: a text message
 * from one user to another, with the time it was made.
 */
public class Message {

    private final UserInfo fromUser;
    private final UserInfo targetInfo;
    private final String targetAppKey;
    private final TextContent content;
    private final long createTime;

    public Message(UserInfo targetInfo, String targetAppKey, String text) {
        this(null, targetInfo, targetAppKey, text);
    }

    /** fromUser is the sender (null when nobody is signed in). */
    public Message(UserInfo fromUser, UserInfo targetInfo, String targetAppKey, String text) {
        this.fromUser = fromUser;
        this.targetInfo = targetInfo;
        this.targetAppKey = targetAppKey;
        this.content = new TextContent(text);
        this.createTime = System.currentTimeMillis();
    }

    /** The conversation's other side; for a message to one user, its UserInfo. */
    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    /** The sender, or null. */
    public UserInfo getFromUser() {
        return fromUser;
    }

    /** The message's content; a TextContent in the stand-in. */
    public MessageContent getContent() {
        return content;
    }

    /** When the message was made, in milliseconds since the epoch. */
    public long getCreateTime() {
        return createTime;
    }
}
