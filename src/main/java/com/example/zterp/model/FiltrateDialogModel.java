package com.example.zterp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the filter dialog. type "text" is a date range (valueStart/valueEnd picked, with
 * hints), "edit" a typed range, "list" a set of choices in listData; radio 0 allows one choice, 1
 * several. Travels in intents, so it is Serializable.
 */
public class FiltrateDialogModel implements Serializable {

    private String title;
    private String type;
    private String hintStart;
    private String hintEnd;
    private String valueStart;
    private String valueEnd;
    private int radio;
    private List<ItemModel> listData;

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

    public String getHintStart() {
        return hintStart;
    }

    public void setHintStart(String hintStart) {
        this.hintStart = hintStart;
    }

    public String getHintEnd() {
        return hintEnd;
    }

    public void setHintEnd(String hintEnd) {
        this.hintEnd = hintEnd;
    }

    public String getValueStart() {
        return valueStart;
    }

    public void setValueStart(String valueStart) {
        this.valueStart = valueStart;
    }

    public String getValueEnd() {
        return valueEnd;
    }

    public void setValueEnd(String valueEnd) {
        this.valueEnd = valueEnd;
    }

    public int getRadio() {
        return radio;
    }

    public void setRadio(int radio) {
        this.radio = radio;
    }

    public List<ItemModel> getListData() {
        return listData;
    }

    public void setListData(List<ItemModel> listData) {
        this.listData = listData;
    }

    /**
     * One choice of a "list" row; select is the user's choice.
     */
    public static class ItemModel implements Serializable {

        private String value;
        private boolean select;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
