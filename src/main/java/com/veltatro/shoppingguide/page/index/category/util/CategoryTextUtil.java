/*
 * Text helper for the category pages, where blank strings count as empty.
 */
package com.veltatro.shoppingguide.page.index.category.util;

public class CategoryTextUtil {

    /**
     * True for null and for text of only whitespace.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
