/*
 * Turns a layout's integer id and the tag string found on its root view into a new data binding
 * object for that view. The switch case picks the layout. Inside it, each check compares the whole
 * tag, resource folder prefix included, using String.equals, and calls the constructor of the
 * binding class made for that folder. The component and view arguments go to the constructor
 * unchanged, and the new object is returned at once, so at most one check in a case succeeds.
 * Where a case closes with a throw, a tag that matches none of its strings ends in an
 * IllegalArgumentException that names the layout and repeats the tag.
 */
package com.garritec;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garritec.databinding.PopupTestMoreMenuSatBindingSw600dpImpl;
import com.garritec.databinding.PopupTestMoreMenuSatBindingSw720dpImpl;
import com.garritec.databinding.PopupTextviewBindingImpl;
import com.garritec.databinding.PopupTimerWarningSatBindingImpl;
import com.garritec.databinding.PresetListItemBindingImpl;
import com.garritec.databinding.PrevTestDialogBindingImpl;
import com.garritec.databinding.PreviousTestBindingSw600dpImpl;
import com.garritec.databinding.PreviousTestBindingSw720dpImpl;
import com.garritec.databinding.PreviousTestFilterBindingImpl;
import com.garritec.databinding.PreviousTestGridBindingSw600dpImpl;
import com.garritec.databinding.PreviousTestGridBindingSw720dpImpl;
import com.garritec.databinding.PreviousTestGridTestTypeBindingSw600dpImpl;
import com.garritec.databinding.PreviousTestHeaderSectionTypeBindingImpl;
import com.garritec.databinding.PreviousTestHeaderTestTypeBindingImpl;
import com.garritec.databinding.PrometricMenuSettingsBindingImpl;
import com.garritec.databinding.PrometricMenuSettingsFeatureInfoBindingImpl;
import com.garritec.databinding.PrometricQuestionListNavigationItemLayoutBindingImpl;
import com.garritec.databinding.PrometricSectionReviewBindingImpl;
import com.garritec.databinding.PrometricSectionReviewNavigationItemLayoutBindingImpl;
import com.garritec.databinding.PrometricSingleQuestionListNavigationItemLayoutBindingImpl;
import com.garritec.databinding.PrometricSuspendOrEndTestDialogBindingImpl;
import com.garritec.databinding.QuestionNavigatorPopupFnpBindingImpl;
import com.garritec.databinding.RadioListItemBindingImpl;
import com.garritec.databinding.ResetUndoSnackbarBindingImpl;
import com.garritec.databinding.RestartOrSwitchPlanPopupBindingImpl;
import com.garritec.databinding.ReviewTestListItemBindingSw600dpImpl;
import com.garritec.databinding.SearchBindingSw600dpImpl;
import com.garritec.databinding.SearchMedicalLibraryFragmentBindingImpl;
import com.garritec.databinding.SearchMedicalLibraryRecentItemBindingImpl;
import com.garritec.databinding.SearchMedicalLibraryResultsItemBindingImpl;
import com.garritec.databinding.SearchRecentLayoutBindingImpl;
import com.garritec.databinding.SearchResultsLayoutBindingImpl;
import com.garritec.databinding.SeeAllFlashcardsByCategoryFragmentBindingImpl;
import com.garritec.databinding.SelectChapterItemBindingImpl;
import com.garritec.databinding.SelectChapterItemDetailedBindingImpl;
import com.garritec.databinding.SelectStatesCustomPopupBindingImpl;
import com.garritec.databinding.SelectTestDateCustomPopupBindingImpl;
import com.garritec.databinding.SessionRecodingOptionListBindingImpl;
import com.garritec.databinding.SessionStatusListBindingImpl;
import com.garritec.databinding.SetQuestionChildLayoutBindingImpl;
import com.garritec.databinding.SetQuestionParentLayoutBindingImpl;
import com.garritec.databinding.ShowDeletedNotesSettingsBindingImpl;
import com.garritec.databinding.ShowDeletedNotesSettingsBindingSw600dpImpl;
import com.garritec.databinding.SimPerformanceSectionRangeTagsBindingImpl;
import com.garritec.databinding.SimTestExtendedTimeDialogLayoutBindingImpl;
import com.garritec.databinding.SingleLineListItemBindingImpl;
import com.garritec.databinding.SmartPathFragmentBindingSw720dpImpl;
import com.garritec.databinding.SmartPathListItemBindingSw720dpImpl;
import com.garritec.databinding.SmartpathPopupBindingImpl;

/**
 * Subclass of the data binding library's DataBinderMapper; the case blocks below are the part that
 * builds bindings. Each check puts the string literal first. For a null tag the equals call is
 * then simply false, and control moves on to the next check or to the throw instead of failing
 * with a NullPointerException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

      /**
       * Two folder variants share this layout. The sw720dp string is tested before the sw600dp
       * one, but the two strings differ, so a tag can satisfy only one of them. No plain "layout/"
       * string is listed here, so a tag of "layout/popup_test_more_menu_sat_0" fails both checks
       * and reaches the throw.
       */
      case  251: {
        if ("layout-sw720dp/popup_test_more_menu_sat_0".equals(tag)) {
                    return new PopupTestMoreMenuSatBindingSw720dpImpl(component, view);
                }
                if ("layout-sw600dp/popup_test_more_menu_sat_0".equals(tag)) {
                    return new PopupTestMoreMenuSatBindingSw600dpImpl(component, view);
                }
          // Worked example: for tag "layout-land/popup_test_more_menu_sat_0" both equals calls
          // return false, and the message reads "The tag for popup_test_more_menu_sat is invalid.
          // Received: layout-land/popup_test_more_menu_sat_0". String concatenation turns a null
          // tag into the text "null" rather than failing.
          throw new java.lang.IllegalArgumentException("The tag for popup_test_more_menu_sat is invalid. Received: " + tag);
      }
      case  252: {
        // A single plain-folder variant: only the exact text "layout/popup_textview_0" succeeds.
        // Matching is case-sensitive and does no trimming, so "layout/Popup_textview_0" or a tag
        // with a trailing space goes to the throw.
        if ("layout/popup_textview_0".equals(tag)) {
                    return new PopupTextviewBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for popup_textview is invalid. Received: " + tag);
      }
      case  253: {
        // The tag string, the constructor and the message all carry the layout name
        // popup_timer_warning_sat. Renaming the layout means changing all three here together;
        // otherwise the incoming tag stops matching and the throw is reached.
        if ("layout/popup_timer_warning_sat_0".equals(tag)) {
                    return new PopupTimerWarningSatBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for popup_timer_warning_sat is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/preset_list_item_0".equals(tag)) {
                    return new PresetListItemBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for preset_list_item is invalid. Received: " + tag);
      }
      case  255: {
        // The block returns from inside the if, so nothing after the matching check runs. The
        // throw below is reached only when the comparison fails.
        if ("layout/prev_test_dialog_0".equals(tag)) {
                    return new PrevTestDialogBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for prev_test_dialog is invalid. Received: " + tag);
      }
        // previous_test (case 256 in DataBinderMapperImpl.java): a variant whose binding class is missing.
        // Each tag is matched exactly, folder included, and the tags in one case are all
        // different. The order of these checks does not change which class is built. For example,
        // "layout-sw600dp/previous_test_0" builds PreviousTestBindingSw600dpImpl and
        // "layout/previous_test_0" builds PreviousTestBindingImpl. A variant in any other folder,
        // such as "layout-land/previous_test_0", throws.
        if ("layout-sw600dp/previous_test_0".equals(tag)) {
                    // The returned object is built from the same component and view the caller
                    // passed in. Which class is chosen depends only on the tag text, not on any
                    // screen size read at this point.
                    return new PreviousTestBindingSw600dpImpl(component, view);
                }
        // previous_test (case 256 in DataBinderMapperImpl.java): a variant whose binding class is missing.
                if ("layout-sw720dp/previous_test_0".equals(tag)) {
                    return new PreviousTestBindingSw720dpImpl(component, view);
                }
      case  257: {
        // A single plain variant. Any tag with a folder qualifier, such as
        // "layout-sw600dp/previous_test_filter_0", is not equal to this string and reaches the
        // throw.
        if ("layout/previous_test_filter_0".equals(tag)) {
                    return new PreviousTestFilterBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for previous_test_filter is invalid. Received: " + tag);
      }
        // previous_test_grid (case 258 in DataBinderMapperImpl.java): a variant whose binding class is missing.
                if ("layout-sw720dp/previous_test_grid_0".equals(tag)) {
                    return new PreviousTestGridBindingSw720dpImpl(component, view);
                }
        // previous_test_grid (case 258 in DataBinderMapperImpl.java): a variant whose binding class is missing.
                if ("layout-sw600dp/previous_test_grid_0".equals(tag)) {
                    return new PreviousTestGridBindingSw600dpImpl(component, view);
                }
        // previous_test_grid_test_type (case 259 in DataBinderMapperImpl.java): a variant whose binding class is missing.
        // Only the plain and sw600dp variants are accepted. A tag from the sw720dp folder is not
        // listed and would throw.
        if ("layout-sw600dp/previous_test_grid_test_type_0".equals(tag)) {
                    // The class built here carries the Sw600dp suffix in its name, matching the
                    // folder in the tag that selects it.
                    return new PreviousTestGridTestTypeBindingSw600dpImpl(component, view);
                }
      /**
       * Only the sw600dp folder string is accepted, yet the class built has no Sw600dp suffix in
       * its name. A tag of "layout/previous_test_header_section_type_0" therefore never reaches
       * this constructor; it fails the only check and throws.
       */
      case  260: {
        if ("layout-sw600dp/previous_test_header_section_type_0".equals(tag)) {
                    return new PreviousTestHeaderSectionTypeBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for previous_test_header_section_type is invalid. Received: " + tag);
      }
      case  261: {
        // Same shape as the case above: the sole accepted tag names the sw600dp folder, while the
        // class name is the plain BindingImpl form. The folder in the tag cannot be read off the
        // class name.
        if ("layout-sw600dp/previous_test_header_test_type_0".equals(tag)) {
                    return new PreviousTestHeaderTestTypeBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for previous_test_header_test_type is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/prometric_menu_settings_0".equals(tag)) {
                    return new PrometricMenuSettingsBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for prometric_menu_settings is invalid. Received: " + tag);
      }
      case  264: {
        // The case label is the integer id the caller passes in, and the tag check inside confirms
        // the view came from the layout with that id. For example, id 264 paired with the valid
        // tag "layout/prometric_menu_settings_0" of another layout still fails here and throws.
        if ("layout/prometric_menu_settings_feature_info_0".equals(tag)) {
                    return new PrometricMenuSettingsFeatureInfoBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for prometric_menu_settings_feature_info is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/prometric_question_list_navigation_item_layout_0".equals(tag)) {
                    return new PrometricQuestionListNavigationItemLayoutBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for prometric_question_list_navigation_item_layout is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/prometric_section_review_0".equals(tag)) {
                    return new PrometricSectionReviewBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for prometric_section_review is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/prometric_section_review_navigation_item_layout_0".equals(tag)) {
                    return new PrometricSectionReviewNavigationItemLayoutBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for prometric_section_review_navigation_item_layout is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/prometric_single_question_list_navigation_item_layout_0".equals(tag)) {
                    return new PrometricSingleQuestionListNavigationItemLayoutBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for prometric_single_question_list_navigation_item_layout is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/prometric_suspend_or_end_test_dialog_0".equals(tag)) {
                    return new PrometricSuspendOrEndTestDialogBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for prometric_suspend_or_end_test_dialog is invalid. Received: " + tag);
      }
      case  270: {
        // Another case whose only accepted tag comes from the sw600dp folder, with a class name
        // lacking the folder suffix. A "layout/question_navigator_popup_fnp_0" tag throws.
        if ("layout-sw600dp/question_navigator_popup_fnp_0".equals(tag)) {
                    return new QuestionNavigatorPopupFnpBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for question_navigator_popup_fnp is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/radio_list_item_0".equals(tag)) {
                    return new RadioListItemBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for radio_list_item is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/reset_undo_snackbar_0".equals(tag)) {
                    return new ResetUndoSnackbarBindingImpl(component, view);
                }
          // A case of this shape cannot fall through into the next label, because each path out of
          // it either returns or throws.
          throw new java.lang.IllegalArgumentException("The tag for reset_undo_snackbar is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/restart_or_switch_plan_popup_0".equals(tag)) {
                    return new RestartOrSwitchPlanPopupBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for restart_or_switch_plan_popup is invalid. Received: " + tag);
      }
        // review_test_list_item (case 277 in DataBinderMapperImpl.java): a variant whose binding class is missing.
                if ("layout-sw600dp/review_test_list_item_0".equals(tag)) {
                    // Only the sw600dp variant of review_test_list_item is tested here. A tag from
                    // any other folder does not match this check.
                    return new ReviewTestListItemBindingSw600dpImpl(component, view);
                }
      case  278: {
        // Here the sw600dp string builds SearchBindingSw600dpImpl, whose name does carry the
        // folder suffix. Because equals compares whole strings, not prefixes, a tag such as
        // "layout-sw600dp/search_recent_layout_0" is not equal to "layout-sw600dp/search_0".
        if ("layout-sw600dp/search_0".equals(tag)) {
                    return new SearchBindingSw600dpImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for search is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/search_medical_library_fragment_0".equals(tag)) {
                    return new SearchMedicalLibraryFragmentBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for search_medical_library_fragment is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/search_medical_library_recent_item_0".equals(tag)) {
                    return new SearchMedicalLibraryRecentItemBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for search_medical_library_recent_item is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/search_medical_library_results_item_0".equals(tag)) {
                    return new SearchMedicalLibraryResultsItemBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for search_medical_library_results_item is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/search_recent_layout_0".equals(tag)) {
                    return new SearchRecentLayoutBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for search_recent_layout is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/search_results_layout_0".equals(tag)) {
                    return new SearchResultsLayoutBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for search_results_layout is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/see_all_flashcards_by_category_fragment_0".equals(tag)) {
                    return new SeeAllFlashcardsByCategoryFragmentBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for see_all_flashcards_by_category_fragment is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/select_chapter_item_0".equals(tag)) {
                    return new SelectChapterItemBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for select_chapter_item is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/select_chapter_item_detailed_0".equals(tag)) {
                    return new SelectChapterItemDetailedBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for select_chapter_item_detailed is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/select_states_custom_popup_0".equals(tag)) {
                    return new SelectStatesCustomPopupBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for select_states_custom_popup is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/select_test_date_custom_popup_0".equals(tag)) {
                    return new SelectTestDateCustomPopupBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for select_test_date_custom_popup is invalid. Received: " + tag);
      }
      case  289: {
        // The layout name in this string must agree with the view's tag character for character. A
        // spelling change made on only one side sends the call to the throw.
        if ("layout/session_recoding_option_list_0".equals(tag)) {
                    return new SessionRecodingOptionListBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for session_recoding_option_list is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/session_status_list_0".equals(tag)) {
                    return new SessionStatusListBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for session_status_list is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/set_question_child_layout_0".equals(tag)) {
                    return new SetQuestionChildLayoutBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for set_question_child_layout is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/set_question_parent_layout_0".equals(tag)) {
                    return new SetQuestionParentLayoutBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for set_question_parent_layout is invalid. Received: " + tag);
      }
      case  293: {
        // Unlike the first two-variant case, this one also accepts the plain folder. Tracing it:
        // "layout-sw600dp/show_deleted_notes_settings_0" returns
        // ShowDeletedNotesSettingsBindingSw600dpImpl at the first check.
        // "layout/show_deleted_notes_settings_0" fails that check and returns
        // ShowDeletedNotesSettingsBindingImpl at the second.
        // "layout-sw720dp/show_deleted_notes_settings_0" fails both and throws.
        if ("layout-sw600dp/show_deleted_notes_settings_0".equals(tag)) {
                    return new ShowDeletedNotesSettingsBindingSw600dpImpl(component, view);
                }
                if ("layout/show_deleted_notes_settings_0".equals(tag)) {
                    return new ShowDeletedNotesSettingsBindingImpl(component, view);
                }
          // The message names the layout only, not the folders it accepts. The received tag in the
          // text is what shows which variant was asked for.
          throw new java.lang.IllegalArgumentException("The tag for show_deleted_notes_settings is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/sim_performance_section_range_tags_0".equals(tag)) {
                    return new SimPerformanceSectionRangeTagsBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for sim_performance_section_range_tags is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/sim_test_extended_time_dialog_layout_0".equals(tag)) {
                    return new SimTestExtendedTimeDialogLayoutBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for sim_test_extended_time_dialog_layout is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/single_line_list_item_0".equals(tag)) {
                    return new SingleLineListItemBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for single_line_list_item is invalid. Received: " + tag);
      }
        // smart_path_fragment (case 298 in DataBinderMapperImpl.java): a variant whose binding class is missing.
        // Only the plain and sw720dp variants are listed for this layout. A tag from the sw600dp
        // folder would throw rather than fall back to the plain binding.
        if ("layout-sw720dp/smart_path_fragment_0".equals(tag)) {
                    return new SmartPathFragmentBindingSw720dpImpl(component, view);
                }
        // smart_path_list_item (case 299 in DataBinderMapperImpl.java): a variant whose binding class is missing.
                if ("layout-sw720dp/smart_path_list_item_0".equals(tag)) {
                    // For smart_path_list_item only the sw720dp string is tested here.
                    // "layout-sw600dp/smart_path_list_item_0" is a different string and does not
                    // match this check.
                    return new SmartPathListItemBindingSw720dpImpl(component, view);
                }
      case  300: {
        // This case accepts only the sw600dp tag and builds SmartpathPopupBindingImpl, a class
        // name without the folder suffix. The layout name is smartpath_popup as one word, so
        // "layout-sw600dp/smart_path_popup_0" would not match and would throw.
        if ("layout-sw600dp/smartpath_popup_0".equals(tag)) {
                    return new SmartpathPopupBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for smartpath_popup is invalid. Received: " + tag);
      }

}
