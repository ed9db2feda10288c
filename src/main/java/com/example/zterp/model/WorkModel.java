package com.example.zterp.model;

import java.util.List;

/**
 * One group of the work tab's menu: its title and its entries. The entries sit in one inner list
 * (childList holds that single list), each with its name and icon.
 */
public class WorkModel {

    private String title;
    private List<List<FunctionModel>> childList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<List<FunctionModel>> getChildList() {
        return childList;
    }

    public void setChildList(List<List<FunctionModel>> childList) {
        this.childList = childList;
    }

    /**
     * One menu entry: the name shown (and dispatched on) and the drawable id of its icon.
     */
    public static class FunctionModel {

        private String name;
        private Integer picture;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getPicture() {
            return picture;
        }

        public void setPicture(Integer picture) {
            this.picture = picture;
        }
    }
}
