/*
 * One product type with an id, a name and a children string, plus a checked flag that is its only
 * settable field.
 */
package com.velvirex.redframe.bean;

/**
 * 商品类型(assets/type.json)
 */
public class TypeItemBean {

    private int id;
    private String name;
    /**
     * Kept as raw text; nothing in this class parses it.
     */
    private String children;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getChildren() {
        return children;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
