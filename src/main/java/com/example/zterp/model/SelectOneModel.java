/*
 * Plain mutable item holding a name, four further strings and two boolean flags, with no logic
 * linking any of them.
 */
package com.example.zterp.model;

public class SelectOneModel {
    private String name;
    private String ageScope;
    private String sex;
    private String ruZhiFlag;
    private String problemField;
    /**
     * With accessors isOnly/setOnly and isSelect/setSelect, bean introspection sees properties
     * named only and select rather than isOnly and isSelect. Both default to false.
     */
    private boolean isOnly;
    private boolean isSelect;


    public String getAgeScope() {
        return ageScope;
    }

    public void setAgeScope(String ageScope) {
        this.ageScope = ageScope;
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

    public String getProblemField() {
        return problemField;
    }

    public void setProblemField(String problemField) {
        this.problemField = problemField;
    }

    public boolean isOnly() {
        return isOnly;
    }

    public void setOnly(boolean only) {
        isOnly = only;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
