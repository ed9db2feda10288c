/*
 * Carries the result of a post inquiry: a text status code and message, plus a data block holding
 * a page count and the posts found on that page. Nothing here checks or converts a value. Each
 * getter returns exactly what its setter last stored. Until a field is set, a string or list reads
 * null and the page count reads 0. To reach a post, go through getData(), then getList(), then an
 * element, and check for null at each step.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The posts found by a post inquiry (or the posts of one company).
 */
public class PostInquireModel {

    /**
     * The status code is held as text, so it must be compared with equals against a string, not as
     * a number.
     */
    private String code;
    /**
     * Stays null until setData is called, so check it before asking for the page's list.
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
         * An int, so an unset total reads as 0 rather than null, and that looks the same as a
         * reply with no pages.
         */
        private int total;
        /**
         * The list is stored and returned by reference, not copied, so a change made to the list
         * that getList() returns also changes this page.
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
         * One post found: its name, the company's name and level, city, post type, company type,
         * salary text and last update.
         */
        public static class ListBean {

            private String postId;
            private String customerPost;
            private String customerLevel;
            private String customerName;
            private String city;
            /**
             * Underscored names like this one keep their spelling in the accessors
             * (getJob_category, setJob_category), so any code that matches accessors by name must
             * use the same form.
             */
            private String job_category;
            private String post_type;
            /**
             * Salary is free text rather than a number, so it can be shown as it came, but sorting
             * or comparing it needs parsing first.
             */
            private String salary;
            private String update_date;

            public String getPostId() {
                return postId;
            }

            public void setPostId(String postId) {
                this.postId = postId;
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

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getJob_category() {
                return job_category;
            }

            public void setJob_category(String job_category) {
                this.job_category = job_category;
            }

            public String getPost_type() {
                return post_type;
            }

            public void setPost_type(String post_type) {
                this.post_type = post_type;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public String getUpdate_date() {
                return update_date;
            }

            public void setUpdate_date(String update_date) {
                this.update_date = update_date;
            }
        }
    }
}
