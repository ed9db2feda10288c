/*
 * Record of fourteen String values, each set once through the constructor. There are no getters or
 * setters, so nothing in this class reads or changes the values after construction.
 */
package com.example.zterp.model;

public class IntermediaryIntegralModel {
    private String integral;
    private String moneyTime;
    private String moneyMunch;
    private String postSalary;

    private String moneyType;
    private String onlineDay;
    private String post;
    private String company;

    private String offTime;
    private String differenceDay;
    private String inTime;
    private String projectTime;

    private String intermediary;
    private String name;


    /**
     * Parameters arrive in the exact reverse of field declaration order, with name first and
     * integral last. Because every parameter is a String, passing arguments in field order still
     * compiles but silently puts values into the wrong fields.
     */
    public IntermediaryIntegralModel(String name, String intermediary, String projectTime, String inTime, String differenceDay, String offTime, String company, String post, String onlineDay, String moneyType, String postSalary, String moneyMunch, String moneyTime, String integral) {
        this.name = name;
        this.intermediary = intermediary;
        this.projectTime = projectTime;
        this.inTime = inTime;
        this.differenceDay = differenceDay;
        this.offTime = offTime;
        this.company = company;
        this.post = post;
        this.onlineDay = onlineDay;
        this.moneyType = moneyType;
        this.postSalary = postSalary;
        this.moneyMunch = moneyMunch;
        this.moneyTime = moneyTime;
        this.integral = integral;
    }
}
