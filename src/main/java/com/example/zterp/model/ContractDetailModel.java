/*
 * Holds one contract in the code, msg and data envelope, as a flat set of string fields plus a
 * list of attached files. The file entries reuse the FilesBean type nested in ContractManageModel,
 * so both models share one file shape, and a change to that class reaches both. Fields are plain
 * text with no parsing, no validation and no default beyond null, and each is read and written
 * through its own accessor pair.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * One contract's fields, as the contract form shows and edits them.
 */
public class ContractDetailModel {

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
     * The contract. The three people are sent by id and name.
     */
    public static class DataBean {

        /**
         * contractId and batchNum are two separate strings; setting one leaves the other as it
         * was.
         */
        private String contractId;
        private String batchNum;
        /**
         * statusName is display text and contractType free text; neither is checked against a
         * fixed set here.
         */
        private String statusName;
        private String contractType;
        private String clientName;
        private String signMain;
        /**
         * signPrice and signUnit are stored apart as text, so any amount shown with its unit is
         * built by the reader, and arithmetic on the price needs parsing first.
         */
        private String signPrice;
        private String signUnit;
        /**
         * Dates are strings with no format enforced here; comparing them needs parsing, since text
         * order only matches date order when both use the same zero-padded layout.
         */
        private String startDate;
        private String endDate;
        private String otherRequire;
        /**
         * Each of the three people is an id and a name in separate fields; setting one does not
         * update the other, so changing a person means setting both to keep them consistent.
         */
        private String personMainId;
        private String personMainName;
        private String personExamineId;
        private String personExamineName;
        private String personManagerId;
        private String personManagerName;
        /**
         * Invoice fields are free text, as in ContractManageModel rows, and nothing here links
         * invoiceType to invoiceProject.
         */
        private String invoiceType;
        private String invoiceProject;
        /**
         * costContent and costOther are plain text; nothing here splits or combines them.
         */
        private String costContent;
        private String costOther;
        /**
         * Typed through ContractManageModel's nested FilesBean, so moving or renaming that class
         * breaks this field and its accessors. Null until set and kept by reference.
         */
        private List<ContractManageModel.DataBean.ListBean.FilesBean> files;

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

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getContractType() {
            return contractType;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getSignMain() {
            return signMain;
        }

        public void setSignMain(String signMain) {
            this.signMain = signMain;
        }

        public String getSignPrice() {
            return signPrice;
        }

        public void setSignPrice(String signPrice) {
            this.signPrice = signPrice;
        }

        public String getSignUnit() {
            return signUnit;
        }

        public void setSignUnit(String signUnit) {
            this.signUnit = signUnit;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getOtherRequire() {
            return otherRequire;
        }

        public void setOtherRequire(String otherRequire) {
            this.otherRequire = otherRequire;
        }

        public String getPersonMainId() {
            return personMainId;
        }

        public void setPersonMainId(String personMainId) {
            this.personMainId = personMainId;
        }

        public String getPersonMainName() {
            return personMainName;
        }

        public void setPersonMainName(String personMainName) {
            this.personMainName = personMainName;
        }

        public String getPersonExamineId() {
            return personExamineId;
        }

        public void setPersonExamineId(String personExamineId) {
            this.personExamineId = personExamineId;
        }

        public String getPersonExamineName() {
            return personExamineName;
        }

        public void setPersonExamineName(String personExamineName) {
            this.personExamineName = personExamineName;
        }

        public String getPersonManagerId() {
            return personManagerId;
        }

        public void setPersonManagerId(String personManagerId) {
            this.personManagerId = personManagerId;
        }

        public String getPersonManagerName() {
            return personManagerName;
        }

        public void setPersonManagerName(String personManagerName) {
            this.personManagerName = personManagerName;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getInvoiceProject() {
            return invoiceProject;
        }

        public void setInvoiceProject(String invoiceProject) {
            this.invoiceProject = invoiceProject;
        }

        public String getCostContent() {
            return costContent;
        }

        public void setCostContent(String costContent) {
            this.costContent = costContent;
        }

        public String getCostOther() {
            return costOther;
        }

        public void setCostOther(String costOther) {
            this.costOther = costOther;
        }

        /**
         * Returns the stored list itself, so edits made through the result change this contract.
         */
        public List<ContractManageModel.DataBean.ListBean.FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<ContractManageModel.DataBean.ListBean.FilesBean> files) {
            this.files = files;
        }
    }
}
