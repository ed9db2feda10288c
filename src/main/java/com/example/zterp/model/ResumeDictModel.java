/*
 * The reply's data is a bare list of DataBean entries, not a paged wrapper, so there is no total
 * to read. Each entry holds only a dictName string.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The entries of one resume dictionary (e.g. marriage), in the order asked for.
 */
public class ResumeDictModel {

    private String code;
    /**
     * The list keeps the order it was set in, and getData returns it uncopied.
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

    /**
     * One dictionary entry.
     */
    public static class DataBean {

        private String dictName;

        public String getDictName() {
            return dictName;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }
    }
}
