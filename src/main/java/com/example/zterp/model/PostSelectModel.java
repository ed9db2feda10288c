package com.example.zterp.model;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One entry of an indexed pick list (posts, intermediaries): its id, the name handed back and the
 * name shown. showSelect shows the check mark, alreadySelect ticks it. The list indexes the entries
 * by their shown name. Serializable, so picked entries travel as an extra.
 */
public class PostSelectModel implements IndexableEntity, Serializable {

    private String id;
    private String name;
    private String showName;
    private boolean showSelect;
    private boolean alreadySelect;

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

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public boolean isAlreadySelect() {
        return alreadySelect;
    }

    public void setAlreadySelect(boolean alreadySelect) {
        this.alreadySelect = alreadySelect;
    }

    @Override
    public String getFieldIndexBy() {
        return showName;
    }
}
