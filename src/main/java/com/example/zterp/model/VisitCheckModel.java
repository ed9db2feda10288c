package com.example.zterp.model;

import java.util.List;

/**
 * The questions of a visit for one talent (check or matching questions) and the talent they are
 * asked about.
 */
public class VisitCheckModel {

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

        private TalentInfoBean talentInfo;
        private List<ListBean> list;

        public TalentInfoBean getTalentInfo() {
            return talentInfo;
        }

        public void setTalentInfo(TalentInfoBean talentInfo) {
            this.talentInfo = talentInfo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The talent asked: ruZhiFlag "Y" when already placed in a job (sex and name then fixed),
         * and regulationAge, the age range of the post the talent is placed in or meant for.
         */
        public static class TalentInfoBean {

            private String talentName;
            private String sex;
            private String ruZhiFlag;
            private String regulationAge;

            public String getTalentName() {
                return talentName;
            }

            public void setTalentName(String talentName) {
                this.talentName = talentName;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getRuZhiFlag() {
                return ruZhiFlag;
            }

            public void setRuZhiFlag(String ruZhiFlag) {
                this.ruZhiFlag = ruZhiFlag;
            }

            public String getRegulationAge() {
                return regulationAge;
            }

            public void setRegulationAge(String regulationAge) {
                this.regulationAge = regulationAge;
            }
        }

        /**
         * One question of a visit. problemType: "0" a heading, "1" one choice, "2" text, "3" several
         * choices, "4" a picker; problemValue holds the choices joined by ';'. problemField names the
         * question ("" for a heading); problemFlag "Y" marks it required, with msg shown when unanswered.
         * problemMoney is in hundredths of a yuan. value, name and ruZhiFlag are filled in on the device.
         */
        public static class ListBean {

            private String id;
            private String problemName;
            private String problemField;
            private String problemType;
            private String problemValue;
            private double problemMoney;
            private String problemFlag;
            private String msg;
            private String mustFlag;
            private String delFlag;
            private String parentId;
            /**
             * Whether the question shows; the answers given so far turn it on or off.
             */
            private boolean isShow;
            /**
             * The answer: the chosen choices joined by ';', or the text.
             */
            private String value;
            /**
             * The talent's name, shown after the question that asks for it.
             */
            private String name;
            private String ruZhiFlag;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProblemName() {
                return problemName;
            }

            public void setProblemName(String problemName) {
                this.problemName = problemName;
            }

            public String getProblemField() {
                return problemField;
            }

            public void setProblemField(String problemField) {
                this.problemField = problemField;
            }

            public String getProblemType() {
                return problemType;
            }

            public void setProblemType(String problemType) {
                this.problemType = problemType;
            }

            public String getProblemValue() {
                return problemValue;
            }

            public void setProblemValue(String problemValue) {
                this.problemValue = problemValue;
            }

            public double getProblemMoney() {
                return problemMoney;
            }

            public void setProblemMoney(double problemMoney) {
                this.problemMoney = problemMoney;
            }

            public String getProblemFlag() {
                return problemFlag;
            }

            public void setProblemFlag(String problemFlag) {
                this.problemFlag = problemFlag;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getMustFlag() {
                return mustFlag;
            }

            public void setMustFlag(String mustFlag) {
                this.mustFlag = mustFlag;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public boolean isShow() {
                return isShow;
            }

            public void setShow(boolean show) {
                this.isShow = show;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRuZhiFlag() {
                return ruZhiFlag;
            }

            public void setRuZhiFlag(String ruZhiFlag) {
                this.ruZhiFlag = ruZhiFlag;
            }
        }
    }
}
