package com.beldador;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Initial capacity 0 matches the number of entries, which is none.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The lookup table never receives an entry, so get() returns its default of 0 for every
    // layoutId. The branch below therefore never runs, and this method always returns null, which
    // tells the caller this mapper holds no binding for the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // If this check could run, a view without a tag would fail with a RuntimeException rather
      // than fall through to return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      // Checked before views[0] is read, so a null or empty array returns null instead of
      // throwing.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked; the other views in the array are never inspected. As
    // in the single-view overload, the table is empty, so this branch is never taken.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, so the "not found" result is the same for
    // a null tag and an unknown one.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup.sKeys is never filled, so any non-null tag also misses here and the
    // method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives a null Integer; the ternary converts it to 0 before unboxing, which would
    // otherwise throw a NullPointerException. A result of 0 means the tag maps to no layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any key it lacks, so a negative id or one above 332 yields
    // null rather than throwing. Callers must handle a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. Each call builds a new list with new
    // mapper instances, so a caller may change the result without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garritec.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because this is a nested holder class, the static block runs once, on the first call to
   * convertBrIdToString, rather than when the outer class loads. The JVM runs class initialization
   * only once, even when several threads reach it together.
   */
  private static class InnerBrLookup {
    /**
     * The capacity is set to the exact entry count, so filling the table never grows the array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(333);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CAT_VALUE");
      sKeys.put(2, "SELF_ASSESSMENT_VALUE");
      sKeys.put(3, "article");
      sKeys.put(4, "assessmentSyllabus");
      sKeys.put(5, "avatarColor");
      sKeys.put(6, "avatarInitial");
      sKeys.put(7, "avatarLetter");
      sKeys.put(8, "bookmarkSelectionCount");
      sKeys.put(9, "cardCountOfCurrentDeck");
      sKeys.put(10, "chapterTitle");
      // Lookups are case-sensitive. Pairs such as "deckFc"/"deckfc" (34/37),
      // "viewModel"/"viewmodel" (329/331) and "smartPathStats"/"smartpathstats" (293/295) are
      // separate entries with separate ids.
      sKeys.put(11, "chapterTitleString");
      sKeys.put(12, "checkForAllQuestions");
      sKeys.put(13, "checkForMarkedQuestion");
      sKeys.put(14, "checkForQuestionNumber");
      sKeys.put(15, "clickListener");
      sKeys.put(16, "colorMode");
      sKeys.put(17, "completedLessons");
      sKeys.put(18, "contactUsViewModel");
      sKeys.put(19, "containsVideos");
      sKeys.put(20, "count");
      sKeys.put(21, "countdownTimer");
      sKeys.put(22, "cpaPopupTitle");
      sKeys.put(23, "createTestSubjectsForPerformanceViewModel");
      sKeys.put(24, "createTestViewModel");
      sKeys.put(25, "currentPageNumber");
      sKeys.put(26, "currentSeekPosition");
      sKeys.put(27, "currentStudyDeck");
      sKeys.put(28, "customLecture");
      sKeys.put(29, "data1");
      sKeys.put(30, "date");
      sKeys.put(31, "deck");
      sKeys.put(32, "deckBySubscriptionList");
      sKeys.put(33, "deckCountOfCurrentSubscription");
      sKeys.put(34, "deckFc");
      sKeys.put(35, "deckSettingsViewModel");
      sKeys.put(36, "deckWithFlashcardViewModel");
      sKeys.put(37, "deckfc");
      sKeys.put(38, "decksBySubscriptionsList");
      sKeys.put(39, "deckwithflashcard");
      sKeys.put(40, "detailsText");
      sKeys.put(41, "diagnosisList");
      sKeys.put(42, "diagnosisTitle");
      sKeys.put(43, "diagnosticStudy");
      sKeys.put(44, "diagnosticStudyList");
      sKeys.put(45, "divisionSelectionCount");
      sKeys.put(46, "downloadableLectureObj");
      sKeys.put(47, "downloading");
      sKeys.put(48, "endDate");
      sKeys.put(49, "endOrSuspendButtonText");
      sKeys.put(50, "enteredQuestionNumber");
      sKeys.put(51, "errMessageVisibility");
      sKeys.put(52, "event");
      sKeys.put(53, "featureDescription");
      sKeys.put(54, "featureName");
      sKeys.put(55, "file");
      sKeys.put(56, "flashCard");
      sKeys.put(57, "flashCardsLisViewmodel");
      sKeys.put(58, "flashcard");
      sKeys.put(59, "flashcardSeeAllListener");
      sKeys.put(60, "flashcardStats");
      sKeys.put(61, "fragment");
      sKeys.put(62, "generateNotesForLecturesViewModel");
      sKeys.put(63, "handler");
      sKeys.put(64, "hasDefinitions");
      sKeys.put(65, "hasMarkedQuestions");
      sKeys.put(66, "hasNoSearchResult");
      sKeys.put(67, "hasNotReviewed");
      sKeys.put(68, "hasSearchResult");
      sKeys.put(69, "hasThirdDivision");
      sKeys.put(70, "hasUserInput");
      sKeys.put(71, "hasUserNotes");
      sKeys.put(72, "header");
      sKeys.put(73, "headerOnClickListener");
      sKeys.put(74, "headerText");
      sKeys.put(75, "heading");
      sKeys.put(76, "hideLessonDetails");
      sKeys.put(77, "highlightedDivisionName");
      sKeys.put(78, "highlightedSystem");
      sKeys.put(79, "highlightedTitle");
      sKeys.put(80, "historyFindingsList");
      sKeys.put(81, "historyNotes");
      sKeys.put(82, "id");
      sKeys.put(83, "index");
      sKeys.put(84, "inputLabel");
      sKeys.put(85, "inputValue");
      sKeys.put(86, "interactiveNotes");
      sKeys.put(87, "isActive");
      sKeys.put(88, "isActiveChapter");
      sKeys.put(89, "isActiveLesson");
      sKeys.put(90, "isActiveSection");
      sKeys.put(91, "isActiveTopic");
      sKeys.put(92, "isAllAnswered");
      sKeys.put(93, "isAnnouncement");
      sKeys.put(94, "isAssignment");
      sKeys.put(95, "isBookmarked");
      sKeys.put(96, "isBooleanValue");
      sKeys.put(97, "isCMAProduct");
      sKeys.put(98, "isCPATheme");
      sKeys.put(99, "isChapterExpanded");
      sKeys.put(100, "isChecked");
      sKeys.put(101, "isClientNeedsAllowed");
      sKeys.put(102, "isConfirmBtnEnabled");
      sKeys.put(103, "isCorrAvgAllowed");
      sKeys.put(104, "isCourseProgressComplete");
      sKeys.put(105, "isCpaExamSim");
      sKeys.put(106, "isCurrentPlayingVideo");
      sKeys.put(107, "isCurrentlyViewing");
      sKeys.put(108, "isCustomDeck");
      sKeys.put(109, "isCustomPlan");
      sKeys.put(110, "isCustomStudyDeck");
      sKeys.put(111, "isCustomStudyFromQuizzes");
      sKeys.put(112, "isDarkMode");
      sKeys.put(113, "isDateError");
      sKeys.put(114, "isDateSet");
      sKeys.put(115, "isDeckChecked");
      sKeys.put(116, "isDeckLocked");
      sKeys.put(117, "isDefault");
      sKeys.put(118, "isDeleted");
      sKeys.put(119, "isDisabled");
      sKeys.put(120, "isDisplaySearchIcon");
      sKeys.put(121, "isDownloadEnabled");
      sKeys.put(122, "isDownloadable");
      sKeys.put(123, "isEPCReportView");
      sKeys.put(124, "isEditMode");
      sKeys.put(125, "isExamSim");
      sKeys.put(126, "isExpanded");
      sKeys.put(127, "isExplanationVisible");
      sKeys.put(128, "isFinished");
      sKeys.put(129, "isFirstChapter");
      sKeys.put(130, "isFirstIndex");
      sKeys.put(131, "isFirstItem");
      sKeys.put(132, "isForCAT");
      sKeys.put(133, "isForMPRE");
      sKeys.put(134, "isFromFlashcardQuizzes");
      sKeys.put(135, "isFromLecture");
      sKeys.put(136, "isFromTestInterface");
      sKeys.put(137, "isFromTestScreen");
      sKeys.put(138, "isFromTestWindow");
      sKeys.put(139, "isHavingCustomTasks");
      sKeys.put(140, "isHtmlAvailable");
      sKeys.put(141, "isInArticleDetailsScreen");
      sKeys.put(142, "isInLectureDetailsScreen");
      sKeys.put(143, "isInProgress");
      sKeys.put(144, "isLSE");
      sKeys.put(145, "isLast");
      sKeys.put(146, "isLastIndex");
      sKeys.put(147, "isLastItem");
      sKeys.put(148, "isLeafNotebook");
      sKeys.put(149, "isLectureLocked");
      sKeys.put(150, "isLectureOnlySubscription");
      sKeys.put(151, "isLectureViewed");
      sKeys.put(152, "isLinkedSubscription");
      sKeys.put(153, "isLoading");
      sKeys.put(154, "isLocked");
      sKeys.put(155, "isManageScreen");
      sKeys.put(156, "isMediaType");
      sKeys.put(157, "isMinimalConfiguration");
      sKeys.put(158, "isMonthView");
      sKeys.put(159, "isMoveFromViewNotebook");
      sKeys.put(160, "isMoveView");
      sKeys.put(161, "isNewChapter");
      sKeys.put(162, "isNoteMatched");
      sKeys.put(163, "isOnTimedBreak");
      sKeys.put(164, "isOnUnTimedBreak");
      sKeys.put(165, "isOrientationSkills");
      sKeys.put(166, "isPlaying");
      sKeys.put(167, "isPresetSelected");
      sKeys.put(168, "isPrometricInterface");
      sKeys.put(169, "isReply");
      sKeys.put(170, "isReview");
      sKeys.put(171, "isReviewForExamSim");
      sKeys.put(172, "isReviewMode");
      sKeys.put(173, "isRootVisible");
      sKeys.put(174, "isSearch");
      sKeys.put(175, "isSearchBarOpened");
      sKeys.put(176, "isSearchMode");
      sKeys.put(177, "isSelected");
      sKeys.put(178, "isSentByCurrentUser");
      sKeys.put(179, "isSentTabSelected");
      sKeys.put(180, "isShowPreviewTag");
      sKeys.put(181, "isShowStudyFcAnswer");
      sKeys.put(182, "isSkillsPassageTypesAllowed");
      sKeys.put(183, "isSmallTextSizeAndSpacing");
      sKeys.put(184, "isStateBasedFlashcards");
      sKeys.put(185, "isStudyFlashcard");
      sKeys.put(186, "isStudyMode");
      sKeys.put(187, "isSubjectSortFilter");
      sKeys.put(188, "isSubscriptionVisible");
      sKeys.put(189, "isSuspend");
      sKeys.put(190, "isSuspendTest");
      sKeys.put(191, "isSuspended");
      sKeys.put(192, "isSystemAllowed");
      sKeys.put(193, "isTablet");
      sKeys.put(194, "isTestMode");
      sKeys.put(195, "isTimerStopped");
      sKeys.put(196, "isTopicAllowed");
      sKeys.put(197, "isUndoAction");
      sKeys.put(198, "isUntimed");
      sKeys.put(199, "isUserDeck");
      sKeys.put(200, "isUserDeckSelected");
      sKeys.put(201, "isVideoInFullScreen");
      sKeys.put(202, "item");
      sKeys.put(203, "itemFilters");
      sKeys.put(204, "lastViewedLectureId");
      sKeys.put(205, "lecture");
      sKeys.put(206, "lectureDivisionName");
      sKeys.put(207, "lectureItem");
      sKeys.put(208, "lectureLevel3Division");
      sKeys.put(209, "lectureListViewModel");
      sKeys.put(210, "lectureName");
      sKeys.put(211, "lectureNotes");
      sKeys.put(212, "lectureSuperDivision");
      sKeys.put(213, "lectureSystem");
      sKeys.put(214, "lectureVideo");
      sKeys.put(215, "lecturesDesc");
      sKeys.put(216, "lecturesListViewModel");
      sKeys.put(217, "lesson");
      sKeys.put(218, "level");
      sKeys.put(219, "linkFlashcardsViewModel");
      sKeys.put(220, "list");
      sKeys.put(221, "loadLocal");
      sKeys.put(222, "loading");
      sKeys.put(223, "loginViewModel");
      sKeys.put(224, "mainText");
      sKeys.put(225, "matchedColor");
      sKeys.put(226, "maxLevel");
      sKeys.put(227, "mcqCorrectText");
      sKeys.put(228, "mcqs");
      sKeys.put(229, "message");
      sKeys.put(230, "messageCenterDashboardViewModel");
      sKeys.put(231, "messageText");
      sKeys.put(232, "name");
      sKeys.put(233, "note");
      sKeys.put(234, "notebook");
      sKeys.put(235, "notesViewModel");
      sKeys.put(236, "numOfSelectedDecks");
      sKeys.put(237, "numOfTest");
      sKeys.put(238, "number");
      sKeys.put(239, "paceMap");
      sKeys.put(240, "paceType");
      sKeys.put(241, "pageTag");
      sKeys.put(242, "pair");
      sKeys.put(243, "partition");
      sKeys.put(244, "performanceDiv");
      sKeys.put(245, "performanceDivForPerformanceAnswerChangesRow");
      sKeys.put(246, "physicalExamFindingsList");
      sKeys.put(247, "physicalExaminationNotes");
      sKeys.put(248, "planEndDate");
      sKeys.put(249, "planStartDate");
      sKeys.put(250, "planTypeId");
      sKeys.put(251, "position");
      sKeys.put(252, "previousTestViewModel");
      sKeys.put(253, "qId");
      sKeys.put(254, "question");
      sKeys.put(255, "questionId");
      sKeys.put(256, "questionIndex");
      sKeys.put(257, "questionsCount");
      sKeys.put(258, "radioButtonText");
      sKeys.put(259, "rank");
      sKeys.put(260, "receiverAndDateTime");
      sKeys.put(261, "referenceLectureName");
      sKeys.put(262, "referenceQuestionId");
      sKeys.put(263, "referenceSubjectName");
      sKeys.put(264, "resId");
      sKeys.put(265, "resetButtonEnabling");
      sKeys.put(266, "resetButtonText");
      sKeys.put(267, "resetButtonVisibility");
      sKeys.put(268, "resetErrorMessage");
      sKeys.put(269, "resetFragment");
      sKeys.put(270, "resetViewModel");
      sKeys.put(271, "reviewTestViewmodel");
      sKeys.put(272, "searchKeyword");
      sKeys.put(273, "searchViewmodel");
      sKeys.put(274, "section");
      sKeys.put(275, "sectionName");
      sKeys.put(276, "selectedColor");
      sKeys.put(277, "selectedNotebookId");
      sKeys.put(278, "selectedPlanTypeId");
      sKeys.put(279, "selectedPosition");
      sKeys.put(280, "senderNameOrDepartment");
      sKeys.put(281, "settingRowTitle");
      sKeys.put(282, "settingRowValue");
      sKeys.put(283, "showActionButton");
      sKeys.put(284, "showCheckbox");
      sKeys.put(285, "showDropdownMenu");
      sKeys.put(286, "showErrorMessage");
      sKeys.put(287, "showLectureProgressLayout");
      sKeys.put(288, "showLockedLayout");
      sKeys.put(289, "showMoveMergeUI");
      sKeys.put(290, "showOnTimedBreakInfo");
      sKeys.put(291, "showPreviewTag");
      sKeys.put(292, "showSubjectFields");
      sKeys.put(293, "smartPathStats");
      sKeys.put(294, "smartpathViewModel");
      sKeys.put(295, "smartpathstats");
      sKeys.put(296, "snackBarLabel");
      sKeys.put(297, "speaker");
      sKeys.put(298, "studyDeckList");
      sKeys.put(299, "studyPace");
      sKeys.put(300, "studyStats");
      sKeys.put(301, "studyViewModel");
      sKeys.put(302, "subject");
      sKeys.put(303, "subjectName");
      sKeys.put(304, "submitted");
      sKeys.put(305, "switchChecked");
      sKeys.put(306, "syllabus");
      sKeys.put(307, "syllabusLevel");
      sKeys.put(308, "syllabusLevelTerminology");
      sKeys.put(309, "system");
      sKeys.put(310, "systemWithTopics");
      sKeys.put(311, "tbsCorrectText");
      sKeys.put(312, "testRecord");
      sKeys.put(313, "text");
      sKeys.put(314, "textHint");
      sKeys.put(315, "timeSpent");
      sKeys.put(316, "timer");
      sKeys.put(317, "title");
      sKeys.put(318, "titleText");
      sKeys.put(319, "topFlashcardsCount");
      sKeys.put(320, "topic");
      sKeys.put(321, "topicName");
      sKeys.put(322, "totalLectures");
      sKeys.put(323, "totalLessons");
      sKeys.put(324, "totalPageNumber");
      sKeys.put(325, "type");
      sKeys.put(326, "unselectedColor");
      sKeys.put(327, "usedQuestionCount");
      sKeys.put(328, "videosCount");
      sKeys.put(329, "viewModel");
      sKeys.put(330, "viewedLectures");
      sKeys.put(331, "viewmodel");
      // The keys run without gaps from 0 to 332, matching the capacity of 333. After "_all" at 0,
      // the names follow String.compareTo order, so uppercase letters sort before lowercase
      // ("isLSE" comes before "isLast"). A name inserted in its sorted place would move every
      // later key up by one.
      sKeys.put(332, "webinarDateInfo");
      sKeys.put(333, "createTestForPerformanceViewModel");
      sKeys.put(334, "simPerformance");
      sKeys.put(335, "cumPerformance");
      sKeys.put(336, "isCategoryAllowed");
      sKeys.put(337, "isFoundResults");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Capacity 0 fits a map that holds no entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
