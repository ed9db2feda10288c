package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;

/**
 * Stand-in for the JMessage chat service's SDK (cn.jpush.im), which can't be had: a user's
 * one-to-one conversation with another user, keeping the messages sent and received in it, oldest
 * first. JMessageClient keeps the conversations.
 */
public class Conversation {

    private final String targetUserName;
    private final String targetAppKey;
    private final List<Message> messages = new ArrayList<>();

    public Conversation(String targetUserName, String targetAppKey) {
        this.targetUserName = targetUserName;
        this.targetAppKey = targetAppKey;
    }

    /** The signed-in user's conversation with that user, made when it doesn't exist yet. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return JMessageClient.conversation(JMessageClient.getMyInfo(), userName, appKey, true);
    }

    /** The other side's nickname, or its user name when it has none. */
    public String getTitle() {
        String nickname = JMessageClient.nickname(targetUserName);
        return nickname == null || nickname.isEmpty() ? targetUserName : nickname;
    }

    /** The messages of the conversation, oldest first (a new list). */
    public List<Message> getAllMessage() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    /** A text message from the signed-in user to the conversation's other side; not sent yet. */
    public Message createSendTextMessage(String text) {
        return new Message(JMessageClient.getMyInfo(), new UserInfo(targetUserName), targetAppKey, text);
    }

    /** Keeps a message sent or received in this conversation (called by JMessageClient). */
    public void addMessage(Message message) {
        synchronized (messages) {
            messages.add(message);
        }
    }
}
