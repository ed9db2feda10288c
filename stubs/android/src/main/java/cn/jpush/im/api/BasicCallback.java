package cn.jpush.im.api;

/**
 * Stand-in for the JMessage chat service's SDK (cn.jpush.im), which can't be had: told the result
 * of a call to the chat service, code 0 on success.
 */
public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
