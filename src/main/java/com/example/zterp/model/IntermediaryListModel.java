/*
 * Holds the reply of an agency search: code, msg and data, where data wraps one list of agency
 * rows, each an id and two names. The classes only store values, and unset fields read as null.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The agencies (intermediaries) whose name holds the searched text.
 */
public class IntermediaryListModel {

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
     * The agencies found.
     */
    public static class DataBean {

        /**
         * The stored list itself is returned, not a copy, so changes made through getList show
         * here too.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One agency: agencyName is the name sent with a talent, agencyShowName the one shown.
         */
        public static class ListBean {

            /**
             * agencyId is text; nothing here promises it is numeric, so keep it as a String when
             * passing it on.
             */
            private String agencyId;
            private String agencyName;
            /**
             * When agencyShowName is null, nothing here falls back to agencyName; the caller must
             * choose which to show.
             */
            private String agencyShowName;

            public String getAgencyId() {
                return agencyId;
            }

            public void setAgencyId(String agencyId) {
                this.agencyId = agencyId;
            }

            public String getAgencyName() {
                return agencyName;
            }

            public void setAgencyName(String agencyName) {
                this.agencyName = agencyName;
            }

            public String getAgencyShowName() {
                return agencyShowName;
            }

            public void setAgencyShowName(String agencyShowName) {
                this.agencyShowName = agencyShowName;
            }
        }
    }
}
