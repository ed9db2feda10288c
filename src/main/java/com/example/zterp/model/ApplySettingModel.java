package com.example.zterp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One field of an enrolment form: the project (field name), its type ("1" one line, "2" several
 * lines, "3" one choice, "4" several choices, "5" pictures), the type's title, the choices of a
 * choice field, and show, true for the fields the user added (they can be deleted).
 */
public class ApplySettingModel implements Serializable {

    private String project;
    private String type;
    private String title;
    private List<String> typeList;
    private boolean show;

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<String> typeList) {
        this.typeList = typeList;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
