/*
 * Plain data holder for the reminder-settings answer: a code and a message around a list of
 * settings, one per kind. Each setting is only fields with getters and setters. Nothing parses or
 * checks the values, so the on flag, the time and the weekday string all stay raw text.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The signed-in user's reminder settings, one per kind of reminder (warnType, as in the reminder
 * dialogs): whether it is on ("1"/"0"), the time of day ("HH:mm") and the weekdays it comes on
 * ("1,2,3,4,5", 1 = Monday ... 7 = Sunday).
 */
public class RemindSettingModel {

    private String code;
    /**
     * Unlike the reminder dialog answer, whose data is an object, data here is a list at the top
     * level. It is null until set, and the getter returns this same list.
     */
    private List<DataBean> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String warnType;
        private String name;
        private String note;
        /**
         * open is text, not a boolean, so test it with equals("1"); a null or any other value is
         * kept just as it was given.
         */
        private String open;
        private String time;
        /**
         * days is one unsplit String, so "1,3,5" has to be split on "," to get its three weekday
         * numbers.
         */
        private String days;

        public String getWarnType() {
            return warnType;
        }

        public void setWarnType(String warnType) {
            this.warnType = warnType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }
    }
}
