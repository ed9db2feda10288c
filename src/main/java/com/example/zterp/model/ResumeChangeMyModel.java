/*
 * Wraps one reply as a string code and msg around a DataBean that holds an int page count and a
 * list of ListBean rows. Each row is six string fields set and read through plain accessors.
 * Nothing here checks, trims or copies a value, so a caller walking getData().getList() must
 * handle a null at either step.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * Answer of myFollowList, recordUpdate and myRecordUpdate: a page of follow-ups or change records
 * of one person, newest first.
 */
public class ResumeChangeMyModel {

    /**
     * Text, not a number, so it is compared as a string; null until set.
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
     * One page of rows; total is the number of pages.
     */
    public static class DataBean {
        /**
         * An int, so an unset count reads 0.
         */
        private int total;
        /**
         * getList returns this very list, so adding to or clearing it changes what this object
         * holds.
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
         * One entry: who wrote it, when, and its text.
         */
        public static class ListBean {
            /**
             * The id is kept as a string, so two ids match only by text, and "7" and "07" differ.
             */
            private String id;
            private String userName;
            private String img_path;
            /**
             * A free string with no link to any other type, so it shows whatever name was set.
             */
            private String departmentName;
            private String createTime;
            private String content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getImg_path() {
                return img_path;
            }

            public void setImg_path(String img_path) {
                this.img_path = img_path;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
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
        }
    }
}
