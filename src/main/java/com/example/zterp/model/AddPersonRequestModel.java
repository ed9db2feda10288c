package com.example.zterp.model;

/**
 * The answer of saving a talent. With code "3" msg asks the user to confirm and data.options is
 * sent back with the next save to confirm.
 */
public class AddPersonRequestModel {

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
     * options: the confirmation token of a code "3" answer.
     */
    public static class DataBean {

        private String options;

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }
    }
}
