/*
 * Carries one page of contract rows inside the code, msg and data envelope. Each row keeps its
 * customer, number, type, status text, a day difference, invoice details and a list of attached
 * files. The nested FilesBean type describing each file is also used by ContractDetailModel. Every
 * class is a mutable holder filled and read through accessors with no conversion.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The contracts of the contract lists, one page at a time.
 */
public class ContractManageModel {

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
     * One page; total is the number of pages.
     */
    public static class DataBean {

        /**
         * An int that stays 0 until set; nothing here checks it against the length of list.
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
         * One contract: its customer (clientName), number, type, state (正常, 已到期, 终止) with the days
         * left (negative once expired), its invoice type and project and its attached files.
         */
        public static class ListBean {

            /**
             * contractId is held as text like the other fields, so matching rows by id uses
             * equals.
             */
            private String contractId;
            private String clientName;
            private String batchNum;
            private String contractType;
            /**
             * statusName is free text; comparing it with a literal should call equals on the
             * literal, so a null status gives false rather than a NullPointerException.
             */
            private String statusName;
            /**
             * datediff is a string even though it reads as a day count, so arithmetic or sorting
             * needs Integer.parseInt, which throws NumberFormatException on null or non-numeric
             * text; sorting the raw text puts "10" before "9".
             */
            private String datediff;
            private String invoiceType;
            private String invoiceProject;
            /**
             * Null until set; an empty list and a null list are different states, so code reading
             * files must handle both.
             */
            private List<FilesBean> files;

            public String getContractId() {
                return contractId;
            }

            public void setContractId(String contractId) {
                this.contractId = contractId;
            }

            public String getClientName() {
                return clientName;
            }

            public void setClientName(String clientName) {
                this.clientName = clientName;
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

            public void setDatediff(String datediff) {
                this.datediff = datediff;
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

            public List<FilesBean> getFiles() {
                return files;
            }

            public void setFiles(List<FilesBean> files) {
                this.files = files;
            }

            /**
             * One attached file: its name, stored path and type (its extension).
             */
            public static class FilesBean {

                private String fileName;
                /**
                 * filePath is kept apart from fileName, so a shown name need not match the last
                 * part of the stored path.
                 */
                private String filePath;
                /**
                 * type is its own field and is not derived from fileName or filePath here, so it
                 * stays null unless set.
                 */
                private String type;

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
