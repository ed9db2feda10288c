package com.example.zterp.model;

import org.litepal.crud.LitePalSupport;

/**
 * An ID card searched for in the roster check, kept in the local database (one row each, at most five).
 */
public class CheckRepetitionCardModel extends LitePalSupport {

    private String content;
    private boolean show;

    public CheckRepetitionCardModel() {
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
