/*
 * Represents one node in a tree of topics that is built from JSON and shown as an expandable list
 * through the Parent interface. Gson accepts two key spellings each for the id and the name.
 * Depth, sequence, expansion and child flags come only from setters. getChildList returns
 * childList, while chapters and topics are separate lists, and no code here links childList to the
 * hasChildren flag.
 */
package com.garritec.bean;

import com.google.gson.annotations.SerializedName;
import com.garritec.util.QbankEnums;

import java.io.Serializable;
import java.util.List;

/**
 * Bean class for Topic List Items
 */
public class TopicBean implements Parent<TopicBean>, Serializable {

    /**
     * Gson fills this from "caseId", or from "id" when that is the key present. If an object
     * carries both keys, the value read later overwrites the earlier one.
     */
    @SerializedName(value = "caseId", alternate = {"id"})
    private int id;

    @SerializedName(value = "caseName", alternate = {"name"})
    private String name;

    /**
     * Gson fills this from "parentCaseId". When the key is absent it stays 0.
     */
    @SerializedName("parentCaseId")
    private int parentId;

    /**
     * sequenceId and nodeDepth come only from setters. getNodeDepth reports nodeDepth to the
     * Parent interface, so it must be set before the tree is shown.
     */
    private int sequenceId;
    private int nodeDepth;
    /**
     * Read by both isExpanded and isInitiallyExpanded, so a later setExpanded call also changes
     * what isInitiallyExpanded reports.
     */
    private boolean isExpanded;
    private List<TopicBean> childList;
    /**
     * A flag that callers set on its own. It can disagree with whether childList is null or empty.
     */
    private boolean hasChildren;
    private boolean isPrintable;
    private String content;
    private QbankEnums.Step2CsMediaType mediaType;
    private boolean siblingHasChildren;
    private int contentTypeId;

    /**
     * Two further child lists kept apart from childList. getChildList returns neither of them.
     */
    private List<TopicBean> chapters, topics;

    /**
     * @return The ID of the Topic
     */
    public int getId() {
        return id;
    }

    /**
     * Set Topic ID to bean.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return The Name of the Topic
     */
    public String getName() {
        return name;
    }

    /**
     * Set TopicName to bean.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The Sequence ID
     */
    public int getSequenceId() {
        return sequenceId;
    }

    /**
     * Set Sequence ID
     *
     * @param cSID - int Sequence Id
     */
    public void setSequenceId(int cSID) {
        sequenceId = cSID;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    @Override
    public List<TopicBean> getChildList() {
        // Returns childList exactly as it was set, which may be null.
        return childList;
    }

    /**
     * Sets child to the bean.
     */
    public void setChildList(List<TopicBean> childList) {
        this.childList = childList;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    /**
     * Set hasChild to the bean.
     */
    public void setHasChildren(boolean hasChild) {
        this.hasChildren = hasChild;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public boolean isPrintable() {
        return isPrintable;
    }

    public void setPrintable(boolean isPrintable) {
        this.isPrintable = isPrintable;
    }

    /**
     * @return The Depth of the Node in the tree
     */
    @Override
    public int getNodeDepth() {
        return nodeDepth;
    }

    /**
     * Set the Depth of the Node in the tree
     *
     * @param nodeDepth - int Node Depth
     */
    public void setNodeDepth(int nodeDepth) {
        this.nodeDepth = nodeDepth;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Returns the current isExpanded value rather than a value saved at creation. For example,
        // after setExpanded(true) it returns true.
        return isExpanded;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public QbankEnums.Step2CsMediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(QbankEnums.Step2CsMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isSiblingHasChildren() {
        return siblingHasChildren;
    }

    public void setSiblingHasChildren(boolean siblingHasChildren) {
        this.siblingHasChildren = siblingHasChildren;
    }

    public int getContentTypeId() {
        return contentTypeId;
    }

    public void setContentTypeId(int contentTypeId) {
        this.contentTypeId = contentTypeId;
    }

    public List<TopicBean> getChapters() {
        return chapters;
    }

    public void setChapters(List<TopicBean> chapters) {
        this.chapters = chapters;
    }

    public List<TopicBean> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicBean> topics) {
        this.topics = topics;
    }
}
