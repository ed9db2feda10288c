/*
 * Envelope of a code, a message and a DataBean. The DataBean carries customer text fields, one
 * InformationFilingBean and a list of BillingListBean entries. Every level is a plain
 * getter/setter holder with no logic, so any nested object or the list may be null when it was not
 * set, and callers must check for null at each step from data down to informationFiling or
 * billingList. Getters hand back the stored references themselves, so changing a returned list
 * changes this model's state.
 */
package com.example.zterp.model;

import java.util.List;

public class CompanyFinancialInfoModel {

    /**
     * The code is kept as text, so compare it with String equals rather than ==.
     */
    private String code;
    private DataBean data;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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

    /**
     * Static nested, so instances can be built without an outer object; all of its fields start
     * null until their setters run.
     */
    public static class DataBean {

        private String customerName;
        private String contractType;
        /**
         * isEmpty is a String, not a boolean, so any text or null may appear and callers must
         * agree on its values. This class does not derive it from billingList or from any other
         * field.
         */
        private String isEmpty;
        private InformationFilingBean informationFiling;
        /**
         * The list is stored and returned as the same reference, not a copy, so edits made through
         * getBillingList, or to the list passed to setBillingList, show up here; a null list is
         * kept as given.
         */
        private List<BillingListBean> billingList;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getContractType() {
            return contractType;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
        }

        public String getIsEmpty() {
            return isEmpty;
        }

        public void setIsEmpty(String isEmpty) {
            this.isEmpty = isEmpty;
        }

        public InformationFilingBean getInformationFiling() {
            return informationFiling;
        }

        public void setInformationFiling(InformationFilingBean informationFiling) {
            this.informationFiling = informationFiling;
        }

        public List<BillingListBean> getBillingList() {
            return billingList;
        }

        public void setBillingList(List<BillingListBean> billingList) {
            this.billingList = billingList;
        }

        /**
         * Thirteen String fields with no constructor logic or validation. Dates, times and amounts
         * are text, so sorting or doing arithmetic on them needs parsing by the caller.
         */
        public static class InformationFilingBean {

            private String salaryDate;
            private String specialRequire;

            private String salaryStandard;
            private String updateUserName;

            private String updateTime;
            private String approvalName;
            private String approvalTime;
            /**
             * The status field and refuseReason below are set separately; nothing here clears one
             * or requires one based on the other.
             */
            private String informationStatus;
            private String refuseReason;
            private String returnDate;
            private String settleAccount;
            private String settleStandard;
            private String settleWay;

            /**
             * The accessors below come in a different order from the field declarations, but each
             * getter still pairs with the setter and field of the same name.
             */
            public String getSalaryDate() {
                return salaryDate;
            }

            public void setSalaryDate(String salaryDate) {
                this.salaryDate = salaryDate;
            }

            public String getSpecialRequire() {
                return specialRequire;
            }

            public void setSpecialRequire(String specialRequire) {
                this.specialRequire = specialRequire;
            }

            public String getSalaryStandard() {
                return salaryStandard;
            }

            public void setSalaryStandard(String salaryStandard) {
                this.salaryStandard = salaryStandard;
            }

            public String getUpdateUserName() {
                return updateUserName;
            }

            public void setUpdateUserName(String updateUserName) {
                this.updateUserName = updateUserName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getApprovalTime() {
                return approvalTime;
            }

            public void setApprovalTime(String approvalTime) {
                this.approvalTime = approvalTime;
            }

            public String getSettleStandard() {
                return settleStandard;
            }

            public void setSettleStandard(String settleStandard) {
                this.settleStandard = settleStandard;
            }

            public String getReturnDate() {
                return returnDate;
            }

            public void setReturnDate(String returnDate) {
                this.returnDate = returnDate;
            }

            public String getInformationStatus() {
                return informationStatus;
            }

            public void setInformationStatus(String informationStatus) {
                this.informationStatus = informationStatus;
            }

            public String getApprovalName() {
                return approvalName;
            }

            public void setApprovalName(String approvalName) {
                this.approvalName = approvalName;
            }


            public String getSettleAccount() {
                return settleAccount;
            }

            public void setSettleAccount(String settleAccount) {
                this.settleAccount = settleAccount;
            }


            public String getSettleWay() {
                return settleWay;
            }

            public void setSettleWay(String settleWay) {
                this.settleWay = settleWay;
            }


            public String getRefuseReason() {
                return refuseReason;
            }

            public void setRefuseReason(String refuseReason) {
                this.refuseReason = refuseReason;
            }
        }

        /**
         * Static nested entry type for billingList; each list element is a separate, independent
         * instance.
         */
        public static class BillingListBean {

            /**
             * billingid is a primitive int, so an entry whose id was never set reads as 0 rather
             * than null. That cannot be told apart from a real id of 0.
             */
            private int billingid;
            private String billingProject;
            private String billingType;
            /**
             * The tax rate is text, so callers must parse it before any calculation; this class
             * stores whatever string it is given.
             */
            private String taxRate;

            public String getTaxRate() {
                return taxRate;
            }

            public void setTaxRate(String taxRate) {
                this.taxRate = taxRate;
            }

            public int getBillingid() {
                return billingid;
            }

            public void setBillingid(int billingid) {
                this.billingid = billingid;
            }

            public String getBillingProject() {
                return billingProject;
            }

            public void setBillingProject(String billingProject) {
                this.billingProject = billingProject;
            }

            public String getBillingType() {
                return billingType;
            }

            public void setBillingType(String billingType) {
                this.billingType = billingType;
            }
        }
    }
}
