package cn.jpush.im.android.api.content;

/**
 * Stand-in for the JMessage chat service's SDK (cn.jpush.im), which can't be had: what a message
 * carries. The stand-in has text messages only (TextContent).
 */
public abstract class MessageContent {
}
