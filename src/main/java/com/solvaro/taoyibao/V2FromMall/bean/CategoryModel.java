/*
 * Serializable category node that holds a list of CategoryTypeModel children and an isChecked
 * field set to false, and whose toString prints every field.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryModel implements Serializable {
    public int id;
    public int father_id;
    public String name;
    public int sort;
    public int is_index;
    public int add_time;
    public int update_time;
    public String img_url;
    public boolean isChecked = false;

    /**
     * Each child is a CategoryTypeModel, which has no children field of its own, so nesting is two
     * levels deep.
     */
    public List<CategoryTypeModel> children;

    @Override
    public String toString() {
        // Children are printed through List.toString, which calls CategoryTypeModel.toString on
        // each element; a null children list prints as the text null.
        return "CategoryModel{" +
                "id=" + id +
                ", father_id=" + father_id +
                ", name='" + name + '\'' +
                ", sort=" + sort +
                ", is_index=" + is_index +
                ", add_time=" + add_time +
                ", update_time=" + update_time +
                ", img_url='" + img_url + '\'' +
                ", children=" + children +
                ", isChecked=" + isChecked +
                '}';
    }
}
