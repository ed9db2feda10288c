/*
 * Carries the area tree for the post area picker: a status code and message around a data part
 * whose list is the top level. Each level nests the next through a field named list, so a district
 * is reached through a province's list and then a city's list. Every level has a name and a select
 * flag, and only the bottom level adds coordinates. The three entry classes are Serializable, so
 * any one of them can be written out together with everything nested under it.
 */
package com.example.zterp.model;

import java.io.Serializable;
import java.util.List;

/**
 * The area tree of the post area picker (getDetailArea): provinces, their cities, their districts
 * (with the coordinates of their centres). select marks the picked entry on each level.
 */
public class PostAreaModel {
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
     * list holds the provinces.
     */
    public static class DataBean {
        /**
         * Null until set; the getter returns the stored list itself.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A province and its cities.
         */
        public static class ListBean implements Serializable {
            /**
             * No serialVersionUID is declared in any of the three entry classes, so the JVM
             * derives one from each class's shape. Adding or removing a field therefore makes
             * earlier serialized copies unreadable.
             */
            private String name;
            /**
             * A plain boolean, so it is false unless set. Nothing here clears the flag on sibling
             * entries, so several entries on one level can be true at once.
             */
            private boolean select;
            /**
             * For serialization to work, the List itself must be serializable (ArrayList is) and
             * so must its elements, as ListBean2 is; otherwise writing a province throws
             * NotSerializableException.
             */
            private List<ListBean2> list;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ListBean2> getList() {
                return list;
            }

            public void setList(List<ListBean2> list) {
                this.list = list;
            }

            /**
             * A city and its districts.
             */
            public static class ListBean2 implements Serializable {
                private String name;
                private boolean select;
                private List<ListBean1> list;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public List<ListBean1> getList() {
                    return list;
                }

                public void setList(List<ListBean1> list) {
                    this.list = list;
                }

                /**
                 * A district, with the coordinates of its centre.
                 */
                public static class ListBean1 implements Serializable {
                    private String name;
                    private boolean select;
                    /**
                     * Coordinates are text. Double.parseDouble turns them into numbers, throwing
                     * NumberFormatException on bad text and NullPointerException on null.
                     */
                    private String lat;
                    private String lng;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public boolean isSelect() {
                        return select;
                    }

                    public void setSelect(boolean select) {
                        this.select = select;
                    }

                    public String getLat() {
                        return lat;
                    }

                    public void setLat(String lat) {
                        this.lat = lat;
                    }

                    public String getLng() {
                        return lng;
                    }

                    public void setLng(String lng) {
                        this.lng = lng;
                    }
                }
            }
        }
    }
}
