/*
 * Plain data holder for a paged list of the adviser's enrolment records: a code and a message wrap
 * a data object with a page count and the rows of one page. Each row holds text fields from the
 * answer plus two booleans that the screen sets itself. Every member is a field with only a getter
 * and setter, so there is no paging, sorting or filtering logic here.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * A page of the adviser's enrolment records (the "adviserList" answer): total is the number of
 * pages; each row is one enrolment of a talent on a post, with its status code and name.
 */
public class ReportRecordAdviserModel {

    /**
     * The result code is text, so compare it as a String.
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

    public static class DataBean {

        /**
         * total is an int, so it is 0, not null, when never set. A caller showing "page 2 of
         * total" must not assume the value is at least 1.
         */
        private int total;
        /**
         * The getter returns this same list, so rows of a next page appended through it grow the
         * model's list in place. It is null until set.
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
         * status: "0" 已报名, "1" 面试通过, "2" 面试未通过, "3" 已完成, "4" 取消报名, "5" 待确认; statusNote is its
         * name. show and select are the screen's own flags (selection mode and the row's tick).
         */
        public static class ListBean {

            /**
             * The id is kept as text, and nothing here checks that it is unique among the rows.
             */
            private String enrollId;
            private String talentName;
            private String talentPhone;
            private String talentIdcard;
            private String sex;
            /**
             * age and unitPrice are Strings, so sort or sum them only after parsing.
             */
            private String age;
            private String customerPost;
            private String unitPrice;
            private String belongUserName;
            private String createTime;
            /**
             * The status code is text, so compare it with equals("3"); the number 3 never equals
             * it. statusNote is set on its own and is not derived from it.
             */
            private String status;
            private String statusNote;
            /**
             * Both booleans start false on a new object. Freshly loaded rows therefore come in
             * with selection mode off and nothing ticked until the screen sets them.
             */
            private boolean show;
            private boolean select;

            public String getEnrollId() {
                return enrollId;
            }

            public void setEnrollId(String enrollId) {
                this.enrollId = enrollId;
            }

            public String getTalentName() {
                return talentName;
            }

            public void setTalentName(String talentName) {
                this.talentName = talentName;
            }

            public String getTalentPhone() {
                return talentPhone;
            }

            public void setTalentPhone(String talentPhone) {
                this.talentPhone = talentPhone;
            }

            public String getTalentIdcard() {
                return talentIdcard;
            }

            public void setTalentIdcard(String talentIdcard) {
                this.talentIdcard = talentIdcard;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getCustomerPost() {
                return customerPost;
            }

            public void setCustomerPost(String customerPost) {
                this.customerPost = customerPost;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public String getBelongUserName() {
                return belongUserName;
            }

            public void setBelongUserName(String belongUserName) {
                this.belongUserName = belongUserName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                // Setting select does not change show, so a row can keep a tick while show is
                // false; keeping the two consistent is up to the caller.
                this.select = select;
            }
        }
    }
}
