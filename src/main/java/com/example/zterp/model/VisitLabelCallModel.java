package com.example.zterp.model;

import java.util.List;

/**
 * The reason labels of one pool (lost contact, long term or same trade), for the call-centre
 * screens.
 */
public class VisitLabelCallModel {

    private String code;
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

    /**
     * A reason label of one pool; period_day is how many days the talent stays in it.
     * select marks the label chosen on the device.
     */
    public static class DataBean {

        private int id;
        private String name;
        private String period_day;
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPeriod_day() {
            return period_day;
        }

        public void setPeriod_day(String period_day) {
            this.period_day = period_day;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
