package cn.jpush.im.android.api.options;

/**
 * Stand-in for the JMessage chat service's SDK (cn.jpush.im), which can't be had: the profile given
 * with a new account; the stand-in keeps its nickname.
 */
public class RegisterOptionalUserInfo {

    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
