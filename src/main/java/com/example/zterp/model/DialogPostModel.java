/*
 * Gathers the money choices of one post dialog into a single Serializable object of eleven String
 * fields, so the whole set can be passed as one value. No field is checked or derived. The
 * combined texts are stored apart from their unit and value parts, so whoever sets a part must
 * also set its combined text to keep them in step.
 */
package com.example.zterp.model;

import java.io.Serializable;

/**
 * The money terms picked in DialogPostActivity: money type ("无" for none), salary and return fee
 * (unit and value, and both as one text), number of payments and the payee.
 */
public class DialogPostModel implements Serializable {
    /**
     * Check it as "无".equals(moneyType): a null type then does not count as none. No
     * serialVersionUID is declared, so Java serialization derives one from the class shape; adding
     * or renaming a field changes it, and a form written before the change will no longer read.
     */
    private String moneyType;
    private String moneySalaryUnit;
    private String moneySalaryValue;
    private String salaryValue;
    private String moneyBackUnit;
    private String moneyBackValue;
    private String moneyValue;
    /**
     * Text; parse it before any arithmetic, and expect NumberFormatException on null or "".
     */
    private String moneyCount;
    private String makeCollectionsNameValue;
    private String makeCollectionsAccountValue;
    private String blankNameValue;

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getMoneySalaryUnit() {
        return moneySalaryUnit;
    }

    public void setMoneySalaryUnit(String moneySalaryUnit) {
        this.moneySalaryUnit = moneySalaryUnit;
    }

    public String getMoneySalaryValue() {
        return moneySalaryValue;
    }

    public void setMoneySalaryValue(String moneySalaryValue) {
        this.moneySalaryValue = moneySalaryValue;
    }

    public String getSalaryValue() {
        return salaryValue;
    }

    public void setSalaryValue(String salaryValue) {
        this.salaryValue = salaryValue;
    }

    public String getMoneyBackUnit() {
        return moneyBackUnit;
    }

    public void setMoneyBackUnit(String moneyBackUnit) {
        this.moneyBackUnit = moneyBackUnit;
    }

    public String getMoneyBackValue() {
        return moneyBackValue;
    }

    public void setMoneyBackValue(String moneyBackValue) {
        this.moneyBackValue = moneyBackValue;
    }

    public String getMoneyValue() {
        return moneyValue;
    }

    public void setMoneyValue(String moneyValue) {
        this.moneyValue = moneyValue;
    }

    public String getMoneyCount() {
        return moneyCount;
    }

    public void setMoneyCount(String moneyCount) {
        this.moneyCount = moneyCount;
    }

    public String getMakeCollectionsNameValue() {
        return makeCollectionsNameValue;
    }

    public void setMakeCollectionsNameValue(String makeCollectionsNameValue) {
        this.makeCollectionsNameValue = makeCollectionsNameValue;
    }

    public String getMakeCollectionsAccountValue() {
        return makeCollectionsAccountValue;
    }

    public void setMakeCollectionsAccountValue(String makeCollectionsAccountValue) {
        this.makeCollectionsAccountValue = makeCollectionsAccountValue;
    }

    public String getBlankNameValue() {
        return blankNameValue;
    }

    public void setBlankNameValue(String blankNameValue) {
        this.blankNameValue = blankNameValue;
    }
}
