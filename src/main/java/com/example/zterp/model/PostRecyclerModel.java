package com.example.zterp.model;

/**
 * One choice of a post selection list: the text shown.
 */
public class PostRecyclerModel {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
