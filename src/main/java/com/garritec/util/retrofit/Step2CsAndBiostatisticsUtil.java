/*
 * Turns topic data from web responses into sorted TopicBean trees and cleans question text.
 * parseStep2CasesList rebuilds a tree from a flat list linked by parent ids.
 * parseSubjectReviewCourseInfo walks nested chapters and topics recursively through
 * getSubjectReviewBean. parseSubjectReviewQuestionsAndExp cleans and orders questions in place.
 * All sorting is ascending by sequence id, and the static doesSiblingHasChildren flag is shared
 * state: the tree builder sets it for each sibling group, and SequenceComparator copies its
 * current value into every bean it compares.
 */
package com.garritec.util.retrofit;

import com.garritec.bean.Answer;
import com.garritec.bean.SubjectReviewQuestion;
import com.garritec.bean.SubjectReviewQuestionsAndExp;
import com.garritec.bean.TopicBean;
import com.garritec.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Step2CsAndBiostatisticsUtil {

    /**
     * Static, so its value persists between calls, and SequenceComparator reads it during every
     * sort.
     */
    private static boolean doesSiblingHasChildren;

    public static List<TopicBean> parseStep2CasesList(List<TopicBean> step2CasesList) {
        List<TopicBean> topicList = new ArrayList<>();
        // Holds every bean by id, in input order. Attached children are removed, so whatever
        // remains are the top-level topics. A repeated id keeps only its last bean.
        Map<Integer, TopicBean> finalBeanMap;
        TreeMap<Integer, List<Integer>> enableCheckMap;
        // holds parent and child entities
        Map<Integer, List<Integer>> parentChildMap;
        List<TopicBean> parentChildList;
        if (!CommonUtils.isNullOrEmpty(step2CasesList)) {
            finalBeanMap = new LinkedHashMap<>();
            // Maps each depth to the ids of beans flagged as having children, deepest first, so
            // each parent's subtree is finished before that parent is attached to its own parent.
            // For id 1 (depth 0), id 2 (depth 1, parent 1) and id 3 (parent 2), id 2 collects 3
            // first. Then id 1 collects 2 with 3 already under it, leaving only 1 at the top.
            enableCheckMap = new TreeMap<>(Collections.reverseOrder());
            parentChildMap = new LinkedHashMap<>();
            // loop and group parents by node depth
            int highestLevel = 0;
            for (int i = 0; i < step2CasesList.size(); i++) {
                TopicBean topicBean = step2CasesList.get(i);
                if (topicBean != null) {
                    finalBeanMap.put(topicBean.getId(), topicBean);
                    if (topicBean.getParentId() > 0) {
                        if (parentChildMap.get(topicBean.getParentId()) == null)
                            parentChildMap.put(topicBean.getParentId(), new ArrayList<>());
                        // Child ids are kept in input order for each parent id; a bean with a
                        // parent id of 0 or below is never anyone's child.
                        parentChildMap.get(topicBean.getParentId()).add(topicBean.getId());
                    }
                    if (topicBean.isHasChildren()) {
                        if (topicBean.getNodeDepth() > highestLevel)
                            highestLevel = topicBean.getNodeDepth();
                        if (enableCheckMap.get(topicBean.getNodeDepth()) == null)
                            enableCheckMap.put(topicBean.getNodeDepth(), new ArrayList<>());
                        enableCheckMap.get(topicBean.getNodeDepth()).add(topicBean.getId());
                    }
                }
            }
            if (!CommonUtils.isNullOrEmpty(enableCheckMap)) {
                for (List<Integer> parentList : enableCheckMap.values()) {
                    for (Integer parentId : parentList) {
                        // A parent flagged as having children but with none listed keeps its
                        // existing child list untouched.
                        if (CommonUtils.isNullOrEmpty(parentChildMap.get(parentId)))
                            continue;
                        TopicBean parentBean = finalBeanMap.get(parentId);
                        if (parentBean != null) {
                            doesSiblingHasChildren = false;
                            for (Integer childId : parentChildMap.get(parentId)) {
                                // A child missing from the map is skipped, such as a repeated id
                                // already moved under a parent.
                                if (finalBeanMap.get(childId) != null) {
                                    if (parentBean.getChildList() == null)
                                        parentBean.setChildList(new ArrayList<>());
                                    if (!doesSiblingHasChildren && finalBeanMap.get(childId).isHasChildren())
                                        doesSiblingHasChildren = true;
                                    parentBean.getChildList().add(finalBeanMap.get(childId));
                                    // Removing the child here keeps it from also appearing at the
                                    // top level.
                                    finalBeanMap.remove(childId);
                                }
                            }
                            // Sorting runs while the flag still holds this group's value, so
                            // SequenceComparator stamps what the loop below writes. The loop also
                            // covers a lone child, which a sort never compares.
                            Collections.sort(parentBean.getChildList(), new SequenceComparator());
                            for (TopicBean childBean : parentBean.getChildList())
                                childBean.setSiblingHasChildren(doesSiblingHasChildren);
                        }
                    }
                }
            }
            if (!CommonUtils.isNullOrEmpty(finalBeanMap)) {
                // What remains are the roots and any beans whose parent id is not in the list;
                // they all get one flag computed across that whole top level.
                parentChildList = new ArrayList<>(finalBeanMap.values());
                topicList.addAll(parentChildList);
                doesSiblingHasChildren = false;
                for (TopicBean topic : topicList) {
                    if (topic != null && topic.isHasChildren())
                        doesSiblingHasChildren = true;
                }
                Collections.sort(topicList, new SequenceComparator());
                for (TopicBean topic : topicList)
                    topic.setSiblingHasChildren(doesSiblingHasChildren);
            }
        }
        return topicList;
    }

    public static List<TopicBean> parseSubjectReviewCourseInfo(List<TopicBean> subjectReviewResponse) {
        List<TopicBean> xmlModelList = new ArrayList<>();
        List<TopicBean> chapters;
        TopicBean testModel;
        if (subjectReviewResponse != null && subjectReviewResponse.size() > 0) {
            for (int i = 0; i < subjectReviewResponse.size(); i++) {
                TopicBean courseModel = subjectReviewResponse.get(i);
                // Chapters from every course go into one flat list, each with depth 0 at its root;
                // the courses themselves are not included.
                chapters = courseModel.getChapters();
                if (chapters != null && !chapters.isEmpty()) {
                    for (TopicBean chapter : chapters) {
                        if (chapter != null) {
                            testModel = getSubjectReviewBean(chapter, 0);
                            xmlModelList.add(testModel);
                        }
                    }
                    // The whole accumulated list is re-sorted after each course, so the final
                    // order runs by sequence id across all courses. SequenceComparator also stamps
                    // whatever flag value the last setter left.
                    if (xmlModelList != null)
                        Collections.sort(xmlModelList, new SequenceComparator());
                }
            }
        }
        return xmlModelList;
    }

    /**
     * Changes and returns the same bean: sets its depth, recursively builds its child list from
     * its topics at depth plus one, and marks it as having children. A bean without topics keeps
     * its hasChildren value and child list.
     */
    private static TopicBean getSubjectReviewBean(TopicBean xmlModel, int nodeDepth) {
        xmlModel.setNodeDepth(nodeDepth);
        if (xmlModel.getTopics() != null && xmlModel.getTopics().size() > 0) {
            List<TopicBean> childList = new ArrayList<>();
            for (int i = 0; i < xmlModel.getTopics().size(); i++) {
                TopicBean topicBean = xmlModel.getTopics().get(i);
                topicBean = getSubjectReviewBean(topicBean, nodeDepth + 1);
                childList.add(topicBean);
            }
            // TopicBeanComparator orders the same way as SequenceComparator but leaves the sibling
            // flag alone.
            Collections.sort(childList, new TopicBeanComparator());
            xmlModel.setHasChildren(true);
            xmlModel.setChildList(childList);
        }
        return xmlModel;
    }

    public static void parseSubjectReviewQuestionsAndExp(SubjectReviewQuestionsAndExp subjectReviewQuestionsAndExp) {
        if (subjectReviewQuestionsAndExp != null) {
            // The explanation, every question text and every answer text are rewritten in place
            // through GetTestUtil.removeSpaces, and nothing is returned.
            subjectReviewQuestionsAndExp.setExplanation(GetTestUtil.removeSpaces(subjectReviewQuestionsAndExp.getExplanation()));
            List<SubjectReviewQuestion> subjectReviewQuestionList = subjectReviewQuestionsAndExp.getSubjectReviewQuestionList();
            if (subjectReviewQuestionList != null && !subjectReviewQuestionList.isEmpty()) {
                for (SubjectReviewQuestion subjectReviewQuestion : subjectReviewQuestionList) {
                    subjectReviewQuestion.setQuestionText(GetTestUtil.removeSpaces(subjectReviewQuestion.getQuestionText()));
                    if (subjectReviewQuestion.getAnswersList() != null && !subjectReviewQuestion.getAnswersList().isEmpty()) {
                        for (Answer answer : subjectReviewQuestion.getAnswersList()) {
                            answer.setAnswerText(GetTestUtil.removeSpaces(answer.getAnswerText()));
                        }
                    }
                }
                // Questions end up in ascending sequence id order, while answers keep their
                // original order.
                Collections.sort(subjectReviewQuestionList, new SubjectReviewQuestionComparator());
            }
        }
    }

    private static class SubjectReviewQuestionComparator implements Comparator<SubjectReviewQuestion> {
        @Override
        public int compare(SubjectReviewQuestion subjectReviewQuestion1,
                           SubjectReviewQuestion subjectReviewQuestion2) {
            // Comparing with > and < instead of subtracting avoids integer overflow for far-apart
            // ids. Equal ids return 0, which keeps their input order because Collections.sort is
            // stable.
            if (subjectReviewQuestion1.getSequenceId() > subjectReviewQuestion2.getSequenceId())
                return 1;
            else if (subjectReviewQuestion1.getSequenceId() < subjectReviewQuestion2.getSequenceId())
                return -1;
            else
                return 0;
        }
    }

    private static class TopicBeanComparator implements Comparator<TopicBean> {

        @Override
        public int compare(TopicBean lhsModel, TopicBean rhsModel) {
            if (lhsModel.getSequenceId() > rhsModel.getSequenceId())
                return 1;
            else if (lhsModel.getSequenceId() < rhsModel.getSequenceId())
                return -1;
            else
                return 0;
        }
    }

    private static class SequenceComparator implements Comparator<TopicBean> {

        @Override
        public int compare(TopicBean lhsChapterBean, TopicBean rhsChapterBean) {
            // Side effect: every compared bean receives the current static flag, so the flag must
            // be set before the sort runs.
            lhsChapterBean.setSiblingHasChildren(doesSiblingHasChildren);
            rhsChapterBean.setSiblingHasChildren(doesSiblingHasChildren);
            if (lhsChapterBean.getSequenceId() > rhsChapterBean.getSequenceId())
                return 1;
            else if (lhsChapterBean.getSequenceId() < rhsChapterBean.getSequenceId())
                return -1;
            else
                return 0;
        }
    }

}
