/*
 * Carries one page of resume moves as a code, msg and data reply, where data pairs the page count
 * with the move rows. Each row names the talent, both ends of the move and the operator only by
 * display text, with no ids for the ends or the operator. The classes store values and do nothing
 * else: unset object fields read as null and an unset total reads as 0.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * One page of resume moves between owners and pools, newest first.
 */
public class InvalidResumeDynamicModel {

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
     * total is the number of pages.
     */
    public static class DataBean {

        /**
         * With total 5, pages 1 to 5 exist. A reply lacking total leaves it at 0, so any page from
         * 1 up is already past it.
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
         * One move: the talent, where it came from and went to (a user or a pool), why, who moved it and
         * when.
         */
        public static class ListBean {

            /**
             * id identifies this move and talentId the resume that was moved; do not use one in
             * place of the other.
             */
            private String id;
            private String talentId;
            private String name;
            /**
             * fromName and toName are plain text, so telling a user apart from a pool needs more
             * than these fields.
             */
            private String fromName;
            private String toName;
            private String reason;
            private String operatorName;
            /**
             * createTime is text; parse it before comparing two moves.
             */
            private String createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTalentId() {
                return talentId;
            }

            public void setTalentId(String talentId) {
                this.talentId = talentId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFromName() {
                return fromName;
            }

            public void setFromName(String fromName) {
                this.fromName = fromName;
            }

            public String getToName() {
                return toName;
            }

            public void setToName(String toName) {
                this.toName = toName;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
