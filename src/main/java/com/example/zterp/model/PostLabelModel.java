package com.example.zterp.model;

import java.io.Serializable;

/**
 * A brochure label of the label picker and whether it is picked.
 */
public class PostLabelModel implements Serializable {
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
