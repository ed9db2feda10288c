/*
 * Wraps the reply that lists the notices: its code and msg, and data, whose lunboList holds each
 * notice's id and title as text.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The notices scrolled on the work tab: each one's title and id (the id opens its detail page).
 */
public class WorkNoticeModel {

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
         * Kept in the order it was set, unsorted, and null until it is set.
         */
        private List<LunboListBean> lunboList;

        public List<LunboListBean> getLunboList() {
            return lunboList;
        }

        public void setLunboList(List<LunboListBean> lunboList) {
            this.lunboList = lunboList;
        }

        public static class LunboListBean {

            /**
             * The id is a String, so matching two ids needs equals, not ==.
             */
            private String notificationId;
            /**
             * Holds the title text of this single notice.
             */
            private String titles;

            public String getNotificationId() {
                return notificationId;
            }

            public void setNotificationId(String notificationId) {
                this.notificationId = notificationId;
            }

            public String getTitles() {
                return titles;
            }

            public void setTitles(String titles) {
                this.titles = titles;
            }
        }
    }
}
