/*
 * Holds one salary table awaiting approval in three nested beans: the outer object carries code,
 * msg and data, data carries info, and info carries the table's own fields. A reader reaches them
 * through getData().getInfo(). Each step returns null until its setter has run, so both links need
 * a null check. Every setter stores its argument as given with no validation, and every getter
 * returns the stored value unchanged, so the beans hold no logic of their own.
 */
package com.example.zterp.model;

/**
 * A salary table under approval (approveSalaryTable).
 */
public class SalaryTableDetailModel {

    /**
     * Status code of the answer, kept as text; no comparison or check is made on it here.
     */
    private String code;
    /**
     * Null until setData runs, so callers reading info must test it first.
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
     * The salary table.
     */
    public static class DataBean {

        /**
         * Null until set; none of the table fields below can be reached without it.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * The table: status, customer, signing party, the uploaded table's name and month, the number of
         * people and the total in cents.
         */
        public static class InfoBean {

            private String salaryId;
            private String applyId;
            /**
             * Kept as text next to statusNote; neither is parsed or checked in this class, and
             * nothing here keeps the two consistent.
             */
            private String status;
            private String statusNote;
            private String customerName;
            private String signMain;
            private String originalName;
            private String originalDate;
            /**
             * Held as text, so a head count such as "12" is not parsed or range-checked here and
             * must be converted before any arithmetic.
             */
            private String number;
            /**
             * A primitive long, so it reads 0 when never set rather than null; for example 150000
             * stands for 1500.00, the two low digits being the hundredths.
             */
            private long totalMoney;

            public String getSalaryId() {
                return salaryId;
            }

            public void setSalaryId(String salaryId) {
                this.salaryId = salaryId;
            }

            public String getApplyId() {
                return applyId;
            }

            public void setApplyId(String applyId) {
                this.applyId = applyId;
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

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getSignMain() {
                return signMain;
            }

            public void setSignMain(String signMain) {
                this.signMain = signMain;
            }

            public String getOriginalName() {
                return originalName;
            }

            public void setOriginalName(String originalName) {
                this.originalName = originalName;
            }

            public String getOriginalDate() {
                return originalDate;
            }

            public void setOriginalDate(String originalDate) {
                this.originalDate = originalDate;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public long getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(long totalMoney) {
                this.totalMoney = totalMoney;
            }
        }
    }
}
