/*
 * Two-level tree of the category reply. It holds a status and then one DataBean per top category.
 * Each DataBean carries a name, a banner image, its own jump target and a list of SubClassBean
 * entries. Each SubClassBean has a name, an icon and its own jump target. The jump_type and
 * jump_value pair has the same shape as the one on CategoryLevel2, which CategoryLevel2Fragment
 * passes to JumpHelper on a tap.
 */
package com.veltatro.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * Response of the "home/agg-class" request.
 */
public class ResponseCategoryPro {
    /**
     * The status as the server sends it; nothing in this class checks it.
     */
    private int status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One top category: its cid and name, a banner with its own jump target, and its sub-classes.
     */
    public static class DataBean {
        private int cid;
        private String name;
        private String banner;
        private int jump_type;
        private String jump_value;
        private List<SubClassBean> sub_class;

        public String getBanner() {
            return banner;
        }

        public int getCid() {
            return cid;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public String getName() {
            return name;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }

        public void setJump_value(String jump_value) {
            this.jump_value = jump_value;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * A leaf under one top category; unlike its parent it has no id, only a name, an icon and
         * a jump target.
         */
        public static class SubClassBean {
            private String name;
            private String icon;
            private int jump_type;
            private String jump_value;

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }

            public String getName() {
                return name;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setJump_type(int jump_type) {
                this.jump_type = jump_type;
            }

            public void setJump_value(String jump_value) {
                this.jump_value = jump_value;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
