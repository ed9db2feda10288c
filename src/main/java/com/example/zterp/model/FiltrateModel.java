package com.example.zterp.model;

import java.util.List;

/**
 * The sections of a filter sheet. Each DataBean is one section: its title (headName), the key its
 * choices are sorted under (type), whether it picks one option (radio 0) or several (radio 1), and
 * its kind: options (list), a typed start-end range (edit), chosen people (select, selectList) or
 * chosen intermediaries (intermediary, intermediaryList).
 */
public class FiltrateModel {

    public static class DataBean {

        private String headName;
        private String type;
        private int radio;
        private boolean edit;
        private boolean select;
        private boolean intermediary;
        private String editStartContent;
        private String editEndContent;
        private List<String> selectList;
        private List<String> intermediaryList;
        private List<ListBean> list;

        public String getHeadName() {
            return headName;
        }

        public void setHeadName(String headName) {
            this.headName = headName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getRadio() {
            return radio;
        }

        public void setRadio(int radio) {
            this.radio = radio;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isIntermediary() {
            return intermediary;
        }

        public String getEditStartContent() {
            return editStartContent;
        }

        public void setEditStartContent(String editStartContent) {
            this.editStartContent = editStartContent;
        }

        public String getEditEndContent() {
            return editEndContent;
        }

        public void setEditEndContent(String editEndContent) {
            this.editEndContent = editEndContent;
        }

        public List<String> getSelectList() {
            return selectList;
        }

        public void setSelectList(List<String> selectList) {
            this.selectList = selectList;
        }

        public List<String> getIntermediaryList() {
            return intermediaryList;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One option of a section: its dictionary name and id, and whether it is chosen.
         */
        public static class ListBean {

            private int id;
            private String dictName;
            private boolean select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
