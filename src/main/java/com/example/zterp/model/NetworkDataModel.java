/*
 * Holds one page of online applicants as plain data: code and msg beside a DataBean with the page
 * count and the rows. A row also serves as the prefill for the add-talent screen, so it is
 * Serializable and carries fields beyond the list's own, such as the owner and fromActivity.
 * Getters return the field itself and setters store what they get.
 */
package com.example.zterp.model;

import java.io.Serializable;
import java.util.List;

/**
 * The people who applied online: code and msg beside one page of rows.
 */
public class NetworkDataModel {

    private String code;
    /**
     * Null until set; check it before its list is read.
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
     * One page: total is the number of pages, list the rows of this page.
     */
    public static class DataBean {

        /**
         * An int, so it reads 0 pages when never set.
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
         * One person who applied online. It also carries a prefill for the add-talent screen:
         * fromActivity "ReportRecordAdviser" marks one built from an enrolment, with its owner and
         * ID card.
         */
        public static class ListBean implements Serializable {

            /**
             * Every field is a string, so the row serializes whole, and a field added later must
             * be serializable as well. With no serialVersionUID declared, the stream id follows
             * the class's members.
             */
            private String id;
            private String name;
            private String mobile;
            private String idCard;
            /**
             * networkTalentId is separate from id; setting one does not fill the other.
             */
            private String networkTalentId;
            private String belongUserId;
            private String belongUserName;
            /**
             * A plain string with no check: only the exact text "ReportRecordAdviser" marks the
             * enrolment case, so null, a blank or a different spelling does not.
             */
            private String fromActivity;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getNetworkTalentId() {
                return networkTalentId;
            }

            public void setNetworkTalentId(String networkTalentId) {
                this.networkTalentId = networkTalentId;
            }

            public String getBelongUserId() {
                return belongUserId;
            }

            public void setBelongUserId(String belongUserId) {
                this.belongUserId = belongUserId;
            }

            public String getBelongUserName() {
                return belongUserName;
            }

            public void setBelongUserName(String belongUserName) {
                this.belongUserName = belongUserName;
            }

            public String getFromActivity() {
                return fromActivity;
            }

            public void setFromActivity(String fromActivity) {
                // Stores what it is given, null included.
                this.fromActivity = fromActivity;
            }
        }
    }
}
