/*
 * The rows of one level-2 category page, stored with a top category's id and name.
 * CategoryLevel2FgAdapter hands getCategoryLevel2 to that page's fragment, which shows the rows in
 * list order.
 */
package com.veltatro.shoppingguide.page.index.category1.bean;

import com.veltatro.shoppingguide.page.index.category.bean.CategoryLevel2;
import java.util.List;

/**
 * The items of one level-2 category page.
 */
public class CategoryLevel2Base {
    private int c_id;
    private String c_name;
    private List<CategoryLevel2> categoryLevel2;

    public int getC_id() {
        return c_id;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
