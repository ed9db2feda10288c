/*
 * Holds a ranking in the code, msg and data envelope with one extra level: data holds info and
 * info holds the list, so a row is reached as getData().getInfo().getList().get(i). Unlike the
 * paged models there is no total. Each level stays null until set, so a missing info breaks that
 * chain with a NullPointerException.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * A performance ranking: its people in order, each with picture, name, department and score
 * (ranking, as text).
 */
public class PerformanceRankModel {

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

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * The rows keep the order they are given in; nothing here sorts them. ranking is a
             * String, so sorting by it as text would put "10" before "9".
             */
            public static class ListBean {

                private String img_path;
                private String name;
                private String departmentName;
                private String ranking;

                public String getImg_path() {
                    return img_path;
                }

                public void setImg_path(String img_path) {
                    this.img_path = img_path;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDepartmentName() {
                    return departmentName;
                }

                public void setDepartmentName(String departmentName) {
                    this.departmentName = departmentName;
                }

                public String getRanking() {
                    return ranking;
                }

                public void setRanking(String ranking) {
                    this.ranking = ranking;
                }
            }
        }
    }
}
