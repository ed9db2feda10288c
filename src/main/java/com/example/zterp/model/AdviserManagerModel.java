package com.example.zterp.model;

/**
 * The answer to an adviser's change of an enrolment ("adviserManager"). With code "2" the
 * enrolment can't go on as it is, and enrollInfo tells why (opFlag) and about whom.
 */
public class AdviserManagerModel {

    private String code;
    private String msg;
    private EnrollInfoBean enrollInfo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public EnrollInfoBean getEnrollInfo() {
        return enrollInfo;
    }

    public void setEnrollInfo(EnrollInfoBean enrollInfo) {
        this.enrollInfo = enrollInfo;
    }

    /**
     * opFlag: add (an online applicant not yet a talent), black, talentBelong (another user's
     * talent), openSea, outOfContact, longTimeY/longTimeN (in the long-time pool), inPostIng (at
     * work on a post), inPostGo (waiting on another post), enrollBelong, agency.
     */
    public static class EnrollInfoBean {

        private String opFlag;
        private String talentId;
        private String talentName;
        private String talentPhone;
        private String talentIdcard;
        private String nowUserId;
        private String newBelongUserName;

        public String getOpFlag() {
            return opFlag;
        }

        public void setOpFlag(String opFlag) {
            this.opFlag = opFlag;
        }

        public String getTalentId() {
            return talentId;
        }

        public void setTalentId(String talentId) {
            this.talentId = talentId;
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

        public String getNowUserId() {
            return nowUserId;
        }

        public void setNowUserId(String nowUserId) {
            this.nowUserId = nowUserId;
        }

        public String getNewBelongUserName() {
            return newBelongUserName;
        }

        public void setNewBelongUserName(String newBelongUserName) {
            this.newBelongUserName = newBelongUserName;
        }
    }
}
