/*
 * Holds one page of approval applications in the same code, msg and data envelope: data gives the
 * page count and the list, and each ListBean is one application row. The classes only store values
 * and never read approveType, isPay or status, so what each code means is decided wherever the
 * rows are shown. The row fields applyId, forwardId, salaryId, approveType, isPay and status share
 * their names with OfficeApproveModel, which carries them on to the detail screen. Every field but
 * total is a reference that stays null until set.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * A page of approval applications (approvedList) for one of the four lists (to handle, handled,
 * started, copied); total is the number of pages.
 */
public class OfficeApplicationModel {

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
     * The page of applications.
     */
    public static class DataBean {

        /**
         * total counts pages, not applications, so it is compared with a page number and not with
         * list.size(); it reads 0 until set.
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
         * One application: its ids, kind (approveType other/invoice/salary/wages), whether it pays out,
         * status code and text, title, amount in yuan, number and time.
         */
        public static class ListBean {

            /**
             * applyId names the application itself, kept apart from forwardId and salaryId, which
             * point to other records.
             */
            private String applyId;
            /**
             * The record the application is about (the salary table or the salary payment).
             */
            private String forwardId;
            private String salaryId;
            /**
             * approveType, isPay and status are plain Strings, not enums, so any check on them is
             * a string comparison and an unknown value passes through unchanged.
             */
            private String approveType;
            private String isPay;
            private String status;
            private String statusNote;
            private String title;
            /**
             * totalMoney is text, so any arithmetic needs parsing first; Double.parseDouble throws
             * on null and on an empty string.
             */
            private String totalMoney;
            private String batchNum;
            private String createTime;

            public String getApplyId() {
                return applyId;
            }

            public void setApplyId(String applyId) {
                this.applyId = applyId;
            }

            public String getForwardId() {
                return forwardId;
            }

            public void setForwardId(String forwardId) {
                this.forwardId = forwardId;
            }

            public String getSalaryId() {
                return salaryId;
            }

            public void setSalaryId(String salaryId) {
                this.salaryId = salaryId;
            }

            public String getApproveType() {
                return approveType;
            }

            public void setApproveType(String approveType) {
                this.approveType = approveType;
            }

            public String getIsPay() {
                return isPay;
            }

            public void setIsPay(String isPay) {
                this.isPay = isPay;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatusNote() {
                return statusNote;
            }

            public void setStatusNote(String statusNote) {
                this.statusNote = statusNote;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }

            public String getBatchNum() {
                return batchNum;
            }

            public void setBatchNum(String batchNum) {
                this.batchNum = batchNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
