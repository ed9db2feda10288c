package com.example.zterp.model;

import java.io.Serializable;

/**
 * The person a screen carries on to the post and report screens (as the Serializable extra
 * "infoModel"): name, phone, ID card number and the outFlag of the talent record. All are Strings.
 */
public class ItemInfoModel implements Serializable {

    private String name;
    private String phone;
    private String card;
    private String outFlag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getOutFlag() {
        return outFlag;
    }

    public void setOutFlag(String outFlag) {
        this.outFlag = outFlag;
    }
}
