/*
 * Holds one system row in a selectable list of systems and their topics: id, name, per-topic
 * selection counts, a check-state observable, a total question count, counts of checked and partly
 * checked children, and an expanded flag. Only the check state is observable. Every count and the
 * flag are plain values that this class never derives from the topic list, so whoever changes
 * topic selection must keep them in step.
 */
package com.garritec.bean;

import androidx.databinding.ObservableField;

import com.garritec.util.QbankEnums;

import java.util.List;

public class SystemWithTopics {
    private int systemId;
    private String systemName;
    private List<DivisionSelectionCount> topicSelectionCountList;
    /**
     * Starts as Unchecked rather than null. setCheck updates this same observable in place, so
     * bound views keep their listener.
     */
    private ObservableField<QbankEnums.SystemTopicCheckBoxEnums> check = new ObservableField<>(QbankEnums.SystemTopicCheckBoxEnums.Unchecked);
    private int totalQuestionCount;
    /**
     * Not computed from topicSelectionCountList. It changes only through its setter.
     */
    private int checkedChildCount;
    /**
     * A plain boolean, so bound views are not told when it changes, unlike check.
     */
    private boolean isExpanded;
    private int partiallyCheckedChildCount;

    public SystemWithTopics() {
        //default constructor
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public List<DivisionSelectionCount> getTopicSelectionCountList() {
        return topicSelectionCountList;
    }

    public void setTopicSelectionCountList(List<DivisionSelectionCount> topicSelectionCountList) {
        this.topicSelectionCountList = topicSelectionCountList;
    }

    public ObservableField<QbankEnums.SystemTopicCheckBoxEnums> getCheck() {
        return check;
    }

    public void setCheck(QbankEnums.SystemTopicCheckBoxEnums check) {
        this.check.set(check);
    }

    public int getTotalQuestionCount() {
        return totalQuestionCount;
    }

    public void setTotalQuestionCount(int totalQuestionCount) {
        this.totalQuestionCount = totalQuestionCount;
    }

    public int getCheckedChildCount() {
        return checkedChildCount;
    }

    public void setCheckedChildCount(int checkedChildCount) {
        this.checkedChildCount = checkedChildCount;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public int getPartiallyCheckedChildCount() {
        return partiallyCheckedChildCount;
    }

    public void setPartiallyCheckedChildCount(int partiallyCheckedChildCount) {
        this.partiallyCheckedChildCount = partiallyCheckedChildCount;
    }
}
