/*
 * Holds the parsed reply for a per-post tally: code and msg sit beside a DataBean whose totalList
 * holds one TotalListBean per row. Every count is kept as text, and every field stays null until
 * set.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * 数据报表: for each company and post (cpName), the people enrolled, those who passed the
 * interview, those who started work and those who reached a full month.
 */
public class InviteTodayModel {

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
     * Wraps only the list. getTotalList returns the same reference that setTotalList stored, not a
     * copy, so edits made through either one show in the other.
     */
    public static class DataBean {

        private List<TotalListBean> totalList;

        public List<TotalListBean> getTotalList() {
            return totalList;
        }

        public void setTotalList(List<TotalListBean> totalList) {
            this.totalList = totalList;
        }

        public static class TotalListBean {

            private String cpName;
            /**
             * Counts are Strings, not numbers. A row with "12" enrolled and "3" passed must be
             * parsed before any sum or rate, and a missing count reads as null.
             */
            private String enrrollNum;
            private String enrrollYNum;
            private String inNum;
            private String mYNum;

            public String getCpName() {
                return cpName;
            }

            public void setCpName(String cpName) {
                this.cpName = cpName;
            }

            public String getEnrrollNum() {
                return enrrollNum;
            }

            public void setEnrrollNum(String enrrollNum) {
                this.enrrollNum = enrrollNum;
            }

            public String getEnrrollYNum() {
                return enrrollYNum;
            }

            public void setEnrrollYNum(String enrrollYNum) {
                this.enrrollYNum = enrrollYNum;
            }

            public String getInNum() {
                return inNum;
            }

            public void setInNum(String inNum) {
                this.inNum = inNum;
            }

            /**
             * The field is mYNum but the accessors are getMYNum and setMYNum. JavaBeans naming
             * turns those accessors into the property MYNum, so mappers that bind by field and by
             * accessor see different names.
             */
            public String getMYNum() {
                return mYNum;
            }

            public void setMYNum(String mYNum) {
                this.mYNum = mYNum;
            }
        }
    }
}
