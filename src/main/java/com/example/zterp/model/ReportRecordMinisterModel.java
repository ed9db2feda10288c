/*
 * Plain data holder for a paged list of a post's enrolments: a code and a message wrap a data
 * object holding a page count and the rows of one page. Its rows differ from the adviser record
 * rows: they add the agency fields, the enrolling user's phone, the interview date, the sign-in
 * flag and the approval time, and they drop customerPost. Members are only fields with getters and
 * setters, and nothing here filters rows by status.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * A page of a post's enrolments as its minister sees them ("ministerAndHistory"): those waiting
 * for the interview result, or the history of handled ones. total is the number of pages.
 */
public class ReportRecordMinisterModel {

    /**
     * The result code is text, and no value here is marked as success.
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
         * The page count is an int and is 0 when never set. Nothing here checks it against the
         * rows in the list.
         */
        private int total;
        /**
         * The getter returns this same list, not a copy, so rows added or removed through it
         * change the model. It is null until set.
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
         * isAgency "1" when an agency recommended the talent (agency is its name); belongUser is
         * the user who enrolled the talent. signStatus "0"/"1": not signed in / signed in at the
         * interview. show and select are the screen's own flags.
         */
        public static class ListBean {

            /**
             * The id is text, and nothing here checks that it is set or unique.
             */
            private String enrollId;
            private String talentName;
            private String talentPhone;
            private String talentIdcard;
            private String sex;
            private String age;
            /**
             * isAgency is text, so test it with equals("1"). When it holds anything else, the
             * agency field keeps whatever was set, because this class never clears it.
             */
            private String isAgency;
            private String agency;
            /**
             * belongUserName and belongUserPhone are kept whatever isAgency holds, so choosing
             * which pair to show is up to the caller.
             */
            private String belongUserName;
            private String belongUserPhone;
            private String createTime;
            /**
             * createTime, interviewDate and approveTime are raw text with no format enforced, so
             * ordering rows by them needs parsing first.
             */
            private String interviewDate;
            /**
             * The sign-in flag is text. A null here matches neither "0" nor "1", so a check for
             * "1" alone treats it as not signed in.
             */
            private String signStatus;
            private String unitPrice;
            /**
             * status and statusNote are set separately, and nothing here derives one from the
             * other.
             */
            private String status;
            private String statusNote;
            private String approveTime;
            /**
             * Both flags start false on each new row, so a freshly loaded page shows no selection
             * mode and no ticks until the screen changes them.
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

            public String getIsAgency() {
                return isAgency;
            }

            public void setIsAgency(String isAgency) {
                this.isAgency = isAgency;
            }

            public String getAgency() {
                return agency;
            }

            public void setAgency(String agency) {
                this.agency = agency;
            }

            public String getBelongUserName() {
                return belongUserName;
            }

            public void setBelongUserName(String belongUserName) {
                this.belongUserName = belongUserName;
            }

            public String getBelongUserPhone() {
                return belongUserPhone;
            }

            public void setBelongUserPhone(String belongUserPhone) {
                this.belongUserPhone = belongUserPhone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getInterviewDate() {
                return interviewDate;
            }

            public void setInterviewDate(String interviewDate) {
                this.interviewDate = interviewDate;
            }

            public String getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(String signStatus) {
                this.signStatus = signStatus;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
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

            public String getApproveTime() {
                return approveTime;
            }

            public void setApproveTime(String approveTime) {
                this.approveTime = approveTime;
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
                // Setting select leaves show as it is, so keeping ticks off rows outside selection
                // mode is the caller's job.
                this.select = select;
            }
        }
    }
}
