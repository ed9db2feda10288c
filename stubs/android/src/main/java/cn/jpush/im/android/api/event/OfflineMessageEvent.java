package cn.jpush.im.android.api.event;

/**
 * Stand-in for the JMessage chat service's SDK (cn.jpush.im), which can't be had: tells the
 * registered receivers that messages kept while the user was offline have arrived. The stand-in
 * keeps no messages for later, so it never sends this event.
 */
public class OfflineMessageEvent {
}
