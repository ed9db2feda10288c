package com.example.zterp.model;

/**
 * One row of the data report table: the company and post, and the people enrolled, passed at
 * interview, started work and reaching a full month. The table reads the fields by name.
 */
public class UserModel {
    private String companyPost;
    private String bmNum;
    private String interviewNum;
    private String rzNum;
    private String myNum;

    public UserModel(String companyPost, String bmNum, String interviewNum, String rzNum, String myNum) {
        this.companyPost = companyPost;
        this.bmNum = bmNum;
        this.interviewNum = interviewNum;
        this.rzNum = rzNum;
        this.myNum = myNum;
    }
}
