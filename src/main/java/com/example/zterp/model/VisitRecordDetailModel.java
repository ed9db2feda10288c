/*
 * Holds the answers of one visit record in the usual code, msg and data shape, with data carrying
 * a list of answers, each an id, a name and a value. getData().getList() reaches them, and each
 * step returns null until set. Setters keep references as given and getters return them unchanged.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The answers of one visit record.
 */
public class VisitRecordDetailModel {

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
         * Null until set; getList returns the same list object, so a caller's changes show
         * through.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One answer of the visit; answerId identifies it when it is reported.
         */
        public static class ListBean {

            private String answerId;
            private String answerName;
            /**
             * The value is text whatever the question was; nothing here splits or parses it.
             */
            private String answerValue;

            public String getAnswerId() {
                return answerId;
            }

            public void setAnswerId(String answerId) {
                this.answerId = answerId;
            }

            public String getAnswerName() {
                return answerName;
            }

            public void setAnswerName(String answerName) {
                this.answerName = answerName;
            }

            public String getAnswerValue() {
                return answerValue;
            }

            public void setAnswerValue(String answerValue) {
                this.answerValue = answerValue;
            }
        }
    }
}
