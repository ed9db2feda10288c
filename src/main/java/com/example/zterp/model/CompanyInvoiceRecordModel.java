/*
 * Carries one page of a company's invoice applications: a code, a message and a DataBean with the
 * page count and that page's rows. Every row value is text, the invoiced amount and the status
 * code included, so callers must parse before computing or comparing numerically. Getters return
 * fields as stored and setters replace them unchecked.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * A company's invoice applications, one page at a time.
 */
public class CompanyInvoiceRecordModel {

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
         * Page count, 0 until set; with total 4, a caller on its fourth page has loaded them all.
         */
        private int total;
        /**
         * Rows of this page only. It is null until set and handed out as the same list, not a
         * copy.
         */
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
         * One invoice application: its approval id, title, amount invoiced, batch number and
         * approval status (code and text).
         */
        public static class ListBean {

            /**
             * Approval id of the application, as text.
             */
            private String applyId;
            /**
             * Creation time as the text given.
             */
            private String createTime;
            private String title;
            /**
             * Amount as text; a value such as "1200.50" must be parsed before it is added up.
             */
            private String countMoney;
            /**
             * Batch number kept as text.
             */
            private String batchNum;
            /**
             * Status code as text, with statusNote as its wording; setting one leaves the other
             * unchanged.
             */
            private String status;
            private String statusNote;

            public String getApplyId() {
                return applyId;
            }

            public void setApplyId(String applyId) {
                this.applyId = applyId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCountMoney() {
                return countMoney;
            }

            public void setCountMoney(String countMoney) {
                this.countMoney = countMoney;
            }

            public String getBatchNum() {
                return batchNum;
            }

            public void setBatchNum(String batchNum) {
                this.batchNum = batchNum;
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
        }
    }
}
