package cn.jpush.im.android.api.model;

/**
 * Stand-in for the JMessage chat service's SDK (cn.jpush.im), which can't be had: a text message
 * to one user.
 */
public class Message {

    private final UserInfo targetInfo;
    private final String targetAppKey;
    private final String text;

    public Message(UserInfo targetInfo, String targetAppKey, String text) {
        this.targetInfo = targetInfo;
        this.targetAppKey = targetAppKey;
        this.text = text;
    }

    /** The conversation's other side; for a message to one user, its UserInfo. */
    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }
}
