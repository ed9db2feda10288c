package com.example.zterp.model;

/**
 * One entry of the roster check's search history as the list shows it: the text searched for.
 */
public class CheckRepetitionModel {

    private String content;
    private boolean show;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
