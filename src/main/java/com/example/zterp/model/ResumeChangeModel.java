/*
 * Holds one reply as a string code and msg around a DataBean, which pairs an int page count with a
 * list of ListBean rows whose fields are all strings. Every value is set and read only through
 * plain getters and setters, with no checks, trimming or copying, so null stays null. A caller
 * reaches the rows through getData().getList() and must treat a null data or list as an empty
 * page.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * Answer of changeResume: a page of the owner changes of one talent, newest first.
 */
public class ResumeChangeModel {

    /**
     * Kept as text, so callers compare it with string equality; it stays null until set.
     */
    private String code;
    /**
     * Null until set, and the rows are only reachable through it, so check it before calling
     * getList.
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
     * One page of rows; total is the number of pages.
     */
    public static class DataBean {
        /**
         * An int, so a count that was never set reads 0 rather than null.
         */
        private int total;
        /**
         * getList hands back this same list object, not a copy, so a caller's changes to it show
         * up here too.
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
         * One owner change: when, from whom to whom, why and by whom.
         */
        public static class ListBean {
            private String id;
            /**
             * A plain string, so any sorting or date formatting is left to whoever reads the row.
             */
            private String createTime;
            private String fromUserName;
            private String toUserName;
            private String reason;
            private String operatorName;
            /**
             * The underscore stays in both the field and its accessors, getImg_path and
             * setImg_path.
             */
            private String img_path;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getFromUserName() {
                return fromUserName;
            }

            public void setFromUserName(String fromUserName) {
                this.fromUserName = fromUserName;
            }

            public String getToUserName() {
                return toUserName;
            }

            public void setToUserName(String toUserName) {
                this.toUserName = toUserName;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getOperatorName() {
                return operatorName;
            }

            public void setOperatorName(String operatorName) {
                this.operatorName = operatorName;
            }

            public String getImg_path() {
                return img_path;
            }

            public void setImg_path(String img_path) {
                this.img_path = img_path;
            }
        }
    }
}
