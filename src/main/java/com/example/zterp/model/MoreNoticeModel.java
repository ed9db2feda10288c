/*
 * Holds the parsed reply for one page of notices: code and msg sit beside a DataBean with the page
 * count in total and the rows in notificationList. notificationId is an int while forwardId is
 * text, so each row carries two ids of different types. Rows keep createTime and the other values
 * as text, in the order received.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * One page of notices of a type (公告, 抽查通报 or 更新). total is the number of pages.
 */
public class MoreNoticeModel {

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

    public static class DataBean {

        /**
         * total is an int, so a missing value reads as 0, the same as a reply with no pages.
         */
        private int total;
        private List<NotificationListBean> notificationList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<NotificationListBean> getNotificationList() {
            return notificationList;
        }

        public void setNotificationList(List<NotificationListBean> notificationList) {
            this.notificationList = notificationList;
        }

        /**
         * One notice. informType "16" marks a performance ranking, whose id is forwardId.
         */
        public static class NotificationListBean {

            /**
             * notificationId is a primitive int that defaults to 0 when absent, while forwardId is
             * a String. A ranking row may carry any notificationId beside its forwardId, and the
             * two are never compared here.
             */
            private int notificationId;
            private String titles;
            /**
             * informType is text, so the "16" check needs equals. Neither the int 16 nor a padded
             * "016" matches "16".
             */
            private String informType;
            private String forwardId;
            private String createName;
            private String createTime;

            public int getNotificationId() {
                return notificationId;
            }

            public void setNotificationId(int notificationId) {
                this.notificationId = notificationId;
            }

            public String getTitles() {
                return titles;
            }

            public void setTitles(String titles) {
                this.titles = titles;
            }

            public String getInformType() {
                return informType;
            }

            public void setInformType(String informType) {
                this.informType = informType;
            }

            public String getForwardId() {
                return forwardId;
            }

            public void setForwardId(String forwardId) {
                this.forwardId = forwardId;
            }

            public String getCreateName() {
                return createName;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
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
