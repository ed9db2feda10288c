package com.example.zterp.model;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One person of the contacts list: the user id, name, phone, head picture, department, the chat
 * account (jMessageId and appKey) and whether the person is marked in a pick. The list indexes
 * the people by name.
 */
public class PeopleListModel implements IndexableEntity {

    private String id;
    private String name;
    private String phone;
    private String imgPath;
    private String departmentName;
    private String jMessageId;
    private String appKey;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getJMessageId() {
        return jMessageId;
    }

    public void setJMessageId(String jMessageId) {
        this.jMessageId = jMessageId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }
}
