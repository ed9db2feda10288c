package com.example.zterp.model;

/**
 * What the step after the current one of an approval needs (approvePeople): whether its
 * approvers and copy persons are set by the setting ("auto") or picked by hand ("hand"), whether
 * an opinion must be written (approveNoteFlag "Y"/"N") and the kind of step now to be done
 * (nextStepType; "4" is a payment from one of the customer's accounts).
 */
public class ApprovePeopleModel {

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
     * The next step's types.
     */
    public static class DataBean {

        private String nextApproveType;
        private String nextCopyType;
        private String approveNoteFlag;
        private String nextStepType;

        public String getNextApproveType() {
            return nextApproveType;
        }

        public void setNextApproveType(String nextApproveType) {
            this.nextApproveType = nextApproveType;
        }

        public String getNextCopyType() {
            return nextCopyType;
        }

        public void setNextCopyType(String nextCopyType) {
            this.nextCopyType = nextCopyType;
        }

        public String getApproveNoteFlag() {
            return approveNoteFlag;
        }

        public void setApproveNoteFlag(String approveNoteFlag) {
            this.approveNoteFlag = approveNoteFlag;
        }

        public String getNextStepType() {
            return nextStepType;
        }

        public void setNextStepType(String nextStepType) {
            this.nextStepType = nextStepType;
        }
    }
}
