/*
 * A serializable group of ChoiceItem entries under a title. The title starts empty, items stays
 * null until setItems, and both setters store the given value.
 */
package com.dravevik.smartrabbit.model;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 选择 分组
 */

public class ChoiceGroup implements Serializable {

    private String title = "";
    private List<ChoiceItem> items;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public List<ChoiceItem> getItems() {
        return items;
    }

    public void setItems(List<ChoiceItem> items) {
        this.items = items;
    }
}
