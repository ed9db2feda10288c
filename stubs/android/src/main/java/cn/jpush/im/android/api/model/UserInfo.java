package cn.jpush.im.android.api.model;

/**
 * Stand-in for the JMessage chat service's SDK (cn.jpush.im), which can't be had: a chat user.
 */
public class UserInfo {

    private final String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
