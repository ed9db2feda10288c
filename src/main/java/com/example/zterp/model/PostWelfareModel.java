package com.example.zterp.model;

/**
 * One welfare tag of a post form: its name and whether it is chosen.
 */
public class PostWelfareModel {

    private String name;
    private boolean select;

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
}
