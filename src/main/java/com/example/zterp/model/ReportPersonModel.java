/*
 * Plain data holder for one enrolment's detail answer: a code and a message around a single data
 * object, which holds flat text fields and a list of detail rows. Every member is a private field
 * reached through a getter and setter pair, with no parsing, checks or defaults, so every field
 * starts as null. Money amounts, the status and the dates are all Strings, so any arithmetic or
 * date handling has to convert them first.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * One enrolment in detail ("reportPerson"): the post, who enrolled the talent (or the agency and
 * its terms), the status, the interview date and the talent's details as rows (settings).
 */
public class ReportPersonModel {

    /**
     * The result code is text, and no constant or check here says which value means success.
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

        private String postInfo;
        private String createTime;
        private String belongUserName;
        private String belongUserPhone;
        /**
         * isAgency is text, not a boolean, so a null or unexpected value is stored unchanged.
         * Callers choose between the user fields and the agency fields themselves.
         */
        private String isAgency;
        private String agency;
        private String patternName;
        /**
         * patternMoney and personMoney are Strings, so compare or add them only after parsing, and
         * expect null when they were never set.
         */
        private String patternMoney;
        private String personMoney;
        private String patternContent;
        private String patternNote;
        /**
         * status holds the code and statusName its display text. They are set separately, so
         * nothing here keeps them in step.
         */
        private String status;
        private String statusName;
        /**
         * interviewDate and createTime are raw text, so no date format is enforced here.
         */
        private String interviewDate;
        private String reason;
        /**
         * This id is kept as text, and nothing here links it to the settings rows.
         */
        private String networkTalentId;
        /**
         * The getter returns this same list reference, so edits made through it change the model.
         * The row order is whatever order the list was given in, because nothing here sorts or
         * checks it.
         */
        private List<SettingsBean> settings;

        public String getPostInfo() {
            return postInfo;
        }

        public void setPostInfo(String postInfo) {
            this.postInfo = postInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public String getPatternName() {
            return patternName;
        }

        public void setPatternName(String patternName) {
            this.patternName = patternName;
        }

        public String getPatternMoney() {
            return patternMoney;
        }

        public void setPatternMoney(String patternMoney) {
            this.patternMoney = patternMoney;
        }

        public String getPersonMoney() {
            return personMoney;
        }

        public void setPersonMoney(String personMoney) {
            this.personMoney = personMoney;
        }

        public String getPatternContent() {
            return patternContent;
        }

        public void setPatternContent(String patternContent) {
            this.patternContent = patternContent;
        }

        public String getPatternNote() {
            return patternNote;
        }

        public void setPatternNote(String patternNote) {
            this.patternNote = patternNote;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getInterviewDate() {
            return interviewDate;
        }

        public void setInterviewDate(String interviewDate) {
            this.interviewDate = interviewDate;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getNetworkTalentId() {
            return networkTalentId;
        }

        public void setNetworkTalentId(String networkTalentId) {
            this.networkTalentId = networkTalentId;
        }

        public List<SettingsBean> getSettings() {
            return settings;
        }

        public void setSettings(List<SettingsBean> settings) {
            this.settings = settings;
        }

        /**
         * One row of the talent's details: its title and value; type "5" is a row of pictures
         * (paths joined by ";"). The first three rows are name, phone and ID card.
         */
        public static class SettingsBean {

            private String title;
            /**
             * The value is held as given; nothing here trims or checks it.
             */
            private String optionValue;
            /**
             * type is text, so match the picture kind with equals("5"). For that kind, split
             * optionValue on ";" to get each path: "a.jpg;b.jpg" gives two paths.
             */
            private String type;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getOptionValue() {
                return optionValue;
            }

            public void setOptionValue(String optionValue) {
                this.optionValue = optionValue;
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
