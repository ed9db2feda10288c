/*
 * Holds one answer for the key-company page. It carries code and msg, plus a DataBean whose list
 * has one ListBean per company, so a screen reads getData().getList() and then each row's fields.
 * Every type here stores only what its setters were given: nothing is checked, derived or copied.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The key companies shown on the dynamic tab's "重点企业" page, each with its open posts.
 */
public class DetailImportantModel {

    /**
     * code is text, so a success check must use equals rather than ==; it stays null until setCode
     * runs.
     */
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
     * list holds every key company; the page is not paged.
     */
    public static class DataBean {

        /**
         * Null until setList runs, so readers must allow for null as well as an empty list;
         * getList hands back this same list object, not a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One company: id, name, city and type, and the number and names of its open posts
         * (names joined by "、").
         */
        public static class ListBean {

            private String customerId;
            private String customerName;
            private String city;
            private String customerType;
            /**
             * An int, so an unset count reads as 0; it is stored apart from postNames and nothing
             * here checks that the two agree.
             */
            private int postCount;
            private String postNames;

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

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCustomerType() {
                return customerType;
            }

            public void setCustomerType(String customerType) {
                this.customerType = customerType;
            }

            public int getPostCount() {
                return postCount;
            }

            public void setPostCount(int postCount) {
                this.postCount = postCount;
            }

            /**
             * postNames.split("、") gives the separate names, e.g. "A、B" yields two entries; a null
             * value must be checked before splitting.
             */
            public String getPostNames() {
                return postNames;
            }

            public void setPostNames(String postNames) {
                this.postNames = postNames;
            }
        }
    }
}
