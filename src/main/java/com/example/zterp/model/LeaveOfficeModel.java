/*
 * Holds the parsed reply for one page of a leave-rate ranking: code and msg sit beside a DataBean
 * with the page count in total and the rows in list. Rows keep every figure as text. Nothing here
 * sorts the list, so its order is the order it was given in.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * 离职率排行: the companies by leave rate, highest first, one page of them; total is the
 * number of pages.
 */
public class LeaveOfficeModel {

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
         * total is an int and defaults to 0 when never set, so a missing count and zero pages look
         * the same. It counts pages, not rows, so ten rows may sit beside a total of 3.
         */
        private int total;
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
         * One company: staff on the job, staff who left in the date range and the rate of
         * those who left, as a percentage text.
         */
        public static class ListBean {

            private String customerId;
            private String customerName;
            /**
             * onlineNum, leaveNum and leaveRate are separate strings, and leaveRate is not
             * computed from the other two here. A row with "5" left and "20" on the job can carry
             * any rate text.
             */
            private String onlineNum;
            private String leaveNum;
            private String leaveRate;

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

            public String getOnlineNum() {
                return onlineNum;
            }

            public void setOnlineNum(String onlineNum) {
                this.onlineNum = onlineNum;
            }

            public String getLeaveNum() {
                return leaveNum;
            }

            public void setLeaveNum(String leaveNum) {
                this.leaveNum = leaveNum;
            }

            public String getLeaveRate() {
                return leaveRate;
            }

            public void setLeaveRate(String leaveRate) {
                this.leaveRate = leaveRate;
            }
        }
    }
}
