/*
 * Picks and builds the generated data-binding class for an inflated layout. A case value chooses
 * one layout name. Within that case, the tag string is compared against each resource-folder
 * variant of that layout: plain "layout", "layout-land", "layout-sw600dp", "layout-sw600dp-land"
 * or "layout-sw720dp". The first exact match constructs the matching binding with the same
 * component and view, and returns it at once. A tag that matches none of a case's variants ends in
 * an IllegalArgumentException that quotes the received tag.
 */
package com.garritec;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garritec.databinding.FlashcardQuizzesStudyDeckCardviewBindingImpl;
import com.garritec.databinding.FlashcardQuizzesUnitListBindingImpl;
import com.garritec.databinding.FlashcardQuizzesUnitListBindingSw720dpImpl;
import com.garritec.databinding.FlashcardRescheduleDialogBindingImpl;
import com.garritec.databinding.FlashcardSearchKeywordBindingImpl;
import com.garritec.databinding.FlashcardStudyStatsBindingImpl;
import com.garritec.databinding.FlashcardUnitListBindingImpl;
import com.garritec.databinding.FlashcardViewFragmentBindingImpl;
import com.garritec.databinding.FlashcardViewPagerRecyclerBindingImpl;
import com.garritec.databinding.FlashcardsQuizzesChapterFragmentBindingImpl;
import com.garritec.databinding.FlashcardsQuizzesChaptersListItemBindingImpl;
import com.garritec.databinding.FragmentArticleDetailsBindingImpl;
import com.garritec.databinding.FragmentArticleDetailsBindingSw600dpImpl;
import com.garritec.databinding.FragmentBrowseStudyFlashcardBindingImpl;
import com.garritec.databinding.FragmentChapterListBindingImpl;
import com.garritec.databinding.FragmentComposeMessageBindingImpl;
import com.garritec.databinding.FragmentComposeMessageBindingSw600dpImpl;
import com.garritec.databinding.FragmentCreateTestForPerformanceBindingSw600dpImpl;
import com.garritec.databinding.FragmentCreateTestForPerformanceBindingSw600dpLandImpl;
import com.garritec.databinding.FragmentCreateTestMaxQuestionCountBindingSw600dpImpl;
import com.garritec.databinding.FragmentCreateTestMaxQuestionCountBindingSw600dpLandImpl;
import com.garritec.databinding.FragmentDeckSettingsBindingImpl;
import com.garritec.databinding.FragmentDeckSettingsBindingSw600dpImpl;
import com.garritec.databinding.FragmentDownloadLectureDetailBindingImpl;
import com.garritec.databinding.FragmentDownloadLectureDetailBindingLandImpl;
import com.garritec.databinding.FragmentEbookBindingImpl;
import com.garritec.databinding.FragmentEbookBindingLandImpl;
import com.garritec.databinding.FragmentEnhancedDashboardBindingImpl;
import com.garritec.databinding.FragmentInteractiveUbookSyllabusDetailBindingImpl;
import com.garritec.databinding.FragmentInteractiveUbookSyllabusDetailBindingLandImpl;
import com.garritec.databinding.FragmentLectureEbookBindingImpl;
import com.garritec.databinding.FragmentLseLectureDashboardBindingImpl;
import com.garritec.databinding.FragmentLseLectureDetailBindingImpl;
import com.garritec.databinding.FragmentLseLectureDetailBindingLandImpl;
import com.garritec.databinding.FragmentMarkDaysNotAvailableBindingImpl;
import com.garritec.databinding.FragmentMessageCenterDashboardBindingImpl;
import com.garritec.databinding.FragmentMessageDetailsBindingImpl;
import com.garritec.databinding.FragmentMynotebookEditBindingImpl;
import com.garritec.databinding.FragmentMynotebookSearchViewListBindingImpl;
import com.garritec.databinding.FragmentMynotebookSearchViewListBindingSw600dpImpl;
import com.garritec.databinding.FragmentMynotebookViewBindingImpl;
import com.garritec.databinding.FragmentNotebookListBindingImpl;
import com.garritec.databinding.FragmentNotebookListBindingSw600dpImpl;
import com.garritec.databinding.FragmentOutlinesDashboardBindingImpl;
import com.garritec.databinding.FragmentSectionListBindingImpl;
import com.garritec.databinding.FragmentShareMyProgressBindingImpl;
import com.garritec.databinding.FragmentShareMyProgressBindingSw600dpLandImpl;
import com.garritec.databinding.FragmentStudyGuideDetailBindingImpl;
import com.garritec.databinding.FragmentStudyGuideDetailBindingLandImpl;
import com.garritec.databinding.FragmentStudyGuideUnitsBindingImpl;
import com.garritec.databinding.FragmentStudyGuidesListWithProgressBindingImpl;
import com.garritec.databinding.FragmentStudyGuidesTopicsListBindingImpl;
import com.garritec.databinding.FragmentStudyPlannerCalendarTasksListBindingImpl;
import com.garritec.databinding.FragmentStudyPlannerChooseYourPlanTypeBindingImpl;
import com.garritec.databinding.FragmentStudyPlannerGettingStartedBindingImpl;
import com.garritec.databinding.FragmentStudyPlannerTaskTypeSettingsBindingImpl;
import com.garritec.databinding.FragmentTbsLectureDetailBindingImpl;
import com.garritec.databinding.FragmentTbsLectureDetailBindingLandImpl;
import com.garritec.databinding.FragmentTestAnalysisBindingSw600dpImpl;
import com.garritec.databinding.FragmentTestAnalysisBindingSw600dpLandImpl;
import com.garritec.databinding.FragmentThemisLectureDetailBindingImpl;
import com.garritec.databinding.FragmentThemisLectureDetailBindingLandImpl;
import com.garritec.databinding.FragmentTopicListBindingImpl;
import com.garritec.databinding.FragmentTwoLevelLectureListBindingImpl;
import com.garritec.databinding.FragmentUnitListBindingImpl;
import com.garritec.databinding.FragmentWileyLectureDetailBindingImpl;
import com.garritec.databinding.FragmentWileyLectureDetailBindingLandImpl;

/**
 * Extends the androidx DataBinderMapper, so the data-binding library can ask this class for a
 * ViewDataBinding. The library supplies the case value, the tag, the DataBindingComponent and the
 * root View; this class only maps them to a constructor call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
          /**
           * A case with a single tag check accepts exactly one folder variant. Here only the
           * sw720dp folder is recognised, so a tag from the plain "layout" folder for this layout
           * falls through to the exception below.
           */
          case  101: {
              // The comparison calls equals on the string literal rather than on tag. A null tag
              // therefore gives false instead of a NullPointerException, and reaches the throw
              // with "Received: null".
              if ("layout-sw720dp/flashcard_quizzes_study_deck_cardview_0".equals(tag)) {
                return new FlashcardQuizzesStudyDeckCardviewBindingImpl(component, view);
              }
              // Reached only when no tag check in this case returned. The message names the
              // layout, not the folder, and appends the raw tag so the unexpected variant can be
              // read from the stack trace.
              throw new IllegalArgumentException("The tag for flashcard_quizzes_study_deck_cardview is invalid. Received: " + tag);
          }
          /**
           * Two variants of one layout map to two different binding classes. The plain folder gets
           * the base Impl and the sw720dp folder gets the Sw720dpImpl. Each class matches the
           * views declared in its own layout file.
           */
          case  102: {
              if ("layout/flashcard_quizzes_unit_list_0".equals(tag)) {
                return new FlashcardQuizzesUnitListBindingImpl(component, view);
              }
              // Example: tag "layout-sw720dp/flashcard_quizzes_unit_list_0" fails the plain check
              // above, matches here, and returns a FlashcardQuizzesUnitListBindingSw720dpImpl. A
              // "layout-sw600dp/..." tag for this layout matches neither check and throws.
              if ("layout-sw720dp/flashcard_quizzes_unit_list_0".equals(tag)) {
                return new FlashcardQuizzesUnitListBindingSw720dpImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for flashcard_quizzes_unit_list is invalid. Received: " + tag);
          }
          /**
           * Cases 103 to 110 each accept one plain-folder tag, except case 106, which accepts only
           * its sw720dp tag. The class named in each constructor does not carry the folder in its
           * name.
           */
          case  103: {
              if ("layout/flashcard_reschedule_dialog_0".equals(tag)) {
                return new FlashcardRescheduleDialogBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for flashcard_reschedule_dialog is invalid. Received: " + tag);
          }
          case  104: {
              if ("layout/flashcard_search_keyword_0".equals(tag)) {
                return new FlashcardSearchKeywordBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for flashcard_search_keyword is invalid. Received: " + tag);
          }
          case  105: {
              if ("layout/flashcard_study_stats_0".equals(tag)) {
                return new FlashcardStudyStatsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for flashcard_study_stats is invalid. Received: " + tag);
          }
          /**
           * For this layout the sw720dp tag builds FlashcardUnitListBindingImpl, without an
           * Sw720dp suffix in the class name. Changing the accepted tag means the returned class
           * must still fit that tag's layout file.
           */
          case  106: {
              // The sw600dp check comes before the plain one here, while case 114 orders them the
              // other way. Matching is by exact string, so the order of checks within a case never
              // changes which branch wins.
              if ("layout-sw720dp/flashcard_unit_list_0".equals(tag)) {
                return new FlashcardUnitListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for flashcard_unit_list is invalid. Received: " + tag);
          }
          case  107: {
              if ("layout/flashcard_view_fragment_0".equals(tag)) {
                return new FlashcardViewFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for flashcard_view_fragment is invalid. Received: " + tag);
          }
          case  108: {
              if ("layout/flashcard_view_pager_recycler_0".equals(tag)) {
                return new FlashcardViewPagerRecyclerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for flashcard_view_pager_recycler is invalid. Received: " + tag);
          }
          case  109: {
              if ("layout/flashcards_quizzes_chapter_fragment_0".equals(tag)) {
                return new FlashcardsQuizzesChapterFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for flashcards_quizzes_chapter_fragment is invalid. Received: " + tag);
          }
          case  110: {
              if ("layout/flashcards_quizzes_chapters_list_item_0".equals(tag)) {
                return new FlashcardsQuizzesChaptersListItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for flashcards_quizzes_chapters_list_item is invalid. Received: " + tag);
          }
          case  111: {
              // A tag must equal the full literal, including the folder prefix, the slash and the
              // trailing suffix after the layout name. A substring or prefix match is never used,
              // so "layout/fragment_article_details" without its suffix throws.
              if ("layout-sw600dp/fragment_article_details_0".equals(tag)) {
                return new FragmentArticleDetailsBindingSw600dpImpl(component, view);
              }
              // Worked case: tag "layout/fragment_article_details_0" fails the sw600dp comparison
              // above, then matches here and yields FragmentArticleDetailsBindingImpl. Only two
              // tags are accepted for this layout.
              if ("layout/fragment_article_details_0".equals(tag)) {
                return new FragmentArticleDetailsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_article_details is invalid. Received: " + tag);
          }
          case  112: {
              if ("layout/fragment_browse_study_flashcard_0".equals(tag)) {
                return new FragmentBrowseStudyFlashcardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_browse_study_flashcard is invalid. Received: " + tag);
          }
          case  113: {
              if ("layout/fragment_chapter_list_0".equals(tag)) {
                return new FragmentChapterListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_chapter_list is invalid. Received: " + tag);
          }
          /**
           * Plain-folder check first, then sw600dp. Each returns its own binding class, and any
           * other folder variant for fragment_compose_message throws.
           */
          case  114: {
              if ("layout/fragment_compose_message_0".equals(tag)) {
                return new FragmentComposeMessageBindingImpl(component, view);
              }
              if ("layout-sw600dp/fragment_compose_message_0".equals(tag)) {
                return new FragmentComposeMessageBindingSw600dpImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_compose_message is invalid. Received: " + tag);
          }
        // fragment_create_test_for_performance (case 115 in DataBinderMapperImpl.java): a variant whose binding class is missing.
              if ("layout-sw600dp/fragment_create_test_for_performance_0".equals(tag)) {
                // "layout-sw600dp" and "layout-sw600dp-land" share a prefix but are different
                // literals. The exact comparison keeps a landscape tag out of this branch, so it
                // reaches only the check below.
                return new FragmentCreateTestForPerformanceBindingSw600dpImpl(component, view);
              }
        // fragment_create_test_for_performance (case 115 in DataBinderMapperImpl.java): a variant whose binding class is missing.
              if ("layout-sw600dp-land/fragment_create_test_for_performance_0".equals(tag)) {
                // The sw600dp-land variant gets its own SwLand binding class, separate from the
                // sw600dp one. That class must match the views of the landscape tablet layout
                // file.
                return new FragmentCreateTestForPerformanceBindingSw600dpLandImpl(component, view);
              }
        // fragment_create_test_max_question_count (case 116 in DataBinderMapperImpl.java): a variant whose binding class is missing.
              if ("layout-sw600dp/fragment_create_test_max_question_count_0".equals(tag)) {
                // The plain sw600dp tag of fragment_create_test_max_question_count builds the
                // Sw600dpImpl. No plain-folder tag of this layout appears among these checks.
                return new FragmentCreateTestMaxQuestionCountBindingSw600dpImpl(component, view);
              }
        // fragment_create_test_max_question_count (case 116 in DataBinderMapperImpl.java): a variant whose binding class is missing.
              if ("layout-sw600dp-land/fragment_create_test_max_question_count_0".equals(tag)) {
                // The landscape tablet tag builds the Sw600dpLandImpl. Exact equality again
                // separates it from the sw600dp tag checked just above.
                return new FragmentCreateTestMaxQuestionCountBindingSw600dpLandImpl(component, view);
              }
          /**
           * fragment_deck_settings accepts its sw600dp and plain tags. Each maps to its own
           * binding class, and every other tag throws.
           */
          case  117: {
              if ("layout-sw600dp/fragment_deck_settings_0".equals(tag)) {
                return new FragmentDeckSettingsBindingSw600dpImpl(component, view);
              }
              if ("layout/fragment_deck_settings_0".equals(tag)) {
                return new FragmentDeckSettingsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_deck_settings is invalid. Received: " + tag);
          }
          /**
           * Cases 118, 119, 124, 136 and 144 share one shape. The plain tag builds the base Impl,
           * the "layout-land" tag builds the LandImpl, and anything else throws.
           */
          case  118: {
              if ("layout/fragment_download_lecture_detail_0".equals(tag)) {
                return new FragmentDownloadLectureDetailBindingImpl(component, view);
              }
              // "layout-land" is the Android resource qualifier for landscape orientation. A
              // landscape-inflated view carrying this tag gets
              // FragmentDownloadLectureDetailBindingLandImpl instead of the portrait binding.
              if ("layout-land/fragment_download_lecture_detail_0".equals(tag)) {
                return new FragmentDownloadLectureDetailBindingLandImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_download_lecture_detail is invalid. Received: " + tag);
          }
          /**
           * Example: tag "layout-sw600dp/fragment_ebook_0" fails both comparisons in this case and
           * throws "The tag for fragment_ebook is invalid. Received:
           * layout-sw600dp/fragment_ebook_0".
           */
          case  119: {
              if ("layout/fragment_ebook_0".equals(tag)) {
                return new FragmentEbookBindingImpl(component, view);
              }
              if ("layout-land/fragment_ebook_0".equals(tag)) {
                return new FragmentEbookBindingLandImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_ebook is invalid. Received: " + tag);
          }
          /**
           * Cases with one plain-folder check, such as this one, accept no qualified variant at
           * all. Adding a landscape or tablet layout file for such a layout needs a new tag check
           * here, or inflation of it throws.
           */
          case  120: {
              if ("layout/fragment_enhanced_dashboard_0".equals(tag)) {
                return new FragmentEnhancedDashboardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_enhanced_dashboard is invalid. Received: " + tag);
          }
          /**
           * Cases 121, 146 and 150 test the "layout-land" tag before the plain one. Because
           * equality is exact, the outcome is the same as checking the plain tag first.
           */
          case  121: {
              // A landscape tag for this layout returns
              // FragmentInteractiveUbookSyllabusDetailBindingLandImpl, and the plain tag below
              // returns the base Impl.
              if ("layout-land/fragment_interactive_ubook_syllabus_detail_0".equals(tag)) {
                return new FragmentInteractiveUbookSyllabusDetailBindingLandImpl(component, view);
              }
              if ("layout/fragment_interactive_ubook_syllabus_detail_0".equals(tag)) {
                return new FragmentInteractiveUbookSyllabusDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_interactive_ubook_syllabus_detail is invalid. Received: " + tag);
          }
          case  122: {
              if ("layout/fragment_lecture_ebook_0".equals(tag)) {
                return new FragmentLectureEbookBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_lecture_ebook is invalid. Received: " + tag);
          }
          case  123: {
              if ("layout/fragment_lse_lecture_dashboard_0".equals(tag)) {
                return new FragmentLseLectureDashboardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_lse_lecture_dashboard is invalid. Received: " + tag);
          }
          /**
           * Plain tag first, landscape second. Both return a fresh binding built from the same
           * component and view arguments, and nothing is cached between calls.
           */
          case  124: {
              if ("layout/fragment_lse_lecture_detail_0".equals(tag)) {
                return new FragmentLseLectureDetailBindingImpl(component, view);
              }
              if ("layout-land/fragment_lse_lecture_detail_0".equals(tag)) {
                return new FragmentLseLectureDetailBindingLandImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_lse_lecture_detail is invalid. Received: " + tag);
          }
          case  125: {
              if ("layout/fragment_mark_days_not_available_0".equals(tag)) {
                return new FragmentMarkDaysNotAvailableBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_mark_days_not_available is invalid. Received: " + tag);
          }
          case  126: {
              if ("layout/fragment_message_center_dashboard_0".equals(tag)) {
                return new FragmentMessageCenterDashboardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_message_center_dashboard is invalid. Received: " + tag);
          }
          case  127: {
              if ("layout/fragment_message_details_0".equals(tag)) {
                return new FragmentMessageDetailsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_message_details is invalid. Received: " + tag);
          }
          case  128: {
              if ("layout/fragment_mynotebook_edit_0".equals(tag)) {
                return new FragmentMynotebookEditBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_mynotebook_edit is invalid. Received: " + tag);
          }
          /**
           * The sw600dp tag of fragment_mynotebook_search_view_list builds its Sw600dpImpl, and
           * the plain tag builds the base Impl. A landscape tag is not accepted.
           */
          case  129: {
              if ("layout/fragment_mynotebook_search_view_list_0".equals(tag)) {
                return new FragmentMynotebookSearchViewListBindingImpl(component, view);
              }
              if ("layout-sw600dp/fragment_mynotebook_search_view_list_0".equals(tag)) {
                return new FragmentMynotebookSearchViewListBindingSw600dpImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_mynotebook_search_view_list is invalid. Received: " + tag);
          }
          /**
           * Cases 125 to 128, 130, 132, 134, 137 to 143, 147, 148 and 149 each accept only the
           * plain "layout" folder tag of their layout.
           */
          case  130: {
              if ("layout/fragment_mynotebook_view_0".equals(tag)) {
                return new FragmentMynotebookViewBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_mynotebook_view is invalid. Received: " + tag);
          }
          /**
           * fragment_notebook_list has a phone variant and an sw600dp variant. The returned class
           * differs by tag, so a caller receives whichever layout the view was inflated from.
           */
          case  131: {
              if ("layout/fragment_notebook_list_0".equals(tag)) {
                return new FragmentNotebookListBindingImpl(component, view);
              }
              if ("layout-sw600dp/fragment_notebook_list_0".equals(tag)) {
                return new FragmentNotebookListBindingSw600dpImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_notebook_list is invalid. Received: " + tag);
          }
          /**
           * Case values here jump from 132 to 134. Each case is looked up by value, so the
           * numbering need not be contiguous.
           */
          case  132: {
              if ("layout/fragment_outlines_dashboard_0".equals(tag)) {
                return new FragmentOutlinesDashboardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_outlines_dashboard is invalid. Received: " + tag);
          }
          case  134: {
              if ("layout/fragment_section_list_0".equals(tag)) {
                return new FragmentSectionListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_section_list is invalid. Received: " + tag);
          }
          /**
           * fragment_share_my_progress pairs the plain tag with "layout-sw600dp-land" only. A
           * portrait sw600dp tag for it matches neither literal and throws.
           */
          case  135: {
              if ("layout/fragment_share_my_progress_0".equals(tag)) {
                return new FragmentShareMyProgressBindingImpl(component, view);
              }
              // Worked case: tag "layout-sw600dp-land/fragment_share_my_progress_0" fails the
              // plain check, matches here, and returns a
              // FragmentShareMyProgressBindingSw600dpLandImpl.
              if ("layout-sw600dp-land/fragment_share_my_progress_0".equals(tag)) {
                return new FragmentShareMyProgressBindingSw600dpLandImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_share_my_progress is invalid. Received: " + tag);
          }
          /**
           * Same plain and landscape pairing as the other lecture and study-guide detail cases.
           * The landscape branch returns FragmentStudyGuideDetailBindingLandImpl.
           */
          case  136: {
              if ("layout/fragment_study_guide_detail_0".equals(tag)) {
                return new FragmentStudyGuideDetailBindingImpl(component, view);
              }
              if ("layout-land/fragment_study_guide_detail_0".equals(tag)) {
                return new FragmentStudyGuideDetailBindingLandImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_study_guide_detail is invalid. Received: " + tag);
          }
          case  137: {
              if ("layout/fragment_study_guide_units_0".equals(tag)) {
                return new FragmentStudyGuideUnitsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_study_guide_units is invalid. Received: " + tag);
          }
          /**
           * Every throw in this method uses IllegalArgumentException. A caller sees an unknown tag
           * as a bad argument, not as a missing result.
           */
          case  138: {
              if ("layout/fragment_study_guides_list_with_progress_0".equals(tag)) {
                return new FragmentStudyGuidesListWithProgressBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_study_guides_list_with_progress is invalid. Received: " + tag);
          }
          case  139: {
              if ("layout/fragment_study_guides_topics_list_0".equals(tag)) {
                return new FragmentStudyGuidesTopicsListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_study_guides_topics_list is invalid. Received: " + tag);
          }
          /**
           * The study-planner cases 140 to 143 each check one plain-folder tag and throw
           * otherwise. Their messages differ only in the layout name.
           */
          case  140: {
              if ("layout/fragment_study_planner_calendar_tasks_list_0".equals(tag)) {
                return new FragmentStudyPlannerCalendarTasksListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_study_planner_calendar_tasks_list is invalid. Received: " + tag);
          }
          case  141: {
              if ("layout/fragment_study_planner_choose_your_plan_type_0".equals(tag)) {
                return new FragmentStudyPlannerChooseYourPlanTypeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_study_planner_choose_your_plan_type is invalid. Received: " + tag);
          }
          case  142: {
              if ("layout/fragment_study_planner_getting_started_0".equals(tag)) {
                return new FragmentStudyPlannerGettingStartedBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_study_planner_getting_started is invalid. Received: " + tag);
          }
          case  143: {
              if ("layout/fragment_study_planner_task_type_settings_0".equals(tag)) {
                return new FragmentStudyPlannerTaskTypeSettingsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_study_planner_task_type_settings is invalid. Received: " + tag);
          }
          /**
           * fragment_tbs_lecture_detail maps its plain and "layout-land" tags to separate binding
           * classes, in the same order as case 118.
           */
          case  144: {
              if ("layout/fragment_tbs_lecture_detail_0".equals(tag)) {
                return new FragmentTbsLectureDetailBindingImpl(component, view);
              }
              if ("layout-land/fragment_tbs_lecture_detail_0".equals(tag)) {
                return new FragmentTbsLectureDetailBindingLandImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_tbs_lecture_detail is invalid. Received: " + tag);
          }
        // fragment_test_analysis (case 145 in DataBinderMapperImpl.java): a variant whose binding class is missing.
              if ("layout-sw600dp/fragment_test_analysis_0".equals(tag)) {
                // The sw600dp tag of fragment_test_analysis builds the Sw600dpImpl. Exact matching
                // keeps the sw600dp-land tag below from landing here.
                return new FragmentTestAnalysisBindingSw600dpImpl(component, view);
              }
        // fragment_test_analysis (case 145 in DataBinderMapperImpl.java): a variant whose binding class is missing.
              if ("layout-sw600dp-land/fragment_test_analysis_0".equals(tag)) {
                // The landscape tablet tag builds FragmentTestAnalysisBindingSw600dpLandImpl. It
                // is the second of the two tablet variants tested for this layout.
                return new FragmentTestAnalysisBindingSw600dpLandImpl(component, view);
              }
          /**
           * Landscape is checked before the plain tag here. Either match returns immediately with
           * its own binding class.
           */
          case  146: {
              if ("layout-land/fragment_themis_lecture_detail_0".equals(tag)) {
                return new FragmentThemisLectureDetailBindingLandImpl(component, view);
              }
              if ("layout/fragment_themis_lecture_detail_0".equals(tag)) {
                return new FragmentThemisLectureDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_themis_lecture_detail is invalid. Received: " + tag);
          }
          /**
           * fragment_topic_list accepts only its plain tag. Any landscape or tablet tag for it
           * reaches the throw below.
           */
          case  147: {
              if ("layout/fragment_topic_list_0".equals(tag)) {
                return new FragmentTopicListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_topic_list is invalid. Received: " + tag);
          }
          /**
           * fragment_two_level_lecture_list has a single accepted tag, which builds
           * FragmentTwoLevelLectureListBindingImpl.
           */
          case  148: {
              if ("layout/fragment_two_level_lecture_list_0".equals(tag)) {
                return new FragmentTwoLevelLectureListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_two_level_lecture_list is invalid. Received: " + tag);
          }
          /**
           * fragment_unit_list accepts only the plain folder. Case 106's flashcard_unit_list
           * accepts only sw720dp, so the two differ even though their class names look alike.
           */
          case  149: {
              if ("layout/fragment_unit_list_0".equals(tag)) {
                return new FragmentUnitListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_unit_list is invalid. Received: " + tag);
          }
          /**
           * The landscape tag builds FragmentWileyLectureDetailBindingLandImpl, and the plain tag
           * below builds the base Impl. No tablet tag is accepted for this layout.
           */
          case  150: {
              if ("layout-land/fragment_wiley_lecture_detail_0".equals(tag)) {
                return new FragmentWileyLectureDetailBindingLandImpl(component, view);
              }
              if ("layout/fragment_wiley_lecture_detail_0".equals(tag)) {
                return new FragmentWileyLectureDetailBindingImpl(component, view);
              }
              // The last guard in this switch. As in every case with a throw, the message is built
              // by string concatenation, so a null tag prints as "null" rather than failing.
              throw new IllegalArgumentException("The tag for fragment_wiley_lecture_detail is invalid. Received: " + tag);
          }

}
