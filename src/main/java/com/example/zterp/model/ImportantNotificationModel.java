/*
 * Carries one page of the important-notification feed as a code, msg and data reply, where data
 * pairs the page count with the page's rows. Every class is a plain mutable bean: nothing is
 * checked or copied, unset object fields read as null and the int total reads as 0.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * One page of important notifications. total is the number of pages, so load-more compares the
 * page it asks for against it.
 */
public class ImportantNotificationModel {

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
     * list holds the page's notifications, newest first.
     */
    public static class DataBean {

        /**
         * total is an int, so a reply without it reads as 0. With total 3, pages 1 to 3 exist and
         * a request for page 4 has nothing left to load.
         */
        private int total;
        /**
         * getList returns this very list, not a copy, so adding the next page's rows to it changes
         * the bean as well.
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
         * One notification: its text, who sent it (name, picture, department) and when.
         */
        public static class ListBean {

            private String notificationId;
            private String content;
            /**
             * userId is the sender's id, kept as text beside the sender's name.
             */
            private String userId;
            private String userName;
            /**
             * Unlike imgPath in the people and income models, this field is spelled img_path,
             * which gives the accessors getImg_path and setImg_path. Renaming the field changes
             * the bean property name.
             */
            private String img_path;
            private String departmentName;
            private String createTime;

            public String getNotificationId() {
                return notificationId;
            }

            public void setNotificationId(String notificationId) {
                this.notificationId = notificationId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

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
        }
    }
}
