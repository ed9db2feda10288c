/*
 * Plain data holder for a reminder answer. An outer object carries a code, a message and a data
 * part, and the data part holds only a list of reminder entries. Every member is a field with a
 * matching getter and setter, with no logic, checks or defaults, so each field stays null until
 * something sets it.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The reminders shown one after another as dialogs: each one's kind (warnType, e.g. yeJi,
 * interview, apply, daiBan), its text and its note.
 */
public class RemindDialogModel {

    /**
     * The status code is kept as text, so compare it as a String, not as a number.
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
         * The getter returns this same list, not a copy, so changes made through it show up in the
         * model.
         */
        private List<MsgboxListBean> msgboxList;

        public List<MsgboxListBean> getMsgboxList() {
            return msgboxList;
        }

        public void setMsgboxList(List<MsgboxListBean> msgboxList) {
            this.msgboxList = msgboxList;
        }

        public static class MsgboxListBean {

            /**
             * warnType is free text, and nothing here limits it to a fixed set of kinds.
             */
            private String warnType;
            private String msgContent;
            private String warnNote;

            public String getWarnType() {
                return warnType;
            }

            public void setWarnType(String warnType) {
                this.warnType = warnType;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public void setMsgContent(String msgContent) {
                this.msgContent = msgContent;
            }

            public String getWarnNote() {
                return warnNote;
            }

            public void setWarnNote(String warnNote) {
                this.warnNote = warnNote;
            }
        }
    }
}
