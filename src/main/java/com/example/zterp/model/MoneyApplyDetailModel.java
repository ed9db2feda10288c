/*
 * Holds the parsed reply for one application's detail: code and msg sit beside a DataBean whose
 * header values sit next to paymentApplyInfoList, the filled-in fields. Each field row keeps
 * labelType, labelValue and keyValue as text, so a reader decides by labelType how to read
 * keyValue. The nested FileInfo holds one attachment's path and name, and no field of these
 * classes holds one.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * A payment or non-payment application (paymentApplyDetail): its header and the fields filled in.
 */
public class MoneyApplyDetailModel {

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
     * The application.
     */
    public static class DataBean {

        /**
         * applyId and every other header value are Strings. Ids and totals arrive as text and stay
         * null when absent.
         */
        private String applyId;
        private String modelName;
        private String status;
        private String statusNote;
        private String batchNum;
        private String createName;
        /**
         * createTime is text in whatever form it was received. Sorting by it as a string gives
         * time order only if every value shares one fixed-width format.
         */
        private String createTime;
        private String customerName;
        private String isPay;
        /**
         * totalMoney is stored, not derived. Nothing here checks it against any amount inside
         * paymentApplyInfoList.
         */
        private String totalMoney;
        /**
         * The list keeps the order it was received in. The getter returns the stored reference, so
         * edits through it change this object.
         */
        private List<PaymentApplyInfoListBean> paymentApplyInfoList;

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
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

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getIsPay() {
            return isPay;
        }

        public void setIsPay(String isPay) {
            this.isPay = isPay;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public List<PaymentApplyInfoListBean> getPaymentApplyInfoList() {
            return paymentApplyInfoList;
        }

        public void setPaymentApplyInfoList(List<PaymentApplyInfoListBean> paymentApplyInfoList) {
            this.paymentApplyInfoList = paymentApplyInfoList;
        }

        /**
         * One field as sent: its kind, label and value (keyValue; a JSON array for choices and tables,
         * ";"-joined paths for attachments).
         */
        public static class PaymentApplyInfoListBean {

            private String labelType;
            private String labelValue;
            /**
             * keyValue holds differently shaped text depending on labelType, and nothing here
             * parses it. Splitting "x.pdf;y.pdf" on ";" with String.split gives two paths. Because
             * split drops trailing empty strings, "x.pdf;y.pdf;" also gives two.
             */
            private String keyValue;

            public String getLabelType() {
                return labelType;
            }

            public void setLabelType(String labelType) {
                this.labelType = labelType;
            }

            public String getLabelValue() {
                return labelValue;
            }

            public void setLabelValue(String labelValue) {
                this.labelValue = labelValue;
            }

            public String getKeyValue() {
                return keyValue;
            }

            public void setKeyValue(String keyValue) {
                this.keyValue = keyValue;
            }

            /**
             * One attachment shown in the list: its path and the name given to it.
             */
            public static class FileInfo {

                /**
                 * Static, so a FileInfo can be made without an enclosing row. file and name are
                 * both text and null until set.
                 */
                private String file;
                private String name;

                public String getFile() {
                    return file;
                }

                public void setFile(String file) {
                    this.file = file;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
