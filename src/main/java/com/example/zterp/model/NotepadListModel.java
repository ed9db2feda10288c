/*
 * Holds one page of notes in three levels: the outer object carries code and msg beside data, data
 * carries the page count and the list, and each list element is one note, reached as
 * getData().getList().get(i). Every member is a plain field with a getter and setter and no logic,
 * so nothing here checks, orders or trims values.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The signed-in user's notes, newest first, one page at a time; total is the number of pages.
 */
public class NotepadListModel {

    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * total is an int and reads 0 until set, while list stays null when never set, so a caller
     * looping over getList() has to guard against null as well as an empty list.
     */
    public static class DataBean {

        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One note: its id, title, text, and when it was written and last changed
         * ("yyyy-MM-dd HH:mm:ss").
         */
        public static class ListBean {

            private String notepadId;
            private String title;
            private String content;
            /**
             * Both times are kept as text, so comparing or sorting them as dates means the caller
             * parses them first; a null or empty value reaches the caller unchanged.
             */
            private String createTime;
            private String updateTime;

            public String getNotepadId() {
                return notepadId;
            }

            public void setNotepadId(String notepadId) {
                this.notepadId = notepadId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
