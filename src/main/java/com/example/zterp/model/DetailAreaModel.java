/*
 * Holds a reply whose data is a list of entries, each pairing one city string with a list of
 * district strings. It uses the same code, msg and data envelope as the other models, with
 * accessors only. There is no lookup by city, so finding a city's districts means scanning list.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The cities where posts are, each with its districts (getPostAreaList).
 */
public class DetailAreaModel {
    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * list holds one entry per city.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A city and its districts.
         */
        public static class ListBean {
            private String city;
            /**
             * Districts are plain strings tied to a city only by sitting in its entry; the list
             * may be null if never set.
             */
            private List<String> district;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public List<String> getDistrict() {
                return district;
            }

            public void setDistrict(List<String> district) {
                this.district = district;
            }
        }
    }
}
