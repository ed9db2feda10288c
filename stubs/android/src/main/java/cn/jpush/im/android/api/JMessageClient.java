package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for the JMessage chat service's SDK (cn.jpush.im), which can't be had: a plain
 * in-process replacement. It keeps the accounts registered through it, the signed-in user and each
 * user's one-to-one conversations with the messages sent through it (in the sender's conversation
 * with the target and the target's with the sender), and hands each message sent through it to
 * the registered receivers by calling their public
 * onEvent / onEventMainThread methods that take the event, on the main thread. Results and events
 * arrive on the main thread, after the call returns. An account keeps the nickname given when it
 * was made.
 */
public class JMessageClient {

    private static final Map<String, String> ACCOUNTS = new HashMap<>();
    private static final Map<String, String> NICKNAMES = new HashMap<>();
    private static final List<Object> RECEIVERS = new ArrayList<>();
    /** Conversations by owner, app key and other user. */
    private static final Map<String, Conversation> CONVERSATIONS = new HashMap<>();
    private static UserInfo myInfo;

    private JMessageClient() {
    }

    /** Makes an account with the info's nickname; refused (898001) when the user name is taken. */
    public static void register(String userName, String password, RegisterOptionalUserInfo optionalUserInfo,
                                BasicCallback callback) {
        if (ACCOUNTS.containsKey(userName)) {
            answer(callback, 898001, "user exist");
            return;
        }
        ACCOUNTS.put(userName, password);
        NICKNAMES.put(userName, optionalUserInfo == null ? null : optionalUserInfo.getNickname());
        answer(callback, 0, "Success");
    }

    /** Signs the user in; refused (801003, 801004) for an unknown user or a wrong password. */
    public static void login(String userName, String password, BasicCallback callback) {
        if (!ACCOUNTS.containsKey(userName)) {
            answer(callback, 801003, "user not exist");
            return;
        }
        if (!ACCOUNTS.get(userName).equals(password)) {
            answer(callback, 801004, "invalid password");
            return;
        }
        myInfo = new UserInfo(userName);
        answer(callback, 0, "Success");
    }

    /** The signed-in user, null before login. */
    public static UserInfo getMyInfo() {
        return myInfo;
    }

    /** The nickname given when the account was made, or null. Used by Conversation.getTitle. */
    public static String nickname(String userName) {
        return NICKNAMES.get(userName);
    }

    /** The signed-in user's conversation with that user, or null when there is none yet. */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return conversation(myInfo, userName, appKey, false);
    }

    /**
     * The owner's conversation with that user; made when missing and create is set, else null.
     * Used by Conversation.createSingleConversation.
     */
    public static synchronized Conversation conversation(UserInfo owner, String userName, String appKey,
                                                         boolean create) {
        String key = (owner == null ? "" : owner.getUserName()) + "/" + (appKey == null ? "" : appKey)
                + "/" + userName;
        Conversation conversation = CONVERSATIONS.get(key);
        if (conversation == null && create) {
            conversation = new Conversation(userName, appKey);
            CONVERSATIONS.put(key, conversation);
        }
        return conversation;
    }

    /**
     * Keeps the message in the sender's conversation with the target and the target's with the
     * sender, and delivers it to the registered receivers as a MessageEvent.
     */
    public static void sendMessage(Message message) {
        UserInfo from = message.getFromUser();
        String target = ((UserInfo) message.getTargetInfo()).getUserName();
        conversation(from, target, message.getTargetAppKey(), true).addMessage(message);
        if (from != null && !from.getUserName().equals(target)) {
            conversation(new UserInfo(target), from.getUserName(), message.getTargetAppKey(), true)
                    .addMessage(message);
        }
        final MessageEvent event = new MessageEvent(message);
        for (final Object receiver : new ArrayList<>(RECEIVERS)) {
            for (final Method method : receiver.getClass().getMethods()) {
                if ((method.getName().equals("onEvent") || method.getName().equals("onEventMainThread"))
                        && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (!RECEIVERS.contains(receiver)) {
                                return;
                            }
                            try {
                                method.invoke(receiver, event);
                            } catch (IllegalAccessException e) {
                                throw new IllegalStateException(e);
                            } catch (InvocationTargetException e) {
                                throw new RuntimeException(e.getCause());
                            }
                        }
                    });
                }
            }
        }
    }

    public static void registerEventReceiver(Object receiver) {
        if (!RECEIVERS.contains(receiver)) {
            RECEIVERS.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        RECEIVERS.remove(receiver);
    }

    private static void answer(final BasicCallback callback, final int code, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, message);
            }
        });
    }
}
