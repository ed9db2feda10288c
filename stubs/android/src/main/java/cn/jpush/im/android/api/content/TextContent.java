package cn.jpush.im.android.api.content;

/**
 * Stand-in for the JMessage chat service's SDK (cn.jpush.im), which can't be had: the text of a
 * text message.
 */
public class TextContent extends MessageContent {

    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
