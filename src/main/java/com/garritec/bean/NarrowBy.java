/*
 * Plain mutable holder for one narrow-by filter option: an integer id, its description text and
 * whether it is checked. It has no validation and sends no change notifications.
 */
package com.garritec.bean;

public class NarrowBy {
    private int narrowById;
    private String narrowByDesc;
    private boolean isChecked;

    public int getNarrowById() {
        return narrowById;
    }

    public void setNarrowById(int narrowById) {
        this.narrowById = narrowById;
    }

    public String getNarrowByDesc() {
        return narrowByDesc;
    }

    public void setNarrowByDesc(String narrowByDesc) {
        this.narrowByDesc = narrowByDesc;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
