package com.example.zterp.model;

import java.io.Serializable;

/**
 * One chosen skill label: its id, the id of its group and its name. select marks a label that was
 * matched automatically.
 */
public class SelectSkillModel implements Serializable {

    private String id;
    private String parentId;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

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
