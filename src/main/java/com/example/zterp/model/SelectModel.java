package com.example.zterp.model;

import java.util.List;

/**
 * The options of a choice field: the field's JSON array of {"text"} wrapped as {"list": [...]}.
 */
public class SelectModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One option.
     */
    public static class ListBean {

        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
