/*
 * Page model for lab values: name has only a setter, while content has a getter and a setter.
 */
package com.garritec.bean;

/**
 * One lab values page: its name and its HTML content.
 */
public class Labs {

    private String name;
    private String content;

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
