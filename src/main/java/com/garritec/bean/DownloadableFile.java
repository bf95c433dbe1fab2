/*
 * Read-only entry for a downloadable document, with getters only. selected is a plain boolean,
 * false unless filled in, and typeId is a bare int id.
 */
package com.garritec.bean;

/**
 * A study guide document offered for download: title, size text, file type and whether the user
 * picked it.
 */
public class DownloadableFile {

    private String title;
    private String size;
    private int typeId;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public String getSize() {
        return size;
    }

    public int getTypeId() {
        return typeId;
    }

    public boolean isSelected() {
        return selected;
    }
}
