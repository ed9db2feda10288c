/*
 * Mutable holder for a salary-send response: code and msg strings beside a DataBean that pairs
 * applySettingId and an isPay string with one InfoBean of record attributes. The classes only
 * store and return values. Reads go getData().getInfo(), and either step may return null until its
 * setter runs. totalMoney is the only numeric field in the file. Every other value, including
 * identifiers, dates, counts and status, is held as text.
 */
package com.example.zterp.model;

public class SalarySendModel {

    /**
     * A String, so callers compare it by text with equals; it is null until setCode runs.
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
     * Static nested, so new SalarySendModel.DataBean() works without an outer instance. It holds
     * no reference back to the envelope.
     */
    public static class DataBean {

        private String applySettingId;
        private InfoBean info;
        /**
         * A String, not a boolean. Because the accessor is getIsPay, the bean property name is
         * isPay, and tests must compare text rather than read a true/false value.
         */
        private String isPay;

        public String getApplySettingId() {
            return applySettingId;
        }

        public void setApplySettingId(String applySettingId) {
            this.applySettingId = applySettingId;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public String getIsPay() {
            return isPay;
        }

        public void setIsPay(String isPay) {
            this.isPay = isPay;
        }

        /**
         * Each field is assigned directly with no validation. Every String may be null or empty,
         * and no field is derived from another.
         */
        public static class InfoBean {

            private String applyId;
            private String batchNum;
            private String customerName;
            private String headContent;
            private String number;
            private String originalDate;
            private String originalName;
            private String salaryId;
            private String salaryStandard;
            private String sendSalaryId;
            /**
             * A String with no format enforced; sorting or comparing send times needs parsing
             * unless every value shares one fixed-width layout.
             */
            private String sendSalaryTime;
            private String signMain;
            /**
             * status and statusNote are set independently, so changing status does not clear or
             * update the note.
             */
            private String status;
            private String statusNote;
            /**
             * A double, so sums use binary floating point: 0.1 + 0.2 gives 0.30000000000000004.
             * Round before display or equality checks; it reads 0.0 when never set.
             */
            private double totalMoney;
            private String userId;

            public String getSignMain() {
                return signMain;
            }

            public void setSignMain(String signMain) {
                this.signMain = signMain;
            }

            public String getApplyId() {
                return applyId;
            }

            public void setApplyId(String applyId) {
                this.applyId = applyId;
            }

            public String getBatchNum() {
                return batchNum;
            }

            public void setBatchNum(String batchNum) {
                this.batchNum = batchNum;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getHeadContent() {
                return headContent;
            }

            public void setHeadContent(String headContent) {
                this.headContent = headContent;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getOriginalDate() {
                return originalDate;
            }

            public void setOriginalDate(String originalDate) {
                this.originalDate = originalDate;
            }

            public String getOriginalName() {
                return originalName;
            }

            public void setOriginalName(String originalName) {
                this.originalName = originalName;
            }

            public String getSalaryId() {
                return salaryId;
            }

            public void setSalaryId(String salaryId) {
                this.salaryId = salaryId;
            }

            public String getSalaryStandard() {
                return salaryStandard;
            }

            public void setSalaryStandard(String salaryStandard) {
                this.salaryStandard = salaryStandard;
            }

            public String getSendSalaryId() {
                return sendSalaryId;
            }

            public void setSendSalaryId(String sendSalaryId) {
                this.sendSalaryId = sendSalaryId;
            }

            public String getSendSalaryTime() {
                return sendSalaryTime;
            }

            public void setSendSalaryTime(String sendSalaryTime) {
                this.sendSalaryTime = sendSalaryTime;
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

            public double getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(double totalMoney) {
                this.totalMoney = totalMoney;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
