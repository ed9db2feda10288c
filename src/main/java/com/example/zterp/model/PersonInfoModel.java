/*
 * Holds score rows in the code, msg and data envelope; data carries only the list, with no page
 * count. Each row is a flat set of Strings: the person, the agency, the dates, the company and
 * post, the rebate terms and the score. Nothing here computes day_sub, inPostDay or score; they
 * are stored as given, and any arithmetic on them needs the caller to parse them first.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * Score rows (个人积分, 中介积分): a person who started work through a post, with the
 * agency, the dates, the company and post, the rebate terms and the score.
 */
public class PersonInfoModel {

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
         * list stays null until set; with no total beside it, the rows carry no page count.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * day_sub is the days from reporting to the project to the start of work, inPostDay the
         * days on the job; end_time is empty while still on the job.
         */
        public static class ListBean {

            private String resume_name;
            private String ID_card;
            private String resume_agency;
            private String enter_project_time;
            private String begin_time;
            /**
             * day_sub and inPostDay are text counts of days; Integer.parseInt throws on null or an
             * empty value, so a missing count has to be handled before any arithmetic.
             */
            private String day_sub;
            /**
             * An empty end_time and a null one both mean no end date is known; TextUtils.isEmpty
             * treats both alike, while a plain equals("") check misses null.
             */
            private String end_time;
            private String customer_name;
            private String post_name;
            private String inPostDay;
            private String moneyFlag;
            /**
             * backMoneyPrice and moneyNumber are text, so any rebate amount computed from them
             * needs both parsed first.
             */
            private String backMoneyPrice;
            private String backMoneyInfo;
            private String moneyNumber;
            /**
             * score is text as well, so ordering rows by it as text puts "100" before "20".
             */
            private String score;

            public String getResume_name() {
                return resume_name;
            }

            public void setResume_name(String resume_name) {
                this.resume_name = resume_name;
            }

            public String getID_card() {
                return ID_card;
            }

            public void setID_card(String ID_card) {
                this.ID_card = ID_card;
            }

            public String getResume_agency() {
                return resume_agency;
            }

            public void setResume_agency(String resume_agency) {
                this.resume_agency = resume_agency;
            }

            public String getEnter_project_time() {
                return enter_project_time;
            }

            public void setEnter_project_time(String enter_project_time) {
                this.enter_project_time = enter_project_time;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getDay_sub() {
                return day_sub;
            }

            public void setDay_sub(String day_sub) {
                this.day_sub = day_sub;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public String getPost_name() {
                return post_name;
            }

            public void setPost_name(String post_name) {
                this.post_name = post_name;
            }

            public String getInPostDay() {
                return inPostDay;
            }

            public void setInPostDay(String inPostDay) {
                this.inPostDay = inPostDay;
            }

            public String getMoneyFlag() {
                return moneyFlag;
            }

            public void setMoneyFlag(String moneyFlag) {
                this.moneyFlag = moneyFlag;
            }

            public String getBackMoneyPrice() {
                return backMoneyPrice;
            }

            public void setBackMoneyPrice(String backMoneyPrice) {
                this.backMoneyPrice = backMoneyPrice;
            }

            public String getBackMoneyInfo() {
                return backMoneyInfo;
            }

            public void setBackMoneyInfo(String backMoneyInfo) {
                this.backMoneyInfo = backMoneyInfo;
            }

            public String getMoneyNumber() {
                return moneyNumber;
            }

            public void setMoneyNumber(String moneyNumber) {
                this.moneyNumber = moneyNumber;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
