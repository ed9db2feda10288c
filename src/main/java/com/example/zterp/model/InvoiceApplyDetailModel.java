/*
 * Holds the parsed reply for one invoice application: code and msg sit beside a DataBean that
 * groups three parts. ApproveInfoBean holds the approval step, BillingHistoryInfoBean the header,
 * and customerBillingAllList one CustomerBillingAllListBean per requested invoice. All leaf values
 * are Strings, amounts and rates included, and each stays null until set. Only
 * CustomerBillingAllListBean implements Serializable, so a single invoice row can go through Java
 * serialization but the wrapper and the other two parts cannot.
 */
package com.example.zterp.model;

import java.io.Serializable;
import java.util.List;

/**
 * An invoice application (invoiceRecordDetail): its approval setting, its header and the
 * invoices asked for.
 */
public class InvoiceApplyDetailModel {

    /**
     * code and msg are stored exactly as received. Nothing here checks or interprets them, so any
     * success test is up to the caller.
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
     * The application's parts.
     */
    public static class DataBean {

        /**
         * Each part is a separate object, and any of them is null when the reply leaves it out.
         * Chained reads such as getApproveInfo().getIsPay() throw NullPointerException in that
         * case.
         */
        private ApproveInfoBean approveInfo;
        private BillingHistoryInfoBean billingHistoryInfo;
        /**
         * Held by reference: the getter hands back the very list the setter stored. A null list,
         * meaning none was set, differs from an empty one.
         */
        private List<CustomerBillingAllListBean> customerBillingAllList;

        public ApproveInfoBean getApproveInfo() {
            return approveInfo;
        }

        public void setApproveInfo(ApproveInfoBean approveInfo) {
            this.approveInfo = approveInfo;
        }

        public BillingHistoryInfoBean getBillingHistoryInfo() {
            return billingHistoryInfo;
        }

        public void setBillingHistoryInfo(BillingHistoryInfoBean billingHistoryInfo) {
            this.billingHistoryInfo = billingHistoryInfo;
        }

        public List<CustomerBillingAllListBean> getCustomerBillingAllList() {
            return customerBillingAllList;
        }

        public void setCustomerBillingAllList(List<CustomerBillingAllListBean> customerBillingAllList) {
            this.customerBillingAllList = customerBillingAllList;
        }

        /**
         * The approval it is under: setting, current step, pay flag, amount in cents and kind.
         */
        public static class ApproveInfoBean {

            /**
             * settingId and orderSort are text, so comparing steps needs a numeric parse first.
             * Compared as strings, "10" sorts before "9".
             */
            private String settingId;
            private String orderSort;
            /**
             * isPay has no fixed set of values in this class. Compare it with equals, since == on
             * Strings compares references and can miss equal text.
             */
            private String isPay;
            /**
             * approveMoney is text, so any arithmetic needs a parse first. A null value makes new
             * BigDecimal throw NullPointerException, and Integer.parseInt on null or blank text
             * throws NumberFormatException.
             */
            private String approveMoney;
            private String approveType;

            public String getSettingId() {
                return settingId;
            }

            public void setSettingId(String settingId) {
                this.settingId = settingId;
            }

            public String getOrderSort() {
                return orderSort;
            }

            public void setOrderSort(String orderSort) {
                this.orderSort = orderSort;
            }

            public String getIsPay() {
                return isPay;
            }

            public void setIsPay(String isPay) {
                this.isPay = isPay;
            }

            public String getApproveMoney() {
                return approveMoney;
            }

            public void setApproveMoney(String approveMoney) {
                this.approveMoney = approveMoney;
            }

            public String getApproveType() {
                return approveType;
            }

            public void setApproveType(String approveType) {
                this.approveType = approveType;
            }
        }

        /**
         * The application's header: status, number, the form it came from, signing party, customer and total.
         */
        public static class BillingHistoryInfoBean {

            /**
             * status and statusNote are independent strings. Setting one does not change the
             * other, so a caller that updates the status must set both to keep them in step.
             */
            private String status;
            private String statusNote;
            /**
             * batchNum and billingOriginal are plain text with no format checked here.
             */
            private String batchNum;
            private String billingOriginal;
            private String signMain;
            private String customerName;
            /**
             * totalMoney is stored, not derived. Nothing keeps it equal to the sum of billingMoney
             * across customerBillingAllList, so a total of "300" beside rows of "100" and "150" is
             * kept as it is.
             */
            private String totalMoney;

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

            public String getBatchNum() {
                return batchNum;
            }

            public void setBatchNum(String batchNum) {
                this.batchNum = batchNum;
            }

            public String getBillingOriginal() {
                return billingOriginal;
            }

            public void setBillingOriginal(String billingOriginal) {
                this.billingOriginal = billingOriginal;
            }

            public String getSignMain() {
                return signMain;
            }

            public void setSignMain(String signMain) {
                this.signMain = signMain;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }
        }

        /**
         * One invoice asked for: the invoice title's company, the kind of invoice, item, tax rate,
         * amount, a difference if any, and how the invoice is received (电子邮箱, 邮寄 or 自取) with the
         * address; the title's tax number, address, phone, bank and account complete it.
         */
        public static class CustomerBillingAllListBean implements Serializable {

            /**
             * No serialVersionUID is declared, so Java derives one from this class's structure.
             * Adding, removing or retyping a field changes that value and stops older serialized
             * rows from being read back. Every field is a String, so the whole row serializes.
             */
            private String companyName;
            /**
             * The field bllingType is spelled as shown, and its accessors follow the same
             * spelling. Any binding by name must use bllingType.
             */
            private String bllingType;
            private String billingProject;
            /**
             * taxRate and billingMoney are text. With taxRate "0.06" and billingMoney "1000", a
             * tax of 60 comes out only after both are parsed, and a null in either one stops the
             * calculation.
             */
            private String taxRate;
            private String billingMoney;
            /**
             * differenceFlag and differenceMoney are separate strings. Nothing here links a flag
             * value to whether differenceMoney is present, so a reader has to check both.
             */
            private String differenceFlag;
            private String differenceMoney;
            /**
             * mail, mailAddress, contactsName and contactsPhone are all kept whatever ticketWays
             * holds. Those not sent stay null.
             */
            private String ticketWays;
            private String mail;
            private String mailAddress;
            private String contactsName;
            private String contactsPhone;
            /**
             * The title's tax number, address, phone, bank and account are stored exactly as
             * given. No format or length is checked, so spaces or dashes in an account number are
             * kept.
             */
            private String taxNumber;
            private String address;
            private String phone;
            private String bankName;
            private String bankAccount;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getBllingType() {
                return bllingType;
            }

            public void setBllingType(String bllingType) {
                this.bllingType = bllingType;
            }

            public String getBillingProject() {
                return billingProject;
            }

            public void setBillingProject(String billingProject) {
                this.billingProject = billingProject;
            }

            public String getTaxRate() {
                return taxRate;
            }

            public void setTaxRate(String taxRate) {
                this.taxRate = taxRate;
            }

            public String getBillingMoney() {
                return billingMoney;
            }

            public void setBillingMoney(String billingMoney) {
                this.billingMoney = billingMoney;
            }

            public String getDifferenceFlag() {
                return differenceFlag;
            }

            public void setDifferenceFlag(String differenceFlag) {
                this.differenceFlag = differenceFlag;
            }

            public String getDifferenceMoney() {
                return differenceMoney;
            }

            public void setDifferenceMoney(String differenceMoney) {
                this.differenceMoney = differenceMoney;
            }

            public String getTicketWays() {
                return ticketWays;
            }

            public void setTicketWays(String ticketWays) {
                this.ticketWays = ticketWays;
            }

            public String getMail() {
                return mail;
            }

            public void setMail(String mail) {
                this.mail = mail;
            }

            public String getMailAddress() {
                return mailAddress;
            }

            public void setMailAddress(String mailAddress) {
                this.mailAddress = mailAddress;
            }

            public String getContactsName() {
                return contactsName;
            }

            public void setContactsName(String contactsName) {
                this.contactsName = contactsName;
            }

            public String getContactsPhone() {
                return contactsPhone;
            }

            public void setContactsPhone(String contactsPhone) {
                this.contactsPhone = contactsPhone;
            }

            public String getTaxNumber() {
                return taxNumber;
            }

            public void setTaxNumber(String taxNumber) {
                this.taxNumber = taxNumber;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankAccount() {
                return bankAccount;
            }

            public void setBankAccount(String bankAccount) {
                this.bankAccount = bankAccount;
            }
        }
    }
}
