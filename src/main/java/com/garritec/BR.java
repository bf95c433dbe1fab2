/*
 * Gives each layout variable name a fixed int id; the ids run from 0 to 338 with no gaps or
 * repeats. Code elsewhere refers to a variable by one of these ints rather than by its name
 * string. Each field is a static final int with a literal initializer, so it is a compile-time
 * constant: the Java compiler copies the number into every class that reads it. Changing a value
 * therefore takes effect only in classes that are recompiled. Up to webinarDateInfo the names run
 * in character-code order; the fields after it are added at the end.
 */
package com.garritec;

public class BR {
  /**
   * _all holds 0 and sits ahead of the sorted run. By character code the underscore would fall
   * between the upper-case and lower-case names, so this field is placed first on purpose rather
   * than by the sort.
   */
  public static final int _all = 0;

  /**
   * Upper-case names come before every lower-case one because the order compares character codes,
   * not letters ignoring case. 'C' is 67 and 'S' is 83, both below 'a' at 97, so CAT_VALUE and
   * SELF_ASSESSMENT_VALUE take 1 and 2.
   */
  public static final int CAT_VALUE = 1;

  public static final int SELF_ASSESSMENT_VALUE = 2;

  /**
   * The lower-case run begins here at 3 and climbs by one per field. An id is therefore its
   * position in the sorted list, counting _all as 0.
   */
  public static final int article = 3;

  public static final int assessmentSyllabus = 4;

  public static final int avatarColor = 5;

  public static final int avatarInitial = 6;

  public static final int avatarLetter = 7;

  public static final int bookmarkSelectionCount = 8;

  public static final int cardCountOfCurrentDeck = 9;

  public static final int chapterTitle = 10;

  public static final int chapterTitleString = 11;

  /**
   * The digit in data1 is part of the name as it stands. Readers must use this exact spelling,
   * since a lookup by name matches only identical strings.
   */
  public static final int checkForAllQuestions = 12;

  public static final int checkForMarkedQuestion = 13;

  public static final int checkForQuestionNumber = 14;

  public static final int clickListener = 15;

  /**
   * Lower-case 'f' (102) sorts after every upper-case letter, so deckfc follows
   * deckSettingsViewModel and deckWithFlashcardViewModel instead of sitting beside deckFc.
   */
  public static final int colorMode = 16;

  public static final int completedLessons = 17;

  public static final int contactUsViewModel = 18;

  public static final int containsVideos = 19;

  public static final int count = 20;

  public static final int countdownTimer = 21;

  public static final int cpaPopupTitle = 22;

  public static final int createTestSubjectsForPerformanceViewModel = 23;

  public static final int createTestViewModel = 24;

  public static final int currentPageNumber = 25;

  public static final int currentSeekPosition = 26;

  public static final int currentStudyDeck = 27;

  public static final int customLecture = 28;

  public static final int data1 = 29;

  public static final int date = 30;

  public static final int deck = 31;

  public static final int deckBySubscriptionList = 32;

  public static final int deckCountOfCurrentSubscription = 33;

  public static final int deckFc = 34;

  public static final int deckSettingsViewModel = 35;

  public static final int deckWithFlashcardViewModel = 36;

  public static final int deckfc = 37;

  /**
   * decksBySubscriptionsList (38) and deckBySubscriptionList (32) are separate names with separate
   * ids, even though they read almost alike.
   */
  public static final int decksBySubscriptionsList = 38;

  public static final int deckwithflashcard = 39;

  public static final int detailsText = 40;

  public static final int diagnosisList = 41;

  public static final int diagnosisTitle = 42;

  public static final int diagnosticStudy = 43;

  public static final int diagnosticStudyList = 44;

  public static final int divisionSelectionCount = 45;

  /**
   * Inside a name, upper case again sorts first. isCMAProduct precedes isCPATheme because 'M' (77)
   * is below 'P' (80), and both precede isChapterExpanded because 'P' is below 'h' (104).
   */
  public static final int downloadableLectureObj = 46;

  public static final int downloading = 47;

  public static final int endDate = 48;

  public static final int endOrSuspendButtonText = 49;

  public static final int enteredQuestionNumber = 50;

  public static final int errMessageVisibility = 51;

  public static final int event = 52;

  public static final int featureDescription = 53;

  public static final int featureName = 54;

  public static final int file = 55;

  /**
   * isDefault, isDeleted and isDisabled follow this order because at the third character 'f' (102)
   * is below 'l' (108), which is below 's' (115).
   */
  public static final int flashCard = 56;

  public static final int flashCardsLisViewmodel = 57;

  public static final int flashcard = 58;

  public static final int flashcardSeeAllListener = 59;

  public static final int flashcardStats = 60;

  public static final int fragment = 61;

  public static final int generateNotesForLecturesViewModel = 62;

  public static final int handler = 63;

  public static final int hasDefinitions = 64;

  public static final int hasMarkedQuestions = 65;

  public static final int hasNoSearchResult = 66;

  public static final int hasNotReviewed = 67;

  public static final int hasSearchResult = 68;

  public static final int hasThirdDivision = 69;

  public static final int hasUserInput = 70;

  public static final int hasUserNotes = 71;

  public static final int header = 72;

  public static final int headerOnClickListener = 73;

  public static final int headerText = 74;

  public static final int heading = 75;

  public static final int hideLessonDetails = 76;

  public static final int highlightedDivisionName = 77;

  public static final int highlightedSystem = 78;

  public static final int highlightedTitle = 79;

  public static final int historyFindingsList = 80;

  public static final int historyNotes = 81;

  public static final int id = 82;

  public static final int index = 83;

  public static final int inputLabel = 84;

  public static final int inputValue = 85;

  public static final int interactiveNotes = 86;

  public static final int isActive = 87;

  public static final int isActiveChapter = 88;

  public static final int isActiveLesson = 89;

  public static final int isActiveSection = 90;

  public static final int isActiveTopic = 91;

  public static final int isAllAnswered = 92;

  public static final int isAnnouncement = 93;

  public static final int isAssignment = 94;

  public static final int isBookmarked = 95;

  public static final int isBooleanValue = 96;

  public static final int isCMAProduct = 97;

  public static final int isCPATheme = 98;

  public static final int isChapterExpanded = 99;

  public static final int isChecked = 100;

  public static final int isClientNeedsAllowed = 101;

  public static final int isConfirmBtnEnabled = 102;

  public static final int isCorrAvgAllowed = 103;

  public static final int isCourseProgressComplete = 104;

  public static final int isCpaExamSim = 105;

  public static final int isCurrentPlayingVideo = 106;

  public static final int isCurrentlyViewing = 107;

  public static final int isCustomDeck = 108;

  public static final int isCustomPlan = 109;

  public static final int isCustomStudyDeck = 110;

  public static final int isCustomStudyFromQuizzes = 111;

  public static final int isDarkMode = 112;

  public static final int isDateError = 113;

  public static final int isDateSet = 114;

  public static final int isDeckChecked = 115;

  public static final int isDeckLocked = 116;

  public static final int isDefault = 117;

  public static final int isDeleted = 118;

  public static final int isDisabled = 119;

  public static final int isDisplaySearchIcon = 120;

  public static final int isDownloadEnabled = 121;

  public static final int isDownloadable = 122;

  public static final int isEPCReportView = 123;

  /**
   * qId (253) and questionId (255) are independent ids. Setting one never sets the other.
   */
  public static final int isEditMode = 124;

  public static final int isExamSim = 125;

  public static final int isExpanded = 126;

  public static final int isExplanationVisible = 127;

  public static final int isFinished = 128;

  public static final int isFirstChapter = 129;

  public static final int isFirstIndex = 130;

  public static final int isFirstItem = 131;

  public static final int isForCAT = 132;

  public static final int isForMPRE = 133;

  public static final int isFromFlashcardQuizzes = 134;

  public static final int isFromLecture = 135;

  public static final int isFromTestInterface = 136;

  public static final int isFromTestScreen = 137;

  public static final int isFromTestWindow = 138;

  public static final int isHavingCustomTasks = 139;

  public static final int isHtmlAvailable = 140;

  public static final int isInArticleDetailsScreen = 141;

  public static final int isInLectureDetailsScreen = 142;

  public static final int isInProgress = 143;

  /**
   * smartPathStats (293), smartpathViewModel (294) and smartpathstats (295) show the case rule
   * inside a name. 'P' (80) sorts before 'p' (112), and 'V' (86) before 's' (115), so the three
   * are ordered this way.
   */
  public static final int isLSE = 144;

  public static final int isLast = 145;

  public static final int isLastIndex = 146;

  public static final int isLastItem = 147;

  public static final int isLeafNotebook = 148;

  public static final int isLectureLocked = 149;

  public static final int isLectureOnlySubscription = 150;

  public static final int isLectureViewed = 151;

  public static final int isLinkedSubscription = 152;

  public static final int isLoading = 153;

  public static final int isLocked = 154;

  public static final int isManageScreen = 155;

  public static final int isMediaType = 156;

  public static final int isMinimalConfiguration = 157;

  public static final int isMonthView = 158;

  public static final int isMoveFromViewNotebook = 159;

  public static final int isMoveView = 160;

  public static final int isNewChapter = 161;

  /**
   * viewModel (329) and viewmodel (331) are two ids. viewedLectures falls between them because 'M'
   * (77) sorts before 'e' (101), which sorts before 'm' (109).
   */
  public static final int isNoteMatched = 162;

  public static final int isOnTimedBreak = 163;

  public static final int isOnUnTimedBreak = 164;

  public static final int isOrientationSkills = 165;

  public static final int isPlaying = 166;

  public static final int isPresetSelected = 167;

  public static final int isPrometricInterface = 168;

  public static final int isReply = 169;

  public static final int isReview = 170;

  public static final int isReviewForExamSim = 171;

  public static final int isReviewMode = 172;

  public static final int isRootVisible = 173;

  public static final int isSearch = 174;

  public static final int isSearchBarOpened = 175;

  public static final int isSearchMode = 176;

  public static final int isSelected = 177;

  public static final int isSentByCurrentUser = 178;

  public static final int isSentTabSelected = 179;

  public static final int isShowPreviewTag = 180;

  public static final int isShowStudyFcAnswer = 181;

  public static final int isSkillsPassageTypesAllowed = 182;

  public static final int isSmallTextSizeAndSpacing = 183;

  public static final int isStateBasedFlashcards = 184;

  public static final int isStudyFlashcard = 185;

  public static final int isStudyMode = 186;

  public static final int isSubjectSortFilter = 187;

  public static final int isSubscriptionVisible = 188;

  public static final int isSuspend = 189;

  public static final int isSuspendTest = 190;

  public static final int isSuspended = 191;

  public static final int isSystemAllowed = 192;

  public static final int isTablet = 193;

  public static final int isTestMode = 194;

  public static final int isTimerStopped = 195;

  public static final int isTopicAllowed = 196;

  public static final int isUndoAction = 197;

  public static final int isUntimed = 198;

  public static final int isUserDeck = 199;

  public static final int isUserDeckSelected = 200;

  public static final int isVideoInFullScreen = 201;

  public static final int item = 202;

  public static final int itemFilters = 203;

  public static final int lastViewedLectureId = 204;

  public static final int lecture = 205;

  public static final int lectureDivisionName = 206;

  public static final int lectureItem = 207;

  public static final int lectureLevel3Division = 208;

  public static final int lectureListViewModel = 209;

  public static final int lectureName = 210;

  public static final int lectureNotes = 211;

  public static final int lectureSuperDivision = 212;

  public static final int lectureSystem = 213;

  public static final int lectureVideo = 214;

  public static final int lecturesDesc = 215;

  public static final int lecturesListViewModel = 216;

  public static final int lesson = 217;

  public static final int level = 218;

  public static final int linkFlashcardsViewModel = 219;

  public static final int list = 220;

  public static final int loadLocal = 221;

  public static final int loading = 222;

  public static final int loginViewModel = 223;

  public static final int mainText = 224;

  public static final int matchedColor = 225;

  public static final int maxLevel = 226;

  public static final int mcqCorrectText = 227;

  public static final int mcqs = 228;

  public static final int message = 229;

  public static final int messageCenterDashboardViewModel = 230;

  public static final int messageText = 231;

  public static final int name = 232;

  public static final int note = 233;

  public static final int notebook = 234;

  public static final int notesViewModel = 235;

  public static final int numOfSelectedDecks = 236;

  public static final int numOfTest = 237;

  public static final int number = 238;

  public static final int paceMap = 239;

  public static final int paceType = 240;

  public static final int pageTag = 241;

  public static final int pair = 242;

  public static final int partition = 243;

  public static final int performanceDiv = 244;

  public static final int performanceDivForPerformanceAnswerChangesRow = 245;

  public static final int physicalExamFindingsList = 246;

  public static final int physicalExaminationNotes = 247;

  public static final int planEndDate = 248;

  public static final int planStartDate = 249;

  public static final int planTypeId = 250;

  public static final int position = 251;

  public static final int previousTestViewModel = 252;

  public static final int qId = 253;

  public static final int question = 254;

  public static final int questionId = 255;

  public static final int questionIndex = 256;

  public static final int questionsCount = 257;

  public static final int radioButtonText = 258;

  public static final int rank = 259;

  public static final int receiverAndDateTime = 260;

  public static final int referenceLectureName = 261;

  public static final int referenceQuestionId = 262;

  public static final int referenceSubjectName = 263;

  public static final int resId = 264;

  public static final int resetButtonEnabling = 265;

  public static final int resetButtonText = 266;

  public static final int resetButtonVisibility = 267;

  public static final int resetErrorMessage = 268;

  public static final int resetFragment = 269;

  public static final int resetViewModel = 270;

  public static final int reviewTestViewmodel = 271;

  public static final int searchKeyword = 272;

  public static final int searchViewmodel = 273;

  public static final int section = 274;

  public static final int sectionName = 275;

  public static final int selectedColor = 276;

  public static final int selectedNotebookId = 277;

  public static final int selectedPlanTypeId = 278;

  public static final int selectedPosition = 279;

  public static final int senderNameOrDepartment = 280;

  public static final int settingRowTitle = 281;

  public static final int settingRowValue = 282;

  public static final int showActionButton = 283;

  public static final int showCheckbox = 284;

  public static final int showDropdownMenu = 285;

  public static final int showErrorMessage = 286;

  public static final int showLectureProgressLayout = 287;

  public static final int showLockedLayout = 288;

  public static final int showMoveMergeUI = 289;

  public static final int showOnTimedBreakInfo = 290;

  public static final int showPreviewTag = 291;

  public static final int showSubjectFields = 292;

  public static final int smartPathStats = 293;

  public static final int smartpathViewModel = 294;

  public static final int smartpathstats = 295;

  public static final int snackBarLabel = 296;

  public static final int speaker = 297;

  public static final int studyDeckList = 298;

  public static final int studyPace = 299;

  public static final int studyStats = 300;

  public static final int studyViewModel = 301;

  public static final int subject = 302;

  public static final int subjectName = 303;

  public static final int submitted = 304;

  public static final int switchChecked = 305;

  public static final int syllabus = 306;

  public static final int syllabusLevel = 307;

  public static final int syllabusLevelTerminology = 308;

  public static final int system = 309;

  public static final int systemWithTopics = 310;

  public static final int tbsCorrectText = 311;

  public static final int testRecord = 312;

  public static final int text = 313;

  public static final int textHint = 314;

  public static final int timeSpent = 315;

  public static final int timer = 316;

  public static final int title = 317;

  public static final int titleText = 318;

  public static final int topFlashcardsCount = 319;

  public static final int topic = 320;

  public static final int topicName = 321;

  public static final int totalLectures = 322;

  public static final int totalLessons = 323;

  public static final int totalPageNumber = 324;

  public static final int type = 325;

  public static final int unselectedColor = 326;

  public static final int usedQuestionCount = 327;

  public static final int videosCount = 328;

  public static final int viewModel = 329;

  public static final int viewedLectures = 330;

  public static final int viewmodel = 331;

  public static final int webinarDateInfo = 332;

  /**
   * Variables of the layouts that the names above lack; they follow the last name so that no
   * value above shifts.
   */
  public static final int createTestForPerformanceViewModel = 333;

  /**
   * simPerformance and cumPerformance are out of alphabetical order. Each value here follows from
   * its place in this appended block, not from the sort.
   */
  public static final int simPerformance = 334;

  /**
   * cumPerformance would sort near the top of the lower-case run. Placing it there would move
   * every later id by one.
   */
  public static final int cumPerformance = 335;

  /**
   * isCategoryAllowed is a separate name from isClientNeedsAllowed (101) and isCorrAvgAllowed
   * (103), and takes its own new id.
   */
  public static final int isCategoryAllowed = 336;

  /**
   * isFoundResults is a separate name from hasSearchResult (68) and hasNoSearchResult (66), each
   * with its own id.
   */
  public static final int isFoundResults = 337;
  /**
   * 338 is the highest id in use. A new name appended after this line takes 339, keeping the range
   * contiguous from 0.
   */
  public static final int updateColorListener = 338;
}
