/*
 * Carries one page of the enrolment management list: a status code and message around a data part
 * with a page count and a list of posts. Each post entry joins its state, its daily and overall
 * enrolment counts, and the fields of its enrolment form as ApplySettingModel objects. The classes
 * only hold values: the counts are kept as received, and nothing here adds or checks them.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The enrolment management list: the posts taking enrolments and their counts.
 */
public class PostApplyModel {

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
     * One page of the list; total is the number of pages.
     */
    public static class DataBean {

        /**
         * An int, so it reads 0 when never set rather than null.
         */
        private int total;
        /**
         * There is no default list, so this is null until set; the getter returns the stored list
         * itself.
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
         * One post open to enrolment: its text (post and company), post type, enrolment state (报名中
         * or 已停止), the enrolments of today, the interviews of today, the enrolments of yesterday
         * and in all, and the fields of its enrolment form.
         */
        public static class ListBean {

            private String postId;
            private String postInfo;
            private String job_category;
            /**
             * Held as free text; nothing here limits it to the two states, so any other string is
             * kept as given.
             */
            private String state;
            private int nowDayNum;
            /**
             * Text, unlike the int counts around it, so an unset value stays null instead of 0. It
             * must be parsed before any arithmetic, and Integer.parseInt throws
             * NumberFormatException on null or non-numeric text.
             */
            private String nowDayInterviewNum;
            private int yesterdayNum;
            /**
             * Stored on its own; nothing sums nowDayNum or yesterdayNum into it, so the three can
             * disagree when they are set separately.
             */
            private int totalNum;
            /**
             * Null until set; the getter returns the stored list, so changing that list changes
             * this entry's form fields.
             */
            private List<ApplySettingModel> settingList;

            public String getPostId() {
                return postId;
            }

            public void setPostId(String postId) {
                this.postId = postId;
            }

            public String getPostInfo() {
                return postInfo;
            }

            public void setPostInfo(String postInfo) {
                this.postInfo = postInfo;
            }

            public String getJob_category() {
                return job_category;
            }

            public void setJob_category(String job_category) {
                this.job_category = job_category;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public int getNowDayNum() {
                return nowDayNum;
            }

            public void setNowDayNum(int nowDayNum) {
                this.nowDayNum = nowDayNum;
            }

            public String getNowDayInterviewNum() {
                return nowDayInterviewNum;
            }

            public void setNowDayInterviewNum(String nowDayInterviewNum) {
                this.nowDayInterviewNum = nowDayInterviewNum;
            }

            public int getYesterdayNum() {
                return yesterdayNum;
            }

            public void setYesterdayNum(int yesterdayNum) {
                this.yesterdayNum = yesterdayNum;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public List<ApplySettingModel> getSettingList() {
                return settingList;
            }

            public void setSettingList(List<ApplySettingModel> settingList) {
                this.settingList = settingList;
            }
        }
    }
}
