/*
 * Picks and builds the ViewDataBinding implementation for an inflated view. Each numbered case arm
 * covers one layout: it compares the incoming tag string against every resource-folder variant of
 * that layout and returns a new binding of the matching class, built from component and view. The
 * tag's prefix names the resource folder the view came from, such as layout, layout-land,
 * layout-sw600dp or layout-sw720dp, and each folder variant has its own binding class. A tag that
 * matches none of an arm's variants ends in an IllegalArgumentException that echoes the received
 * tag, and nothing is cached between calls.
 */
package com.garritec;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * As a DataBinderMapper subclass, this type is the lookup the data binding library consults to
 * turn a view into its generated binding. The case arms below read an int that selects the arm,
 * plus tag, component and view. Every arm that opens with a case label ends in either a return or
 * a throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
      case 152: {
        // Matching is exact and case-sensitive: "layout/grid_resources_0" picks the default class
        // and "layout-sw600dp/grid_resources_0" picks the smallest-width 600dp class. The order of
        // the two checks does not matter, because at most one literal can equal the tag.
        if ("layout/grid_resources_0".equals(tag)) {
          return new com.garritec.databinding.GridResourcesBindingImpl(component, view);
        }
        if ("layout-sw600dp/grid_resources_0".equals(tag)) {
          return new com.garritec.databinding.GridResourcesBindingSw600dpImpl(component, view);
        }
        // Calling equals on the literal rather than on tag means a null tag fails every check and
        // lands here. The message then ends in "Received: null" rather than the arm throwing a
        // NullPointerException.
        throw new IllegalArgumentException("The tag for grid_resources is invalid. Received: " + tag);
      }
      case 153: {
        // With a single variant, a view whose tag names another folder, for example
        // "layout-land/handouts_fragment_0", throws even though the layout name matches. Any new
        // folder variant of this layout needs its own branch here.
        if ("layout/handouts_fragment_0".equals(tag)) {
          return new com.garritec.databinding.HandoutsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for handouts_fragment is invalid. Received: " + tag);
      }
      case 154: {
        // Here the sw600dp check comes before the default one. Swapping them changes nothing,
        // since the tag can equal only one of the two literals.
        if ("layout-sw600dp/interactive_notes_fragment_0".equals(tag)) {
          return new com.garritec.databinding.InteractiveNotesFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/interactive_notes_fragment_0".equals(tag)) {
          return new com.garritec.databinding.InteractiveNotesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interactive_notes_fragment is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/interactive_notes_submitted_view_0".equals(tag)) {
          // The same component and view received by the arm are passed straight to the
          // constructor, and a new binding object is built on every matching call.
          return new com.garritec.databinding.InteractiveNotesSubmittedViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interactive_notes_submitted_view is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/item_article_content_header_0".equals(tag)) {
          return new com.garritec.databinding.ItemArticleContentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_content_header is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/item_article_header_0".equals(tag)) {
          return new com.garritec.databinding.ItemArticleHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_header is invalid. Received: " + tag);
      }
      case 158: {
        // The trailing "_0" is part of the match, so a tag of "layout/item_dropdown_text_field"
        // without it equals nothing here and reaches the throw below.
        if ("layout/item_dropdown_text_field_0".equals(tag)) {
          return new com.garritec.databinding.ItemDropdownTextFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dropdown_text_field is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/item_outline_file_0".equals(tag)) {
          return new com.garritec.databinding.ItemOutlineFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outline_file is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/item_outlines_card_0".equals(tag)) {
          return new com.garritec.databinding.ItemOutlinesCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outlines_card is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/item_pharmacy_lecture_system_0".equals(tag)) {
          return new com.garritec.databinding.ItemPharmacyLectureSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pharmacy_lecture_system is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/item_pharmacy_lecture_video_0".equals(tag)) {
          return new com.garritec.databinding.ItemPharmacyLectureVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pharmacy_lecture_video is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/item_pharmacy_subject_list_0".equals(tag)) {
          return new com.garritec.databinding.ItemPharmacySubjectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pharmacy_subject_list is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_selected_off_day_0".equals(tag)) {
          return new com.garritec.databinding.ItemSelectedOffDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_off_day is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_sort_by_option_0".equals(tag)) {
          return new com.garritec.databinding.ItemSortByOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_by_option is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/items_message_reference_tags_0".equals(tag)) {
          return new com.garritec.databinding.ItemsMessageReferenceTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_message_reference_tags is invalid. Received: " + tag);
      }
      case 168: {
        // The single accepted tag is the sw600dp one, and the class it maps to is named without a
        // folder suffix. A view tagged "layout/labs_usmle_frame_nbme_0" therefore gets no binding
        // and throws.
        if ("layout-sw600dp/labs_usmle_frame_nbme_0".equals(tag)) {
          return new com.garritec.databinding.LabsUsmleFrameNbmeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for labs_usmle_frame_nbme is invalid. Received: " + tag);
      }
      case 169: {
        // Two variants map to two classes: the default folder gives
        // LabsUsmleFrameUworldBindingImpl and sw600dp gives the Sw600dp class, so both layouts can
        // differ in their views.
        if ("layout/labs_usmle_frame_uworld_0".equals(tag)) {
          return new com.garritec.databinding.LabsUsmleFrameUworldBindingImpl(component, view);
        }
        if ("layout-sw600dp/labs_usmle_frame_uworld_0".equals(tag)) {
          return new com.garritec.databinding.LabsUsmleFrameUworldBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for labs_usmle_frame_uworld is invalid. Received: " + tag);
      }
      case 170: {
        // Four variants are tried in turn. For "layout-sw720dp/launch_cpa_0" the first three
        // comparisons fail and the fourth returns LaunchCpaBindingSw720dpImpl. For
        // "layout-sw600dp-land/launch_cpa_0" the second check wins, because the whole string must
        // match, not just its "layout-sw600dp" start.
        if ("layout-sw600dp/launch_cpa_0".equals(tag)) {
          return new com.garritec.databinding.LaunchCpaBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/launch_cpa_0".equals(tag)) {
          return new com.garritec.databinding.LaunchCpaBindingSw600dpLandImpl(component, view);
        }
        if ("layout/launch_cpa_0".equals(tag)) {
          return new com.garritec.databinding.LaunchCpaBindingImpl(component, view);
        }
        if ("layout-sw720dp/launch_cpa_0".equals(tag)) {
          return new com.garritec.databinding.LaunchCpaBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for launch_cpa is invalid. Received: " + tag);
      }
      case 171: {
        // Only the two smallest-width folders are listed, so a view inflated from a plain layout/
        // launch_fnp resource has no class to map to and throws.
        if ("layout-sw600dp/launch_fnp_0".equals(tag)) {
          return new com.garritec.databinding.LaunchFnpBindingSw600dpImpl(component, view);
        }
        if ("layout-sw720dp/launch_fnp_0".equals(tag)) {
          return new com.garritec.databinding.LaunchFnpBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for launch_fnp is invalid. Received: " + tag);
      }
        // launch_sat (case 172 in DataBinderMapperImpl.java): its sw600dp variant, whose binding
        // class is missing.
        if ("layout-sw600dp/launch_sat_0".equals(tag)) {
          return new com.garritec.databinding.LaunchSatBindingSw600dpImpl(component, view);
        }
      case 173: {
        // As elsewhere, the arm's case number and the tag must agree. A correct tag reaching a
        // different case number is rejected by that other arm's checks.
        if ("layout/launch_test_popup_cfa_0".equals(tag)) {
          return new com.garritec.databinding.LaunchTestPopupCfaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for launch_test_popup_cfa is invalid. Received: " + tag);
      }
      case 174: {
        // The default and sw600dp variants map to distinct classes, and the device configuration
        // decides which folder, and so which tag, the inflated view carries.
        if ("layout/layout_adaptive_test_0".equals(tag)) {
          return new com.garritec.databinding.LayoutAdaptiveTestBindingImpl(component, view);
        }
        if ("layout-sw600dp/layout_adaptive_test_0".equals(tag)) {
          return new com.garritec.databinding.LayoutAdaptiveTestBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_adaptive_test is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/layout_article_details_settings_0".equals(tag)) {
          return new com.garritec.databinding.LayoutArticleDetailsSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_article_details_settings is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/layout_article_table_of_contents_0".equals(tag)) {
          // A single-variant arm reduces to one equality check: the literal either equals tag and
          // a binding is returned, or the arm throws.
          return new com.garritec.databinding.LayoutArticleTableOfContentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_article_table_of_contents is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/layout_getting_started_task_type_options_0".equals(tag)) {
          return new com.garritec.databinding.LayoutGettingStartedTaskTypeOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_getting_started_task_type_options is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/layout_lecture_progress_0".equals(tag)) {
          return new com.garritec.databinding.LayoutLectureProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lecture_progress is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/layout_pharmacy_lecture_filters_0".equals(tag)) {
          return new com.garritec.databinding.LayoutPharmacyLectureFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pharmacy_lecture_filters is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/layout_search_in_article_bar_0".equals(tag)) {
          // Same pattern with one default-folder variant; adding, for example, a landscape version
          // of this layout needs another branch before the throw.
          return new com.garritec.databinding.LayoutSearchInArticleBarBindingImpl(component, view);
        }
        if ("layout-sw600dp/layout_search_in_article_bar_0".equals(tag)) {
          // A tag such as "layout-sw600dp/layout_search_in_article_bar_0" fails the default check
          // above and matches here, giving the Sw600dp binding.
          return new com.garritec.databinding.LayoutSearchInArticleBarBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_in_article_bar is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/layout_search_medical_library_choose_scope_0".equals(tag)) {
          return new com.garritec.databinding.LayoutSearchMedicalLibraryChooseScopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_medical_library_choose_scope is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/lecture_course_progress_layout_0".equals(tag)) {
          return new com.garritec.databinding.LectureCourseProgressLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lecture_course_progress_layout is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout-sw600dp/lecture_detail_item_0".equals(tag)) {
          // The sw600dp tag is tested first, then the default one, and each returns its own class;
          // any third folder variant would fall through to the exception.
          return new com.garritec.databinding.LectureDetailItemBindingSw600dpImpl(component, view);
        }
        if ("layout/lecture_detail_item_0".equals(tag)) {
          return new com.garritec.databinding.LectureDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lecture_detail_item is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout-land/lecture_fragment_0".equals(tag)) {
          // The landscape variant is the only accepted tag here. "layout-land/" must match as a
          // whole prefix, so "layout/lecture_fragment_0" throws.
          return new com.garritec.databinding.LectureFragmentBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lecture_fragment is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/lecture_item_view_0".equals(tag)) {
          return new com.garritec.databinding.LectureItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lecture_item_view is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout-sw600dp/lecture_list_item_0".equals(tag)) {
          // Like lectures_list_fragment further down, this layout is accepted only from the
          // sw600dp folder; a view tagged from the default folder throws instead of getting a
          // binding.
          return new com.garritec.databinding.LectureListItemBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lecture_list_item is invalid. Received: " + tag);
      }
      case 189: {
        // The class to build follows from the layout name in the tag: lecture_slide_image_item
        // becomes LectureSlideImageItemBindingImpl, the default-folder class.
        if ("layout/lecture_slide_image_item_0".equals(tag)) {
          return new com.garritec.databinding.LectureSlideImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lecture_slide_image_item is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/lecture_super_division_item_view_0".equals(tag)) {
          return new com.garritec.databinding.LectureSuperDivisionItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lecture_super_division_item_view is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/lecture_topic_list_adapter_0".equals(tag)) {
          return new com.garritec.databinding.LectureTopicListAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lecture_topic_list_adapter is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/lectures_filters_layout_0".equals(tag)) {
          return new com.garritec.databinding.LecturesFiltersLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lectures_filters_layout is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout-sw600dp/lectures_list_fragment_0".equals(tag)) {
          // Only "layout-sw600dp/lectures_list_fragment_0" yields a binding; all other tags,
          // including the plain layout/ form, end in the exception below.
          return new com.garritec.databinding.LecturesListFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lectures_list_fragment is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/lesson_list_item_0".equals(tag)) {
          return new com.garritec.databinding.LessonListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lesson_list_item is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/level_of_preparedness_0".equals(tag)) {
          // A returned binding is typed by its concrete class here but handed back as whatever
          // type the enclosing method declares; callers receive it through that declared type.
          return new com.garritec.databinding.LevelOfPreparednessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for level_of_preparedness is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/link_subscriptions_item_0".equals(tag)) {
          return new com.garritec.databinding.LinkSubscriptionsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for link_subscriptions_item is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/link_subscriptions_popup_0".equals(tag)) {
          return new com.garritec.databinding.LinkSubscriptionsPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for link_subscriptions_popup is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/linked_qbank_item_0".equals(tag)) {
          return new com.garritec.databinding.LinkedQbankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for linked_qbank_item is invalid. Received: " + tag);
      }
      case 199: {
        // The tag literal keeps the layout name in full, so "list_flash_card_by_category_fragment"
        // must appear unabbreviated for the match to succeed.
        if ("layout/list_flash_card_by_category_fragment_0".equals(tag)) {
          return new com.garritec.databinding.ListFlashCardByCategoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_flash_card_by_category_fragment is invalid. Received: " + tag);
      }
      case 200: {
        // Like every arm, this one returns only on the exact
        // "layout/list_item_sat_question_number_0" tag. The exception text names the layout, so a
        // failed lookup can be traced from its message.
        if ("layout/list_item_sat_question_number_0".equals(tag)) {
          return new com.garritec.databinding.ListItemSatQuestionNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sat_question_number is invalid. Received: " + tag);
      }
}
