/*
 * Carries one answer of a notice's receivers: a text code and message, plus a data block with a
 * plain list of users. Each user has an id, a name, a department, a picture path and a read time.
 * Unlike the paged answers, there is no page count here. The accessors only store and return their
 * fields, so anything unset stays null.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The receivers of a notice ("receptionList"), those who read it or those who did not
 * yet.
 */
public class ReceptionListModel {

    /**
     * Held as text, so compare it with equals.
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
     * Holds only the list, with no total, so a reader cannot learn the number of pages from it.
     */
    public static class DataBean {

        /**
         * Null until set. It is stored by reference, so changes made through getList change this
         * answer.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String userId;
            private String userName;
            private String departmentName;
            private String imgPath;
            /**
             * The read time is kept as text and not parsed into a date here.
             */
            private String readTime;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public String getReadTime() {
                return readTime;
            }

            public void setReadTime(String readTime) {
                this.readTime = readTime;
            }
        }
    }
}
