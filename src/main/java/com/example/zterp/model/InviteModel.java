/*
 * Holds fifteen String values assigned once in the constructor, with no getters or setters, so the
 * data cannot change through this class once it is built. It has the same fields as
 * IntermediaryIntegralModel plus card.
 */
package com.example.zterp.model;

public class InviteModel {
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
    private String card;
    private String name;


    /**
     * Parameters run in the exact reverse of field declaration order, from name and card through
     * to integral. Because all fifteen are Strings, misordered arguments still compile and land in
     * the wrong fields.
     */
    public InviteModel(String name, String card, String intermediary, String projectTime, String inTime, String differenceDay, String offTime, String company, String post, String onlineDay, String moneyType, String postSalary, String moneyMunch, String moneyTime, String integral) {
        this.name = name;
        this.card = card;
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
