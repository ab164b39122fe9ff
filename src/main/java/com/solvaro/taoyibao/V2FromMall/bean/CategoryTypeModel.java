/*
 * Serializable leaf category with the same fields as CategoryModel but no children list, so
 * nesting stops here.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.io.Serializable;

public class CategoryTypeModel implements Serializable {
    public int id;
    public int father_id;
    public String name;
    public int sort;
    public int is_index;
    public int add_time;
    public int update_time;
    public String img_url;
    /**
     * Unlike in CategoryModel, this is not set explicitly, but a boolean field defaults to false
     * either way.
     */
    public boolean isChecked;
    @Override
    public String toString() {
        // Prints every field; a null name or img_url appears as the text null inside the quotes.
        return "CategoryTypeModel{" +
                "id=" + id +
                ", father_id=" + father_id +
                ", name='" + name + '\'' +
                ", sort=" + sort +
                ", is_index=" + is_index +
                ", add_time=" + add_time +
                ", update_time=" + update_time +
                ", img_url='" + img_url + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
