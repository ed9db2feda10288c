package com.example.zterp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the post filter: its title, its options and whether it is folded (show).
 */
public class PostFilterModel implements Serializable {
    private String title;
    private boolean show;
    private List<FilterModel> filterList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<FilterModel> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<FilterModel> filterList) {
        this.filterList = filterList;
    }

    /**
     * One option: its name, the skill id (selfId) for skills, and whether it is picked.
     */
    public static class FilterModel implements Serializable {
        private String name;
        private String selfId;
        private boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSelfId() {
            return selfId;
        }

        public void setSelfId(String selfId) {
            this.selfId = selfId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
