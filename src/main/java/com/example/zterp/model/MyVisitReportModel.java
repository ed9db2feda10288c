/*
 * Holds one page of the user's visit-answer reports as plain data: code and msg beside a DataBean
 * with the page count and the rows, read through getData().getList().
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The user's reports of visit answers, one page of them.
 */
public class MyVisitReportModel {

    private String code;
    /**
     * Null until set, so it must be checked before its list is read.
     */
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
     * total is the number of pages of the list.
     */
    public static class DataBean {

        /**
         * An int, so it reads 0 when never set.
         */
        private int total;
        /**
         * Returned as is by getList, not copied.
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
         * One report of a visit answer: when it was made, its state, the answer and the reason.
         */
        public static class ListBean {

            /**
             * All four fields are unparsed strings, so createTime cannot be compared as a date
             * unless its reader parses it, and any of the four may be null.
             */
            private String createTime;
            private String statusNote;
            private String answerName;
            private String reason;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getStatusNote() {
                return statusNote;
            }

            public void setStatusNote(String statusNote) {
                this.statusNote = statusNote;
            }

            public String getAnswerName() {
                return answerName;
            }

            public void setAnswerName(String answerName) {
                this.answerName = answerName;
            }

            public String getReason() {
                return reason;
            }

            /**
             * Stores the reason as given, null included.
             */
            public void setReason(String reason) {
                this.reason = reason;
            }
        }
    }
}
