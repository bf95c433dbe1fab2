package com.garritec;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garritec.databinding.SortbyNarrowbyFilterPopupLayoutBindingImpl;
import com.garritec.databinding.StateListPopupBindingImpl;
import com.garritec.databinding.StudyDashboardBindingImpl;
import com.garritec.databinding.StudyDashboardBindingSw720dpImpl;
import com.garritec.databinding.StudyDashboardSortBindingImpl;
import com.garritec.databinding.StudyDashboardStatBindingImpl;
import com.garritec.databinding.StudyDeckAsPopupForTabletBindingImpl;
import com.garritec.databinding.StudyDeckCardviewBindingImpl;
import com.garritec.databinding.StudyDeckCardviewBindingSw720dpImpl;
import com.garritec.databinding.StudyGuideFileDownloadOptionsBindingImpl;
import com.garritec.databinding.StudyPlannerDaysAvailableItemViewBindingImpl;
import com.garritec.databinding.StudyPlannerFilterItemBindingImpl;
import com.garritec.databinding.StudyPlannerFilterTasksDialogBindingImpl;
import com.garritec.databinding.StudyPlannerFrequencyWeekdaySelectionItemViewBindingImpl;
import com.garritec.databinding.StudyPlannerOverdueTasksDialogBindingImpl;
import com.garritec.databinding.StudyPlannerTaskListHeaderItemBindingImpl;
import com.garritec.databinding.StudyPlannerTaskListTaskItemBindingImpl;
import com.garritec.databinding.StudyPlannerTaskTypeSettingsItemBindingImpl;
import com.garritec.databinding.StudyPlannerTaskTypeViewItemLayoutBindingImpl;
import com.garritec.databinding.SubjectSystemPerformanceListViewBindingSw600dpImpl;
import com.garritec.databinding.SummativeAssessmentInfoTooltipBindingImpl;
import com.garritec.databinding.TestDatePopupActivityBindingSw600dpImpl;
import com.garritec.databinding.ThemisAssessmentPopupActivityBindingImpl;
import com.garritec.databinding.ThemisLectureDetailItemViewBindingImpl;
import com.garritec.databinding.VideoPlayerViewBindingImpl;
import com.garritec.databinding.VideoPlayerViewBindingLandImpl;
import com.garritec.databinding.ViewFlashCardDetailsBindingImpl;
import com.garritec.databinding.ViewFlashCardDetailsBindingSw600dpImpl;
import com.garritec.databinding.ViewFlashcardMenuBindingImpl;
import com.garritec.databinding.ViewMessageSnackbarBindingImpl;
import com.garritec.databinding.WebinarListFragmentBindingImpl;
import com.garritec.databinding.WebinarListFragmentBindingSw600dpImpl;
import com.garritec.databinding.WebinarListItemBindingImpl;
import com.garritec.databinding.WebinarListItemBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns layout resource ids and view tags into binding instances. Layouts it does not know return
 * null or 0 rather than failing. Layouts from the base adapters library are handled by the one
 * mapper listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {


          case  301: {
            // equals is called on the literal, so a tag that is not a String simply fails to match
            // and ends in the IllegalArgumentException below, not a ClassCastException.
            if ("layout/sortby_narrowby_filter_popup_layout_0".equals(tag)) {
              return new SortbyNarrowbyFilterPopupLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for sortby_narrowby_filter_popup_layout is invalid. Received: " + tag);
          }
          case  302: {
            if ("layout/state_list_popup_0".equals(tag)) {
              return new StateListPopupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for state_list_popup is invalid. Received: " + tag);
          }
          case  303: {
            if ("layout/study_dashboard_0".equals(tag)) {
              return new StudyDashboardBindingImpl(component, view);
            }
            // The tag names the resource folder the view was inflated from, so the sw720dp tag
            // selects the tablet binding class. Tags are exact, distinct strings, so the order of
            // these checks does not change the result.
            if ("layout-sw720dp/study_dashboard_0".equals(tag)) {
              return new StudyDashboardBindingSw720dpImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_dashboard is invalid. Received: " + tag);
          }
          case  304: {
            if ("layout/study_dashboard_sort_0".equals(tag)) {
              return new StudyDashboardSortBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_dashboard_sort is invalid. Received: " + tag);
          }
          case  305: {
            if ("layout/study_dashboard_stat_0".equals(tag)) {
              return new StudyDashboardStatBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_dashboard_stat is invalid. Received: " + tag);
          }
          case  306: {
            // Only the sw720dp variant is accepted for this id. A view tagged from the plain
            // layout folder throws.
            if ("layout-sw720dp/study_deck_as_popup_for_tablet_0".equals(tag)) {
              return new StudyDeckAsPopupForTabletBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_deck_as_popup_for_tablet is invalid. Received: " + tag);
          }
          case  307: {
            if ("layout-sw720dp/study_deck_cardview_0".equals(tag)) {
              return new StudyDeckCardviewBindingSw720dpImpl(component, view);
            }
            if ("layout/study_deck_cardview_0".equals(tag)) {
              return new StudyDeckCardviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_deck_cardview is invalid. Received: " + tag);
          }
          case  309: {
            if ("layout/study_guide_file_download_options_0".equals(tag)) {
              return new StudyGuideFileDownloadOptionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_guide_file_download_options is invalid. Received: " + tag);
          }
          case  310: {
            if ("layout/study_planner_days_available_item_view_0".equals(tag)) {
              return new StudyPlannerDaysAvailableItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_planner_days_available_item_view is invalid. Received: " + tag);
          }
          case  311: {
            if ("layout/study_planner_filter_item_0".equals(tag)) {
              return new StudyPlannerFilterItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_planner_filter_item is invalid. Received: " + tag);
          }
          case  312: {
            if ("layout/study_planner_filter_tasks_dialog_0".equals(tag)) {
              return new StudyPlannerFilterTasksDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_planner_filter_tasks_dialog is invalid. Received: " + tag);
          }
          case  313: {
            if ("layout/study_planner_frequency_weekday_selection_item_view_0".equals(tag)) {
              return new StudyPlannerFrequencyWeekdaySelectionItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_planner_frequency_weekday_selection_item_view is invalid. Received: " + tag);
          }
          case  314: {
            if ("layout/study_planner_overdue_tasks_dialog_0".equals(tag)) {
              return new StudyPlannerOverdueTasksDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_planner_overdue_tasks_dialog is invalid. Received: " + tag);
          }
          case  315: {
            if ("layout/study_planner_task_list_header_item_0".equals(tag)) {
              return new StudyPlannerTaskListHeaderItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_planner_task_list_header_item is invalid. Received: " + tag);
          }
          case  316: {
            if ("layout/study_planner_task_list_task_item_0".equals(tag)) {
              return new StudyPlannerTaskListTaskItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_planner_task_list_task_item is invalid. Received: " + tag);
          }
          case  317: {
            if ("layout/study_planner_task_type_settings_item_0".equals(tag)) {
              return new StudyPlannerTaskTypeSettingsItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_planner_task_type_settings_item is invalid. Received: " + tag);
          }
          case  318: {
            if ("layout/study_planner_task_type_view_item_layout_0".equals(tag)) {
              return new StudyPlannerTaskTypeViewItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_planner_task_type_view_item_layout is invalid. Received: " + tag);
          }
        // subject_system_performance_list_view (case 319 in DataBinderMapperImpl.java): a variant whose binding class is missing.
            if ("layout-sw600dp/subject_system_performance_list_view_0".equals(tag)) {
              return new SubjectSystemPerformanceListViewBindingSw600dpImpl(component, view);
            }
          case  320: {
            if ("layout/summative_assessment_info_tooltip_0".equals(tag)) {
              return new SummativeAssessmentInfoTooltipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for summative_assessment_info_tooltip is invalid. Received: " + tag);
          }
            }
          }
            if ("layout-sw600dp/test_date_popup_activity_0".equals(tag)) {
              return new TestDatePopupActivityBindingSw600dpImpl(component, view);
            }
          }
          case  327: {
            if ("layout/themis_assessment_popup_activity_0".equals(tag)) {
              return new ThemisAssessmentPopupActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for themis_assessment_popup_activity is invalid. Received: " + tag);
          }
          case  328: {
            if ("layout/themis_lecture_detail_item_view_0".equals(tag)) {
              return new ThemisLectureDetailItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for themis_lecture_detail_item_view is invalid. Received: " + tag);
          }
          case  329: {
            if ("layout/video_player_view_0".equals(tag)) {
              return new VideoPlayerViewBindingImpl(component, view);
            }
            // Here the alternative variant is the landscape folder, not a smallest-width one. Each
            // variant gets its own binding class.
            if ("layout-land/video_player_view_0".equals(tag)) {
              return new VideoPlayerViewBindingLandImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for video_player_view is invalid. Received: " + tag);
          }
          case  330: {
            if ("layout/view_flash_card_details_0".equals(tag)) {
              return new ViewFlashCardDetailsBindingImpl(component, view);
            }
            if ("layout-sw600dp/view_flash_card_details_0".equals(tag)) {
              return new ViewFlashCardDetailsBindingSw600dpImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_flash_card_details is invalid. Received: " + tag);
          }
          case  331: {
            if ("layout/view_flashcard_menu_0".equals(tag)) {
              return new ViewFlashcardMenuBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_flashcard_menu is invalid. Received: " + tag);
          }
          case  332: {
            if ("layout/view_message_snackbar_0".equals(tag)) {
              return new ViewMessageSnackbarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_message_snackbar is invalid. Received: " + tag);
          }
          case  333: {
            if ("layout-sw600dp/webinar_list_fragment_0".equals(tag)) {
              return new WebinarListFragmentBindingSw600dpImpl(component, view);
            }
            if ("layout/webinar_list_fragment_0".equals(tag)) {
              return new WebinarListFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for webinar_list_fragment is invalid. Received: " + tag);
          }
          case  334: {
            if ("layout-sw600dp/webinar_list_item_0".equals(tag)) {
              return new WebinarListItemBindingSw600dpImpl(component, view);
            }
            if ("layout/webinar_list_item_0".equals(tag)) {
              return new WebinarListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for webinar_list_item is invalid. Received: " + tag);
          }


  private static class InnerLayoutIdLookup {
    /**
     * Keyed by view tag strings, with layout ids as values. 425 is only the initial table
     * capacity, not a limit on entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(425);
  }
}
