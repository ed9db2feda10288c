/*
 * Carries one page of the company management list: a code, a message and a DataBean with the page
 * count and that page's companies. Each company row keeps its contract state, post count, quotas
 * and advance settings as text, so callers parse any of them before arithmetic. Getters return
 * stored fields and lists themselves, and setters replace them without checks.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The companies of the company management list, one page at a time, each with the state of its
 * contract, its open posts and its advance settings.
 */
public class CompanyManagerModel {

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
     * One page of companies; total is the number of pages.
     */
    public static class DataBean {

        /**
         * Number of pages, 0 until set; with total 5, a caller that has loaded page 5 has loaded
         * them all.
         */
        private int total;
        /**
         * Rows of this page only. It is null until set and returned as the same list, not a copy.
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
         * One company. statusName is the state of its contract (正常, 已到期, 终止, 未关联) and datediff the
         * days left or, once expired, the days since.
         */
        public static class ListBean {

            private String customerId;
            /**
             * Company name as given; no trimming happens here.
             */
            private String customerName;
            private String customerLevel;
            private String customerType;
            /**
             * Staff number kept as text.
             */
            private String customerNumber;
            /**
             * Contract state as text. Comparing it with one of the listed states needs equals,
             * since == on strings compares references.
             */
            private String statusName;
            /**
             * Day count as text whose meaning depends on statusName: with 正常, a value of "12"
             * means 12 days left; with 已到期, it means 12 days since expiry.
             */
            private String datediff;
            /**
             * Open posts counted as text, such as "3"; parse it before comparing with other
             * counts.
             */
            private String postCount;
            /**
             * Daily and monthly quotas are separate texts; nothing here checks that the daily one
             * fits within the monthly one.
             */
            private String dayQuota;
            private String monthQuota;
            /**
             * Weekly and monthly advance numbers, kept as text and set independently.
             */
            private String weekAdvanceNum;
            private String monthAdvanceNum;
            /**
             * Import day as text; no range is enforced here.
             */
            private String importDay;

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

            public String getCustomerLevel() {
                return customerLevel;
            }

            public void setCustomerLevel(String customerLevel) {
                this.customerLevel = customerLevel;
            }

            public String getCustomerType() {
                return customerType;
            }

            public void setCustomerType(String customerType) {
                this.customerType = customerType;
            }

            public String getCustomerNumber() {
                return customerNumber;
            }

            public void setCustomerNumber(String customerNumber) {
                this.customerNumber = customerNumber;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getDatediff() {
                return datediff;
            }

            public void setDatediff(String datediff) {
                this.datediff = datediff;
            }

            public String getPostCount() {
                return postCount;
            }

            public void setPostCount(String postCount) {
                this.postCount = postCount;
            }

            public String getDayQuota() {
                return dayQuota;
            }

            public void setDayQuota(String dayQuota) {
                this.dayQuota = dayQuota;
            }

            public String getMonthQuota() {
                return monthQuota;
            }

            public void setMonthQuota(String monthQuota) {
                this.monthQuota = monthQuota;
            }

            public String getWeekAdvanceNum() {
                return weekAdvanceNum;
            }

            public void setWeekAdvanceNum(String weekAdvanceNum) {
                this.weekAdvanceNum = weekAdvanceNum;
            }

            public String getMonthAdvanceNum() {
                return monthAdvanceNum;
            }

            public void setMonthAdvanceNum(String monthAdvanceNum) {
                this.monthAdvanceNum = monthAdvanceNum;
            }

            public String getImportDay() {
                return importDay;
            }

            public void setImportDay(String importDay) {
                this.importDay = importDay;
            }
        }
    }
}
