/*
 * Holds one salary advance awaiting handling in the code, msg and data shape, where data carries
 * the advance's fields and a list of the talent's earlier advances. A reader takes getData() and
 * then its fields or getRecordList(); data and the list are null until set. Every field of the
 * advance is text, including money, workDays and the times, so nothing is parsed or checked here.
 * The list is stored and returned as the same reference.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * A salary advance waiting for handling (waitDetailSalary): the talent, the post, the work so far,
 * the amount, the proof (picture, video), a hint on earlier advances and the talent's earlier
 * advances.
 */
public class WaitDetailSalaryModel {

    private String code;
    /**
     * Null until setData runs; every advance field, including the id that handleApply takes, sits
     * behind it.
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
     * The advance.
     */
    public static class DataBean {

        /**
         * The to-do's id, which handleApply takes.
         */
        private String id;
        /**
         * status and result are separate text fields; no rule here keeps them consistent.
         */
        private String status;
        private String typeName;
        private String name;
        private String card;
        private String post;
        /**
         * workTime and workDays are both text, so a day count such as "20" needs parsing before
         * arithmetic.
         */
        private String workTime;
        private String workDays;
        /**
         * Kept as a string, so an amount keeps whatever form it arrived in; no rounding or unit
         * change happens here.
         */
        private String money;
        /**
         * picture and video are single text values, null when never set, and nothing here checks
         * that either is present.
         */
        private String picture;
        private String video;
        private String hint;
        private String result;
        /**
         * Null until set, so iterating needs a null check; getRecordList returns this same list
         * object.
         */
        private List<RecordListBean> recordList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public String getWorkDays() {
            return workDays;
        }

        public void setWorkDays(String workDays) {
            this.workDays = workDays;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        /**
         * An earlier advance: when, how much and its result.
         */
        public static class RecordListBean {

            /**
             * Each earlier advance keeps time, money and state as text, and no order is enforced
             * among the entries of recordList.
             */
            private String time;
            private String money;
            private String state;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
