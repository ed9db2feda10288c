/*
 * Wraps the reply for one page of a user's board posts: its code and msg as text, and data with
 * the page count and the rows. Each row keeps every value as a String, counts included, so the
 * numbers of comments and likes must be parsed before any arithmetic. The img field must be split
 * on ";" to get each picture. The class only stores values and holds no paging logic.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * A page of the posts one user wrote on the board.
 */
public class ZTListModel {

    /**
     * Status and message are kept as text and are not read or checked here.
     */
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
     * One page of board posts; total is the number of pages.
     */
    public static class DataBean {

        /**
         * A primitive int that stays 0 when it is never set.
         */
        private int total;
        /**
         * Null until it is set, and the getter returns this same list rather than a copy.
         */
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
         * One post of the board: its author's picture and name, title, time written, text, numbers
         * of comments and likes, and its pictures joined by ";".
         */
        public static class ListBean {

            private String id;
            private String img_path;
            private String name;
            private String title;
            private String createTime;
            private String content;
            /**
             * Both counts are text: Integer.parseInt turns "12" into 12 but throws on "" or on any
             * other text that is not a number.
             */
            private String num;
            private String like;
            /**
             * Splitting this on ";" gives one string per picture: "a;b" becomes 2 pieces, and
             * "a;b;" also becomes 2 because split drops trailing empty pieces. "" becomes one
             * empty piece, so an empty entry must be skipped before it is loaded.
             */
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg_path() {
                return img_path;
            }

            public void setImg_path(String img_path) {
                this.img_path = img_path;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getLike() {
                return like;
            }

            public void setLike(String like) {
                this.like = like;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
