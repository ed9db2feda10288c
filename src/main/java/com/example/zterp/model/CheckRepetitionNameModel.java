package com.example.zterp.model;

import org.litepal.crud.LitePalSupport;

/**
 * A name searched for in the roster check, kept in the local database (one row each, at most five).
 */
public class CheckRepetitionNameModel extends LitePalSupport {

    private String content;
    private boolean show;

    public CheckRepetitionNameModel() {
    }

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
