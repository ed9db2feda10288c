package com.example.zterp.model;

import java.util.List;

/**
 * Answer of visitLabel: the reasons of one kind (1 out of contact, 2 long not job-hunting, 3 HR
 * industry) for pulling a talent into a pool.
 */
public class VisitLabelModel {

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
     * One label: id, name, the days before a talent can be pulled out again, and whether it is
     * chosen in the dialog.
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
