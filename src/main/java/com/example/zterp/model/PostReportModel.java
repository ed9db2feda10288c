package com.example.zterp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One field of an enrolment form being filled in: its title, its type ("1" one line, "2" several
 * lines, "3" one choice, "4" several choices, "5" pictures), the value entered, the choices of a
 * choice field and the pictures of a picture field. isClear tells the row how to treat its edit
 * boxes when drawn: "0" leave them, "1" empty them, "2" show the value.
 */
public class PostReportModel {

    private String title;
    private String type;
    private String value;
    private String isClear = "0";
    private List<String> picture = new ArrayList<>();
    private List<ItemModel> choose = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIsClear() {
        return isClear;
    }

    public void setIsClear(String isClear) {
        this.isClear = isClear;
    }

    public List<String> getPicture() {
        return picture;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public List<ItemModel> getChoose() {
        return choose;
    }

    public void setChoose(List<ItemModel> choose) {
        this.choose = choose;
    }

    /**
     * One choice of a choice field and whether it is chosen.
     */
    public static class ItemModel {

        private String content;
        private boolean select;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
