/*
 * Carries one company's details as a code, a DataBean and a message. DataBean keeps every value as
 * text, ids and counts included, so a caller that needs a number must parse it, and a field that
 * was never set reads null. The getters return the fields as they are and the setters overwrite
 * them with no checks, so values a form writes back replace what was loaded.
 */
package com.example.zterp.model;

/**
 * One company's details: the header of its detail page, its introduction and the values its edit
 * form starts from.
 */
public class CompanyDetailModel {

    /**
     * Status code of the answer, as text rather than a number; null until set.
     */
    private String code;
    /**
     * Null until set, so getData() must be checked before its fields are read.
     */
    private DataBean data;
    /**
     * Message text of the answer, null until set.
     */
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
     * The company. statusName and datediff describe its contract as in the management list.
     */
    public static class DataBean {

        /**
         * Id of the company as text; the other ids below are text as well.
         */
        private String customerId;
        private String customerName;
        /**
         * Short form of the name, kept apart from customerName.
         */
        private String customerShortName;
        private String customerType;
        private String customerLevel;
        /**
         * Staff number kept as text, so a value such as "120" must be parsed before any
         * arithmetic.
         */
        private String customerNumber;
        private String customerAddress;
        /**
         * Introduction text shown on the detail page.
         */
        private String customerIntroduction;
        private String customerPicture;
        /**
         * Creation time, kept as the text it is given.
         */
        private String createTime;
        /**
         * Department id and name come as a pair, as do the second department's, the manager's and
         * the salary user's; setting one half of a pair does not change the other.
         */
        private String departmentId;
        private String departmentName;
        private String secondDepartmentId;
        private String secondDepartmentName;
        private String managerId;
        private String managerName;
        /**
         * Id of the salary user; it goes with salaryUserName below.
         */
        private String salaryUserId;
        private String salaryUserName;
        /**
         * Contract id, batch number and type are kept as separate texts; nothing here ties them to
         * statusName or datediff.
         */
        private String contractId;
        private String batchNum;
        private String contractType;
        /**
         * Contract state as text, using the same states as the management list. It is compared as
         * a string, so the spelling must match exactly.
         */
        private String statusName;
        /**
         * Days as text: those left before the contract ends or, once it has ended, those since. A
         * value such as "30" must be parsed before it is compared with another count.
         */
        private String datediff;

        /**
         * Plain accessor; like every getter below, it returns the stored text or null.
         */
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

        public String getCustomerShortName() {
            return customerShortName;
        }

        public void setCustomerShortName(String customerShortName) {
            this.customerShortName = customerShortName;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getCustomerLevel() {
            return customerLevel;
        }

        public void setCustomerLevel(String customerLevel) {
            this.customerLevel = customerLevel;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public void setCustomerNumber(String customerNumber) {
            this.customerNumber = customerNumber;
        }

        public String getCustomerAddress() {
            return customerAddress;
        }

        public void setCustomerAddress(String customerAddress) {
            this.customerAddress = customerAddress;
        }

        public String getCustomerIntroduction() {
            return customerIntroduction;
        }

        public void setCustomerIntroduction(String customerIntroduction) {
            this.customerIntroduction = customerIntroduction;
        }

        public String getCustomerPicture() {
            return customerPicture;
        }

        public void setCustomerPicture(String customerPicture) {
            this.customerPicture = customerPicture;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getSecondDepartmentId() {
            return secondDepartmentId;
        }

        public void setSecondDepartmentId(String secondDepartmentId) {
            this.secondDepartmentId = secondDepartmentId;
        }

        public String getSecondDepartmentName() {
            return secondDepartmentName;
        }

        public void setSecondDepartmentName(String secondDepartmentName) {
            this.secondDepartmentName = secondDepartmentName;
        }

        public String getManagerId() {
            return managerId;
        }

        public void setManagerId(String managerId) {
            this.managerId = managerId;
        }

        public String getManagerName() {
            return managerName;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }

        public String getSalaryUserId() {
            return salaryUserId;
        }

        public void setSalaryUserId(String salaryUserId) {
            this.salaryUserId = salaryUserId;
        }

        public String getSalaryUserName() {
            return salaryUserName;
        }

        public void setSalaryUserName(String salaryUserName) {
            this.salaryUserName = salaryUserName;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public String getContractType() {
            return contractType;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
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

        /**
         * Replaces the day count as given; no parsing or range check happens here.
         */
        public void setDatediff(String datediff) {
            this.datediff = datediff;
        }
    }
}
