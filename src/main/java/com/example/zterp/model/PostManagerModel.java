/*
 * Carries one answer of the post management list: a text status code and message, plus a data
 * block with a page count and that page's posts. Each post row joins several things: the post and
 * its company, the post's state with the details that state needs, three counts of enrolments, the
 * staff wanted, base settings held as text, and the ids of the skills it asks for. Every accessor
 * only stores or returns its field, with no check and no copy. A field that was never set stays
 * null, or 0 for the int fields.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The post management list, one page of the posts of one post type.
 */
public class PostManagerModel {

    /**
     * Held as text, so compare it as a string with equals.
     */
    private String code;
    /**
     * Null until set, so check it before calling getList on it.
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
     * One page of posts; total is the number of pages.
     */
    public static class DataBean {

        /**
         * Reads 0 when unset, which cannot be told apart from a reply that has no pages.
         */
        private int total;
        /**
         * Stored by reference, so changes made to the list returned by getList show up in this
         * page.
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
         * One managed post: its name and company, the company's level, its state (正常, 停招 with the
         * reopening date, 财务审核中, 财务审核未通过 with the reason), city, company type, post type, last
         * update, the numbers of enrolments in all, at work and with fees due, the staff wanted,
         * and its base settings.
         */
        public static class ListBean {

            private String postId;
            private String customerId;
            private String customerName;
            private String customerPost;
            private String customerLevel;
            /**
             * The state is a plain string compared by its text. The Chinese values in the class
             * comment must match exactly, character for character, for any check against them to
             * succeed.
             */
            private String post_state;
            private String openTime;
            private String failReason;
            private String city;
            private String post_type;
            private String job_category;
            private String update_date;
            /**
             * sumCount, hiredCount and feesDueCount are ints, so they default to 0 and can be used
             * in arithmetic directly, unlike staff_number below.
             */
            private int sumCount;
            private int hiredCount;
            private int feesDueCount;
            /**
             * The staff wanted is text, so comparing it with hiredCount needs parsing first. For
             * example, "5" parsed to 5, with hiredCount 3, leaves 2 places to fill.
             */
            private String staff_number;
            /**
             * The score and the three day settings that follow are strings, not numbers. Parse
             * them before any arithmetic: ensure_days "30" becomes the int 30 only after
             * Integer.parseInt.
             */
            private String score;
            private String ensure_days;
            private String commission_days;
            private String continue_days;
            /**
             * A flag held as text, not a boolean, so test it by comparing strings. This class does
             * not fix its allowed values.
             */
            private String autoSwitchFlag;
            /**
             * Ids of the skills the post asks for.
             */
            private List<String> postTypeList;

            public String getPostId() {
                return postId;
            }

            public void setPostId(String postId) {
                this.postId = postId;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCustomerPost() {
                return customerPost;
            }

            public void setCustomerPost(String customerPost) {
                this.customerPost = customerPost;
            }

            public String getCustomerLevel() {
                return customerLevel;
            }

            public void setCustomerLevel(String customerLevel) {
                this.customerLevel = customerLevel;
            }

            public String getPost_state() {
                return post_state;
            }

            public void setPost_state(String post_state) {
                this.post_state = post_state;
            }

            public String getOpenTime() {
                return openTime;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public String getFailReason() {
                return failReason;
            }

            public void setFailReason(String failReason) {
                this.failReason = failReason;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getPost_type() {
                return post_type;
            }

            public void setPost_type(String post_type) {
                this.post_type = post_type;
            }

            public String getJob_category() {
                return job_category;
            }

            public void setJob_category(String job_category) {
                this.job_category = job_category;
            }

            public String getUpdate_date() {
                return update_date;
            }

            public void setUpdate_date(String update_date) {
                this.update_date = update_date;
            }

            public int getSumCount() {
                return sumCount;
            }

            public void setSumCount(int sumCount) {
                this.sumCount = sumCount;
            }

            public int getHiredCount() {
                return hiredCount;
            }

            public void setHiredCount(int hiredCount) {
                this.hiredCount = hiredCount;
            }

            public int getFeesDueCount() {
                return feesDueCount;
            }

            public void setFeesDueCount(int feesDueCount) {
                this.feesDueCount = feesDueCount;
            }

            public String getStaff_number() {
                return staff_number;
            }

            public void setStaff_number(String staff_number) {
                this.staff_number = staff_number;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getEnsure_days() {
                return ensure_days;
            }

            public void setEnsure_days(String ensure_days) {
                this.ensure_days = ensure_days;
            }

            public String getCommission_days() {
                return commission_days;
            }

            public void setCommission_days(String commission_days) {
                this.commission_days = commission_days;
            }

            public String getContinue_days() {
                return continue_days;
            }

            public void setContinue_days(String continue_days) {
                this.continue_days = continue_days;
            }

            public String getAutoSwitchFlag() {
                return autoSwitchFlag;
            }

            public void setAutoSwitchFlag(String autoSwitchFlag) {
                this.autoSwitchFlag = autoSwitchFlag;
            }

            /**
             * Returns the held list itself, so adding or removing ids through it changes this
             * row's skills.
             */
            public List<String> getPostTypeList() {
                return postTypeList;
            }

            public void setPostTypeList(List<String> postTypeList) {
                this.postTypeList = postTypeList;
            }
        }
    }
}
