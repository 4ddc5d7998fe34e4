/*
 * A serializable option entry. The public selected and enabled flags default to false, and every
 * string field starts empty. Label and tip have only setters; code and value have both a getter
 * and a setter.
 */
package com.dravevik.smartrabbit.model;

import java.io.Serializable;

public class ChoiceItem implements Serializable {

    public boolean selected = false;
    public boolean enabled = false;
    private String label = "";
    private String tip = "";
    private String code = "";
    private String value = "";

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
