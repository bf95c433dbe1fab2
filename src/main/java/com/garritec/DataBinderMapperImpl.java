/*
 * Turns an Android layout id and its inflated root view into a data binding object, and answers
 * the reverse lookups the data binding library asks for. getDataBinder maps the layout id to a
 * small internal id through INTERNAL_LAYOUT_ID_LOOKUP and reads the root view's tag. It then picks
 * one of seven helper methods by (internalId - 1) / 50, and each helper switches on the internal
 * id and builds the class whose expected tag string matches. getLayoutId goes from tag string to
 * layout id through InnerLayoutIdLookup, and convertBrIdToString turns a numeric property id into
 * its name through InnerBrLookup. All three tables are static and are filled in static
 * initializers before any lookup reads them.
 */
package com.garritec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.databinding.AssessmentFragmentBindingImpl;
import com.garritec.databinding.CheckboxListItemBindingImpl;
import com.garritec.databinding.CreateTestBindingImpl;
import com.garritec.databinding.CreateTestGenerateTestBindingImpl;
import com.garritec.databinding.CreateTestSubjectsBindingImpl;
import com.garritec.databinding.CreateTestSubjectsForPerformanceFragmentBindingImpl;
import com.garritec.databinding.CreateTestSystemWithTopicBindingImpl;
import com.garritec.databinding.CreateTestSystemsBindingImpl;
import com.garritec.databinding.CumulativePerformanceBindingImpl;
import com.garritec.databinding.CumulativePerformanceBindingSw600dpImpl;
import com.garritec.databinding.FragmentCreateTestForPerformanceBindingImpl;
import com.garritec.databinding.FragmentCreateTestMaxQuestionCountBindingImpl;
import com.garritec.databinding.FragmentReviewQuestionsBindingImpl;
import com.garritec.databinding.FragmentTestAnalysisBindingImpl;
import com.garritec.databinding.LectureSuperDivisionListItemBindingImpl;
import com.garritec.databinding.NavDrawerItemNewBindingImpl;
import com.garritec.databinding.NewsUpdatesBindingImpl;
import com.garritec.databinding.NotesCardItemBindingImpl;
import com.garritec.databinding.NotesEditDeleteDialogBindingImpl;
import com.garritec.databinding.NotesFragmentBindingImpl;
import com.garritec.databinding.NotesInWebviewPopupBindingImpl;
import com.garritec.databinding.NotesSortbyBindingImpl;
import com.garritec.databinding.NotesViewDetailsBindingImpl;
import com.garritec.databinding.NotesViewFragmentBindingImpl;
import com.garritec.databinding.OverallPerformanceBindingImpl;
import com.garritec.databinding.OverallPerformanceBindingSw600dpImpl;
import com.garritec.databinding.OverallPerformanceDataBlockHeaderBindingImpl;
import com.garritec.databinding.OverallPerformanceDataBlockRowBindingImpl;
import com.garritec.databinding.OverallPerformanceStandardDataBlockBindingImpl;
import com.garritec.databinding.PreviousTestBindingImpl;
import com.garritec.databinding.PreviousTestGridBindingImpl;
import com.garritec.databinding.PreviousTestGridTestTypeBindingImpl;
import com.garritec.databinding.PreviousTestToolbarBindingImpl;
import com.garritec.databinding.ReportsFilterPopupLayoutTabletBindingImpl;
import com.garritec.databinding.ReportsFragmentBindingImpl;
import com.garritec.databinding.ResetBindingImpl;
import com.garritec.databinding.ReviewTestBindingImpl;
import com.garritec.databinding.ReviewTestListHeaderBindingImpl;
import com.garritec.databinding.ReviewTestListItemBindingImpl;
import com.garritec.databinding.SearchBindingSw720dpImpl;
import com.garritec.databinding.SimPerformanceBindingImpl;
import com.garritec.databinding.SimPerformanceBindingSw600dpImpl;
import com.garritec.databinding.SmartPathFragmentBindingImpl;
import com.garritec.databinding.SmartPathListItemBindingImpl;
import com.garritec.databinding.StudyGuideDownloadDocFileCheckboxItemBindingImpl;
import com.garritec.databinding.SubjectSystemPerformanceListViewBindingImpl;
import com.garritec.databinding.SystemWithTopicChildRowBindingImpl;
import com.garritec.databinding.SystemWithTopicParentRowBindingImpl;
import com.garritec.databinding.TabLayoutBindingImpl;
import com.garritec.databinding.TestDatePopupActivityBindingImpl;
import com.garritec.databinding.TestResultAndAnalysisFragmentBindingImpl;
import com.garritec.databinding.TestResultFragmentBindingImpl;
import com.garritec.databinding.UserTestAnalysisFragmentBindingImpl;
import com.garritec.databinding.UserTestAnalysisFragmentNclexSimBindingImpl;
import com.garritec.databinding.PopupQuestionsNavigatorSatBindingImpl;
import com.garritec.databinding.PrometricQuestionNavigationItemLayoutBindingImpl;
import com.garritec.databinding.StudyDashboardDecklistRowBindingImpl;
import com.garritec.databinding.UpdateDeckBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binder mapper. The LAYOUT_ constants identify each layout resource.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats only values above 0 as a known layout. An id of 1 lands in block (1 - 1)
   * / 50 = 0, the range handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYCALENDARPOPUP = 1;

  private static final int LAYOUT_ACTIVITYCREATETESTFORPERFORMANCE = 2;

  private static final int LAYOUT_ACTIVITYDECKSETTINGSPOPUP = 3;

  private static final int LAYOUT_ACTIVITYLECTURESLIDESWINDOW = 4;

  private static final int LAYOUT_ACTIVITYSTUDYPLANNERADDTASKBOTTOMSHEET = 5;

  private static final int LAYOUT_ACTIVITYTABLEOFCONTENTS = 6;

  private static final int LAYOUT_ACTIVITYVIDEOFEEDBACKPOPUP = 7;

  private static final int LAYOUT_ACTIVITYVIDEOPOPUP = 8;

  private static final int LAYOUT_ADAPTERCATCOMPARISONCATEGORY = 9;

  private static final int LAYOUT_ADAPTERCATCOMPARISONHEADER = 10;

  private static final int LAYOUT_ADAPTERDOWNLOADLECTUREDETAIL = 11;

  private static final int LAYOUT_ADAPTERINTERACTIVEUBOOKLECTURELIST = 12;

  private static final int LAYOUT_ADAPTERLECTUREDASHBOARD = 13;

  private static final int LAYOUT_ADAPTERLSELECTUREDETAIL = 14;

  private static final int LAYOUT_ADAPTERTBSVIDEODETAILCHILDITEM = 15;

  private static final int LAYOUT_ADAPTERTBSVIDEODETAILPARENTITEM = 16;

  private static final int LAYOUT_ADAPTERTHEMISTOPICLIST = 17;

  private static final int LAYOUT_ADAPTERTOPICLIST = 18;

  private static final int LAYOUT_ADAPTERWEEKDAY = 19;

  private static final int LAYOUT_ADAPTERWILEYLECTUREDETAIL = 20;

  private static final int LAYOUT_ADAPTERWILEYLESSONLIST = 21;

  private static final int LAYOUT_ADAPTERWILEYSECTIONLIST = 22;

  private static final int LAYOUT_ADAPTERWILEYTOPICLIST = 23;

  private static final int LAYOUT_ADAPTIVETESTINFOTOOLTIP = 24;

  private static final int LAYOUT_ADDEDITFLASHCARDFRAGMENT = 25;

  private static final int LAYOUT_ADDFLASHCARDITEM = 26;

  private static final int LAYOUT_ANNOTATEPOPUPACTIVITY = 27;

  /**
   * With value 28 this falls in block (28 - 1) / 50 = 0, so getDataBinder sends
   * assessment_fragment to internalGetViewDataBinding0, whose case label must carry the same
   * number 28.
   */
  private static final int LAYOUT_ASSESSMENTFRAGMENT = 28;

  private static final int LAYOUT_ASSESSMENTPOPUPACTIVITY = 29;

  private static final int LAYOUT_BOOKMARKLISTLAYOUT = 30;

  private static final int LAYOUT_BURYFLASHCARDSNACKBAR = 31;

  private static final int LAYOUT_CALCULATORCPA = 32;

  private static final int LAYOUT_CALCULATORUWORLD = 33;

  private static final int LAYOUT_CFAINFOPOPUPALERTDIALOG = 34;

  /**
   * Value 35 gives (35 - 1) / 50 = 0, so checkbox_list_item is also resolved by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_CHECKBOXLISTITEM = 35;

  private static final int LAYOUT_CONTACTUS = 36;

  private static final int LAYOUT_CPACREATETESTEXAM = 37;

  private static final int LAYOUT_CPAEBOOKTOOLBAR = 38;

  private static final int LAYOUT_CPAENDSUSPENDLAYOUT = 39;

  private static final int LAYOUT_CPAEXAMSIMOPTIONALBREAK = 40;

  private static final int LAYOUT_CPAHELPWINDOW = 41;

  private static final int LAYOUT_CPALECTURESEARCHBARMENUSETTINGS = 42;

  private static final int LAYOUT_CPALECTURETOOLBAR = 43;

  private static final int LAYOUT_CPAPLAYERBUTTONSPOPUPWINDOW = 44;

  private static final int LAYOUT_CPAQUESTIONNAVIGATORLISTITEM = 45;

  private static final int LAYOUT_CPATESTLETLISTITEM = 46;

  private static final int LAYOUT_CREATEEDITDECKPOPUPLAYOUT = 47;

  /**
   * 48 and 49 below are the highest ids the lookup table sends to the first helper; 50 is the
   * largest value that still yields block 0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_CREATETEST = 48;

  private static final int LAYOUT_CREATETESTGENERATETEST = 49;

  private static final int LAYOUT_CREATETESTLECTURESPOPUP = 50;

  /**
   * 51 is the first value of the second block: (51 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1. A case placed in a helper other than the one its id's block
   * selects is never reached, and getDataBinder returns null for that layout.
   */
  private static final int LAYOUT_CREATETESTSUBJECTS = 51;

  /**
   * Value 52 also lands in block 1, next to 51, 53 and 54, the only ids of that block that the
   * lookup table supplies.
   */
  private static final int LAYOUT_CREATETESTSUBJECTSFORPERFORMANCEFRAGMENT = 52;

  private static final int LAYOUT_CREATETESTSYSTEMWITHTOPIC = 53;

  private static final int LAYOUT_CREATETESTSYSTEMS = 54;

  private static final int LAYOUT_CUMPERFORMANCEANSWERCHANGESDIVISIONROW = 55;

  private static final int LAYOUT_CUMPERFORMANCEAVGTIMESPENTDIVISIONROW = 56;

  private static final int LAYOUT_CUSTOMADDTASKMULTISELECTITEM = 57;

  private static final int LAYOUT_CUSTOMBOOKPROGRESSLAYOUT = 58;

  private static final int LAYOUT_CUSTOMCHECKLISTITEM = 59;

  private static final int LAYOUT_CUSTOMDURATIONSELECTIONLAYOUT = 60;

  private static final int LAYOUT_CUSTOMEDITRECURRINGTASKPOPUPLAYOUT = 61;

  private static final int LAYOUT_CUSTOMENHANCEDDASHBOARDLECTUREPROGRESSITEMLAYOUT = 62;

  private static final int LAYOUT_CUSTOMRADIOBUTTONWITHINPUT = 63;

  private static final int LAYOUT_CUSTOMSTUDYDAYSAHEADOFSTUDYDIALOGLAYOUT = 64;

  private static final int LAYOUT_CUSTOMSTUDYGUIDEDETAILCHILDSYLLABUSITEM = 65;

  private static final int LAYOUT_CUSTOMSTUDYGUIDEDETAILPARENTSYLLABUSITEM = 66;

  private static final int LAYOUT_CUSTOMSTUDYGUIDESYLLABUSITEM = 67;

  private static final int LAYOUT_CUSTOMSTUDYGUIDESYLLABUSITEMWITHTEST = 68;

  private static final int LAYOUT_CUSTOMTIMEALLOCATIONDETAILSLAYOUT = 69;

  private static final int LAYOUT_CUSTOMUBOOKWITHPROGRESSCARDVIEW = 70;

  private static final int LAYOUT_DECKFLASHCARDLISTITEM = 71;

  private static final int LAYOUT_DECKMERGEMOVEINFOBAR = 72;

  private static final int LAYOUT_DECKOPERATIONS = 73;

  private static final int LAYOUT_DECKSETTINGSEDITTEXT = 74;

  private static final int LAYOUT_DECKSETTINGSSUBITEM = 75;

  private static final int LAYOUT_DECKWITHTOPFLASHCARDSFRAGMENT = 76;

  private static final int LAYOUT_DECKSBYSUBSCRIPTION = 77;

  private static final int LAYOUT_DIAGNOSISCARD = 78;

  private static final int LAYOUT_DIAGNOSISCARDSUBMITTED = 79;

  private static final int LAYOUT_DIAGNOSISFINDINGS = 80;

  private static final int LAYOUT_DIAGNOSISFINDINGSSUBMITTED = 81;

  private static final int LAYOUT_DIAGNOSTICSTUDY = 82;

  private static final int LAYOUT_DIALOGLEVELOFPREPAREDNESS = 83;

  private static final int LAYOUT_DOWNLOADICONSLAYOUT = 84;

  private static final int LAYOUT_EBOOKINDEXSEARCHTOOLBAR = 85;

  private static final int LAYOUT_EDITTESTMODEDIALOG = 86;

  private static final int LAYOUT_EDITTEXTDATABINDING = 87;

  private static final int LAYOUT_EQUATIONPOPUP = 88;

  private static final int LAYOUT_EXAMSIMREVIEWTESTLETHEADER = 89;

  private static final int LAYOUT_EXTENDTESTTIMEPOPUP = 90;

  private static final int LAYOUT_FLASHCARDBULKBTNSINFOBAR = 91;

  private static final int LAYOUT_FLASHCARDBULKMOVEDECKLIST = 92;

  private static final int LAYOUT_FLASHCARDBULKMOVEDECKSBYSUBSCRIPTION = 93;

  private static final int LAYOUT_FLASHCARDBULKUNDOSNACKBAR = 94;

  private static final int LAYOUT_FLASHCARDBYCATEGORYLISTITEM = 95;

  private static final int LAYOUT_FLASHCARDFILTERPOPUPTABLETLAYOUT = 96;

  private static final int LAYOUT_FLASHCARDFILTERSELECTIONITEM = 97;

  private static final int LAYOUT_FLASHCARDITEM = 98;

  private static final int LAYOUT_FLASHCARDPOPUPACTIVITY = 99;

  private static final int LAYOUT_FLASHCARDQUIZPOPUPLAYOUT = 100;

  private static final int LAYOUT_FLASHCARDQUIZZESSTUDYDECKCARDVIEW = 101;

  private static final int LAYOUT_FLASHCARDQUIZZESUNITLIST = 102;

  private static final int LAYOUT_FLASHCARDRESCHEDULEDIALOG = 103;

  private static final int LAYOUT_FLASHCARDSEARCHKEYWORD = 104;

  private static final int LAYOUT_FLASHCARDSTUDYSTATS = 105;

  private static final int LAYOUT_FLASHCARDUNITLIST = 106;

  private static final int LAYOUT_FLASHCARDVIEWFRAGMENT = 107;

  private static final int LAYOUT_FLASHCARDVIEWPAGERRECYCLER = 108;

  private static final int LAYOUT_FLASHCARDSQUIZZESCHAPTERFRAGMENT = 109;

  private static final int LAYOUT_FLASHCARDSQUIZZESCHAPTERSLISTITEM = 110;

  private static final int LAYOUT_FRAGMENTARTICLEDETAILS = 111;

  private static final int LAYOUT_FRAGMENTBROWSESTUDYFLASHCARD = 112;

  private static final int LAYOUT_FRAGMENTCHAPTERLIST = 113;

  private static final int LAYOUT_FRAGMENTCOMPOSEMESSAGE = 114;

  /**
   * Value 115 yields (115 - 1) / 50 = 2, the block handled by internalGetViewDataBinding2,
   * together with 116, 133 and 145 below.
   */
  private static final int LAYOUT_FRAGMENTCREATETESTFORPERFORMANCE = 115;

  private static final int LAYOUT_FRAGMENTCREATETESTMAXQUESTIONCOUNT = 116;

  private static final int LAYOUT_FRAGMENTDECKSETTINGS = 117;

  private static final int LAYOUT_FRAGMENTDOWNLOADLECTUREDETAIL = 118;

  private static final int LAYOUT_FRAGMENTEBOOK = 119;

  private static final int LAYOUT_FRAGMENTENHANCEDDASHBOARD = 120;

  private static final int LAYOUT_FRAGMENTINTERACTIVEUBOOKSYLLABUSDETAIL = 121;

  private static final int LAYOUT_FRAGMENTLECTUREEBOOK = 122;

  private static final int LAYOUT_FRAGMENTLSELECTUREDASHBOARD = 123;

  private static final int LAYOUT_FRAGMENTLSELECTUREDETAIL = 124;

  private static final int LAYOUT_FRAGMENTMARKDAYSNOTAVAILABLE = 125;

  private static final int LAYOUT_FRAGMENTMESSAGECENTERDASHBOARD = 126;

  private static final int LAYOUT_FRAGMENTMESSAGEDETAILS = 127;

  private static final int LAYOUT_FRAGMENTMYNOTEBOOKEDIT = 128;

  private static final int LAYOUT_FRAGMENTMYNOTEBOOKSEARCHVIEWLIST = 129;

  private static final int LAYOUT_FRAGMENTMYNOTEBOOKVIEW = 130;

  private static final int LAYOUT_FRAGMENTNOTEBOOKLIST = 131;

  private static final int LAYOUT_FRAGMENTOUTLINESDASHBOARD = 132;

  /**
   * 133 gives (133 - 1) / 50 = 2, so fragment_review_questions is built in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTREVIEWQUESTIONS = 133;

  private static final int LAYOUT_FRAGMENTSECTIONLIST = 134;

  private static final int LAYOUT_FRAGMENTSHAREMYPROGRESS = 135;

  private static final int LAYOUT_FRAGMENTSTUDYGUIDEDETAIL = 136;

  private static final int LAYOUT_FRAGMENTSTUDYGUIDEUNITS = 137;

  private static final int LAYOUT_FRAGMENTSTUDYGUIDESLISTWITHPROGRESS = 138;

  private static final int LAYOUT_FRAGMENTSTUDYGUIDESTOPICSLIST = 139;

  private static final int LAYOUT_FRAGMENTSTUDYPLANNERCALENDARTASKSLIST = 140;

  private static final int LAYOUT_FRAGMENTSTUDYPLANNERCHOOSEYOURPLANTYPE = 141;

  private static final int LAYOUT_FRAGMENTSTUDYPLANNERGETTINGSTARTED = 142;

  private static final int LAYOUT_FRAGMENTSTUDYPLANNERTASKTYPESETTINGS = 143;

  private static final int LAYOUT_FRAGMENTTBSLECTUREDETAIL = 144;

  /**
   * 145 gives (145 - 1) / 50 = 2; the highest id of that block would be 150.
   */
  private static final int LAYOUT_FRAGMENTTESTANALYSIS = 145;

  private static final int LAYOUT_FRAGMENTTHEMISLECTUREDETAIL = 146;

  private static final int LAYOUT_FRAGMENTTOPICLIST = 147;

  private static final int LAYOUT_FRAGMENTTWOLEVELLECTURELIST = 148;

  private static final int LAYOUT_FRAGMENTUNITLIST = 149;

  private static final int LAYOUT_FRAGMENTWILEYLECTUREDETAIL = 150;

  /**
   * 151 opens block 3: (151 - 1) / 50 = 3, so generate_notes_for_lectures goes to
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_GENERATENOTESFORLECTURES = 151;

  private static final int LAYOUT_GRIDRESOURCES = 152;

  private static final int LAYOUT_HANDOUTSFRAGMENT = 153;

  private static final int LAYOUT_INTERACTIVENOTESFRAGMENT = 154;

  private static final int LAYOUT_INTERACTIVENOTESSUBMITTEDVIEW = 155;

  private static final int LAYOUT_ITEMARTICLECONTENTHEADER = 156;

  private static final int LAYOUT_ITEMARTICLEHEADER = 157;

  private static final int LAYOUT_ITEMDROPDOWNTEXTFIELD = 158;

  private static final int LAYOUT_ITEMOUTLINEFILE = 159;

  private static final int LAYOUT_ITEMOUTLINESCARD = 160;

  private static final int LAYOUT_ITEMPHARMACYLECTURESYSTEM = 161;

  private static final int LAYOUT_ITEMPHARMACYLECTUREVIDEO = 162;

  private static final int LAYOUT_ITEMPHARMACYSUBJECTLIST = 163;

  private static final int LAYOUT_ITEMSELECTEDOFFDAY = 164;

  private static final int LAYOUT_ITEMSORTBYOPTION = 165;

  private static final int LAYOUT_ITEMSMESSAGEREFERENCETAGS = 166;

  /**
   * 167 gives (167 - 1) / 50 = 3 and is handled by internalGetViewDataBinding3.
   */
  private static final int LAYOUT_LABSPOPUPUSMLECONTENT = 167;

  private static final int LAYOUT_LABSUSMLEFRAMENBME = 168;

  private static final int LAYOUT_LABSUSMLEFRAMEUWORLD = 169;

  private static final int LAYOUT_LAUNCHCPA = 170;

  private static final int LAYOUT_LAUNCHFNP = 171;

  /**
   * 172 gives (172 - 1) / 50 = 3, so launch_sat also resolves in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_LAUNCHSAT = 172;

  private static final int LAYOUT_LAUNCHTESTPOPUPCFA = 173;

  private static final int LAYOUT_LAYOUTADAPTIVETEST = 174;

  private static final int LAYOUT_LAYOUTARTICLEDETAILSSETTINGS = 175;

  private static final int LAYOUT_LAYOUTARTICLETABLEOFCONTENTS = 176;

  private static final int LAYOUT_LAYOUTGETTINGSTARTEDTASKTYPEOPTIONS = 177;

  private static final int LAYOUT_LAYOUTLECTUREPROGRESS = 178;

  private static final int LAYOUT_LAYOUTPHARMACYLECTUREFILTERS = 179;

  private static final int LAYOUT_LAYOUTSEARCHINARTICLEBAR = 180;

  private static final int LAYOUT_LAYOUTSEARCHMEDICALLIBRARYCHOOSESCOPE = 181;

  private static final int LAYOUT_LECTURECOURSEPROGRESSLAYOUT = 182;

  private static final int LAYOUT_LECTUREDETAILITEM = 183;

  /**
   * 184 gives (184 - 1) / 50 = 3 and must match case 184 in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_LECTUREFRAGMENT = 184;

  private static final int LAYOUT_LECTUREITEMVIEW = 185;

  private static final int LAYOUT_LECTURELISTITEM = 186;

  private static final int LAYOUT_LECTURENOTESHEADINGLISTITEM = 187;

  /**
   * 188 is the highest named constant below 200; ids up to 200 share block 3, since (200 - 1) / 50
   * = 3 while (201 - 1) / 50 = 4.
   */
  private static final int LAYOUT_LECTURENOTESLISTITEM = 188;

  /**
   * The layouts with internal ids above 188, numbered as their cases.
   */
  private static final int LAYOUT_NAVDRAWERITEMNEW = 211;

  /**
   * 321 gives (321 - 1) / 50 = 6, so system_with_topic_child_row is built in
   * internalGetViewDataBinding6; 322 below lands in the same block.
   */
  private static final int LAYOUT_SYSTEMWITHTOPICCHILDROW = 321;

  /**
   * Must stay equal to the case label 322 in internalGetViewDataBinding6; a mismatch makes that
   * switch fall through to null for system_with_topic_parent_row.
   */
  private static final int LAYOUT_SYSTEMWITHTOPICPARENTROW = 322;

  /**
   * Maps a layout id to the internal id used by the helpers. SparseIntArray keeps its keys sorted
   * and finds them by binary search; 334 is only the starting capacity, and the array grows when
   * more entries are added. A key that was never put reads back as 0, which getDataBinder treats
   * as an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(334);

  static {
    // Filled once during class initialization, before any getDataBinder call can read it. Each
    // value must equal a case label in the helper chosen by (value - 1) / 50, or that helper's
    // switch falls through and getDataBinder returns null for a view of the layout. Putting the
    // same layout key twice keeps only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_fragment, LAYOUT_ASSESSMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkbox_list_item, LAYOUT_CHECKBOXLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_test, LAYOUT_CREATETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_test_generate_test, LAYOUT_CREATETESTGENERATETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_test_subjects, LAYOUT_CREATETESTSUBJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_test_subjects_for_performance_fragment, LAYOUT_CREATETESTSUBJECTSFORPERFORMANCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_test_system_with_topic, LAYOUT_CREATETESTSYSTEMWITHTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_test_systems, LAYOUT_CREATETESTSYSTEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_test_for_performance, LAYOUT_FRAGMENTCREATETESTFORPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_test_max_question_count, LAYOUT_FRAGMENTCREATETESTMAXQUESTIONCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_questions, LAYOUT_FRAGMENTREVIEWQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_analysis, LAYOUT_FRAGMENTTESTANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generate_notes_for_lectures, LAYOUT_GENERATENOTESFORLECTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.labs_popup_usmle_content, LAYOUT_LABSPOPUPUSMLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecture_fragment, LAYOUT_LECTUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecture_list_item, LAYOUT_LECTURELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecture_notes_heading_list_item, LAYOUT_LECTURENOTESHEADINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecture_notes_list_item, LAYOUT_LECTURENOTESLISTITEM);
    // 193 has no named constant; it still selects block (193 - 1) / 50 = 3 and must match case 193
    // in internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lectures_list_fragment, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_drawer_item_new, LAYOUT_NAVDRAWERITEMNEW);
    // From here most values are bare numbers; 213, for example, gives (213 - 1) / 50 = 4, so
    // news_updates is built by internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_updates, 213);
    // 223 to 229 are consecutive and all fall in block 4, each with its own case in
    // internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_card_item, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_edit_delete_dialog, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_fragment, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_in_webview_popup, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_sortby, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_view_details, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_view_fragment, 229);
    // 232 lands in block 4 as well; its case there accepts two different tags and builds a
    // different class for each.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overall_performance, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overall_performance_data_block_header, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overall_performance_data_block_row, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overall_performance_standard_data_block, 237);
    // 256 through 299 all give block 5, for example (256 - 1) / 50 = 5 and (299 - 1) / 50 = 5, the
    // range of internalGetViewDataBinding5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.previous_test, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.previous_test_grid, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.previous_test_grid_test_type, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.previous_test_toolbar, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reports_filter_popup_layout_tablet, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reports_fragment, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_test_list_item, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search, 278);
    // 294 is in block 5; its case there, like 232, chooses between a default and an sw600dp
    // binding by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sim_performance, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_path_fragment, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_path_list_item, 299);
    // 308 gives (308 - 1) / 50 = 6, the first id here that goes to internalGetViewDataBinding6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_guide_download_doc_file_checkbox_item, 308);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subject_system_performance_list_view, 319);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_with_topic_child_row, LAYOUT_SYSTEMWITHTOPICCHILDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_with_topic_parent_row, LAYOUT_SYSTEMWITHTOPICPARENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_layout, 323);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_date_popup_activity, 324);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_result_and_analysis_fragment, 325);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_result_fragment, 326);
    // Ids 345 to 350 exceed 334, the initial capacity given above, but that capacity limits entry
    // count, not key or value size; (350 - 1) / 50 = 6 still routes them to
    // internalGetViewDataBinding6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_test, 345);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_test_list_header, 346);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_test_analysis_fragment, 347);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_test_analysis_fragment_nclex_sim, 348);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cumulative_performance, 349);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecture_super_division_list_item, 350);
    // Uses the named constant 172, so launch_sat resolves in block 3 even though this put follows
    // ids of block 6; the order of puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.launch_sat, LAYOUT_LAUNCHSAT);
    // 248 gives (248 - 1) / 50 = 4, so popup_questions_navigator_sat is built by
    // internalGetViewDataBinding4 despite its place near the end of this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_questions_navigator_sat, 248);
    // 335, 336 and 337 give block 6 and are matched by cases of the same numbers in
    // internalGetViewDataBinding6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prometric_question_navigation_item_layout, 335);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_dashboard_decklist_row, 336);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_deck, 337);
  }

  /**
   * Given an internal layout id and a view tag, checks the tag and returns the
   * matching binding implementation for internal ids 1 through 50, or null for
   * any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Tags are compared with String.equals against a literal, so a tag that is not a String, or
    // that names another folder or suffix, never matches and reaches the throw of its case.
    switch(internalId) {
      case 28: {
        // The tag here is the one getDataBinder read from the view; only the exact string for
        // assessment_fragment builds this binding, and the component and view go to its
        // constructor unchanged.
        if ("layout/assessment_fragment_0".equals(tag)) {
          return new AssessmentFragmentBindingImpl(component, view);
        }
        // A known id with a wrong tag throws instead of returning null, so a view that does not
        // belong to the requested layout fails at once; the message carries the received tag in
        // full.
        throw new IllegalArgumentException("The tag for assessment_fragment is invalid. Received: " + tag);
      }
      case 35: {
        // Single-tag case: checkbox_list_item has only a default-folder key in InnerLayoutIdLookup
        // as well.
        if ("layout/checkbox_list_item_0".equals(tag)) {
          return new CheckboxListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkbox_list_item is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/create_test_0".equals(tag)) {
          return new CreateTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_test is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/create_test_generate_test_0".equals(tag)) {
          return new CreateTestGenerateTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_test_generate_test is invalid. Received: " + tag);
      }
    }
    // Reached for an id in 1..50 with no case, such as 1 or 50; getDataBinder passes this null
    // straight back to its caller.
    return null;
  }

  // Maps a layout id and a view tag to the matching generated binding for layout ids 51 to 100.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // getDataBinder calls this only for ids 51 to 100; of those, the lookup table supplies 51, 52,
    // 53 and 54.
    switch(internalId) {
      case 51: {
        if ("layout/create_test_subjects_0".equals(tag)) {
          return new CreateTestSubjectsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_test_subjects is invalid. Received: " + tag);
      }
      case 52: {
        // Only the default variant is mapped; a tablet tag throws.
        if ("layout/create_test_subjects_for_performance_fragment_0".equals(tag)) {
          return new CreateTestSubjectsForPerformanceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_test_subjects_for_performance_fragment is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/create_test_system_with_topic_0".equals(tag)) {
          return new CreateTestSystemWithTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_test_system_with_topic is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/create_test_systems_0".equals(tag)) {
          return new CreateTestSystemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_test_systems is invalid. Received: " + tag);
      }
    }
    // Ids 55 to 100 have no case here, so they return null.
    return null;
  }

  /**
   * Builds the binding for ids 101 to 150, the block where (internalId - 1) / 50 = 2; the lookup
   * table supplies 115, 116, 133 and 145. Each case compares the view tag with one literal and
   * throws IllegalArgumentException on any other tag, so only an id without a case returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
          case  115: {
              // Only the default variant is mapped: a "layout-sw600dp/" or
              // "layout-sw600dp-land/" tag throws.
              if ("layout/fragment_create_test_for_performance_0".equals(tag)) {
                return new FragmentCreateTestForPerformanceBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_create_test_for_performance is invalid. Received: " + tag);
          }
          case  116: {
              // As for 115, only the default variant is mapped.
              if ("layout/fragment_create_test_max_question_count_0".equals(tag)) {
                return new FragmentCreateTestMaxQuestionCountBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_create_test_max_question_count is invalid. Received: " + tag);
          }
          // fragment_review_questions has a single accepted tag, and InnerLayoutIdLookup lists no
          // other folder for it either.
          case  133: {
              if ("layout/fragment_review_questions_0".equals(tag)) {
                return new FragmentReviewQuestionsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_review_questions is invalid. Received: " + tag);
          }
          case  145: {
              // As for 115, only the default variant is mapped.
              if ("layout/fragment_test_analysis_0".equals(tag)) {
                return new FragmentTestAnalysisBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_test_analysis is invalid. Received: " + tag);
          }
      }
    // Reached for ids in 101..150 without a case, for example 101.
    return null;
  }

  /**
   * Maps the layout ids 151 through 200 and their layout tag to the matching
   * generated binding object.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Classes are written with their full package name here, so they need no import; the block
    // covers ids 151 to 200, including 193, which has no named constant.
    switch (internalId) {
      case 151: {
        if ("layout/generate_notes_for_lectures_0".equals(tag)) {
          return new com.garritec.databinding.GenerateNotesForLecturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generate_notes_for_lectures is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/labs_popup_usmle_content_0".equals(tag)) {
          return new com.garritec.databinding.LabsPopupUsmleContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for labs_popup_usmle_content is invalid. Received: " + tag);
      }
      case 172: {
        // Only the sw720dp variant of launch_sat is accepted. A default-folder tag throws.
        if ("layout-sw720dp/launch_sat_0".equals(tag)) {
          return new com.garritec.databinding.LaunchSatBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for launch_sat is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/lecture_fragment_0".equals(tag)) {
          return new com.garritec.databinding.LectureFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lecture_fragment is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/lecture_list_item_0".equals(tag)) {
          return new com.garritec.databinding.LectureListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lecture_list_item is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/lecture_notes_heading_list_item_0".equals(tag)) {
          return new com.garritec.databinding.LectureNotesHeadingListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lecture_notes_heading_list_item is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/lecture_notes_list_item_0".equals(tag)) {
          return new com.garritec.databinding.LectureNotesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lecture_notes_list_item is invalid. Received: " + tag);
      }
      // Matches the bare 193 put into INTERNAL_LAYOUT_ID_LOOKUP for lectures_list_fragment; (193 -
      // 1) / 50 = 3 is why it sits in this helper.
      case 193: {
        if ("layout/lectures_list_fragment_0".equals(tag)) {
          return new com.garritec.databinding.LecturesListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lectures_list_fragment is invalid. Received: " + tag);
      }
    }
    // Ids 151 to 200 without a case, such as 200, return null here.
    return null;
  }

  // Builds the data binding for layouts with internal ids 201 through 250, picking the
  // variant by the layout tag.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The lookup table supplies 211, 213, 223 to 229, 232, 234, 235, 237 and 248 for this block;
    // all other ids from 201 to 250 return null.
    switch (internalId) {
      case 211: {
        if ("layout/nav_drawer_item_new_0".equals(tag)) {
          return new NavDrawerItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_drawer_item_new is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/news_updates_0".equals(tag)) {
          return new NewsUpdatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_updates is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/notes_card_item_0".equals(tag)) {
          return new NotesCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notes_card_item is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/notes_edit_delete_dialog_0".equals(tag)) {
          return new NotesEditDeleteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notes_edit_delete_dialog is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/notes_fragment_0".equals(tag)) {
          return new NotesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notes_fragment is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/notes_in_webview_popup_0".equals(tag)) {
          return new NotesInWebviewPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notes_in_webview_popup is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/notes_sortby_0".equals(tag)) {
          return new NotesSortbyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notes_sortby is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/notes_view_details_0".equals(tag)) {
          return new NotesViewDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notes_view_details is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/notes_view_fragment_0".equals(tag)) {
          return new NotesViewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notes_view_fragment is invalid. Received: " + tag);
      }
      // Two tags are accepted: the sw600dp tag builds OverallPerformanceBindingSw600dpImpl and the
      // default one OverallPerformanceBindingImpl. Both tests are exact string equality, so their
      // order does not change the result. A tag from the sw600dp-land folder matches neither and
      // throws, although getLayoutId maps that tag to a layout id.
      case 232: {
        if ("layout-sw600dp/overall_performance_0".equals(tag)) {
          return new OverallPerformanceBindingSw600dpImpl(component, view);
        }
        if ("layout/overall_performance_0".equals(tag)) {
          return new OverallPerformanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for overall_performance is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/overall_performance_data_block_header_0".equals(tag)) {
          return new OverallPerformanceDataBlockHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for overall_performance_data_block_header is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/overall_performance_data_block_row_0".equals(tag)) {
          return new OverallPerformanceDataBlockRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for overall_performance_data_block_row is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/overall_performance_standard_data_block_0".equals(tag)) {
          return new OverallPerformanceStandardDataBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for overall_performance_standard_data_block is invalid. Received: " + tag);
      }
      // 248 is below 250, so it belongs to this helper even though its put sits near the end of
      // the static block.
      case 248: {
        if ("layout/popup_questions_navigator_sat_0".equals(tag)) {
          return new PopupQuestionsNavigatorSatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_questions_navigator_sat is invalid. Received: " + tag);
      }
    }
    // Ids 201 to 250 without a case, for example 201, return null.
    return null;
  }

  /**
   * Maps a layout id in the 251-300 range, plus its layout tag, to the matching generated
   * binding implementation, and returns null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding5(
      DataBindingComponent component, View view, int internalId,
          java.lang.Object tag) {
    // Only ids 251 to 300 reach this switch; the cases are the ones the lookup table supplies,
    // from 256 to 299.
    switch(internalId) {
      case  256: {
                if ("layout/previous_test_0".equals(tag)) {
                    return new PreviousTestBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for previous_test is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/previous_test_grid_0".equals(tag)) {
                    return new PreviousTestGridBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for previous_test_grid is invalid. Received: " + tag);
      }
      case  259: {
                if ("layout/previous_test_grid_test_type_0".equals(tag)) {
                    return new PreviousTestGridTestTypeBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for previous_test_grid_test_type is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/previous_test_toolbar_0".equals(tag)) {
                    return new PreviousTestToolbarBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for previous_test_toolbar is invalid. Received: " + tag);
      }
      // The layout name ends in "tablet", yet the only accepted tag is from the default folder.
      case  272: {
        if ("layout/reports_filter_popup_layout_tablet_0".equals(tag)) {
                    return new ReportsFilterPopupLayoutTabletBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for reports_filter_popup_layout_tablet is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/reports_fragment_0".equals(tag)) {
                    return new ReportsFragmentBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for reports_fragment is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/reset_0".equals(tag)) {
                    return new ResetBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for reset is invalid. Received: " + tag);
      }
      case  277: {
        // Only the plain tag is accepted; it builds ReviewTestListItemBindingImpl.
        if ("layout/review_test_list_item_0".equals(tag)) {
                    return new ReviewTestListItemBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for review_test_list_item is invalid. Received: " + tag);
      }
      case  278: {
        // The phone layout holds the views of the sw720dp variant in the same binding slots.
                if ("layout/search_0".equals(tag)) {
                    return new SearchBindingSw720dpImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for search is invalid. Received: " + tag);
      }
      // Same two-tag pattern as case 232: the sw600dp tag selects
      // SimPerformanceBindingSw600dpImpl, the default folder SimPerformanceBindingImpl, and
      // anything else throws.
      case  294: {
        if ("layout-sw600dp/sim_performance_0".equals(tag)) {
                    return new SimPerformanceBindingSw600dpImpl(component, view);
                }
                if ("layout/sim_performance_0".equals(tag)) {
                    return new SimPerformanceBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for sim_performance is invalid. Received: " + tag);
      }
      case  298: {
                if ("layout/smart_path_fragment_0".equals(tag)) {
                    return new SmartPathFragmentBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for smart_path_fragment is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/smart_path_list_item_0".equals(tag)) {
                    return new SmartPathListItemBindingImpl(component, view);
                }
          throw new java.lang.IllegalArgumentException("The tag for smart_path_list_item is invalid. Received: " + tag);
      }
    }
    // Ids 251 to 300 without a case, such as 300, return null.
    return null;
  }

  /**
   * Handles internal ids 301 to 334, the seventh block of 50, and the ids from 335 on, which follow
   * the last of them. Any other id falls through to null.
   * A known id with a tag that matches none of its variants throws IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
        // Ids 345 to 350 also fall in this block, because (350 - 1) / 50 = 6; an id of 351 or
        // above would give block 7, which the switch in getDataBinder has no case for.
        switch(internalId) {
          case  308: {
            if ("layout/study_guide_download_doc_file_checkbox_item_0".equals(tag)) {
              return new StudyGuideDownloadDocFileCheckboxItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_guide_download_doc_file_checkbox_item is invalid. Received: " + tag);
          }
          case  319: {
            if ("layout/subject_system_performance_list_view_0".equals(tag)) {
              return new SubjectSystemPerformanceListViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for subject_system_performance_list_view is invalid. Received: " + tag);
          }
          case  321: {
            if ("layout/system_with_topic_child_row_0".equals(tag)) {
              return new SystemWithTopicChildRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for system_with_topic_child_row is invalid. Received: " + tag);
          }
          case  322: {
            if ("layout/system_with_topic_parent_row_0".equals(tag)) {
              return new SystemWithTopicParentRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for system_with_topic_parent_row is invalid. Received: " + tag);
          }
          case  323: {
            if ("layout/tab_layout_0".equals(tag)) {
              return new TabLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for tab_layout is invalid. Received: " + tag);
          }
          case  324: {
            if ("layout/test_date_popup_activity_0".equals(tag)) {
              return new TestDatePopupActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for test_date_popup_activity is invalid. Received: " + tag);
          }
          case  325: {
            if ("layout/test_result_and_analysis_fragment_0".equals(tag)) {
              return new TestResultAndAnalysisFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for test_result_and_analysis_fragment is invalid. Received: " + tag);
          }
          case  326: {
            if ("layout/test_result_fragment_0".equals(tag)) {
              return new TestResultFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for test_result_fragment is invalid. Received: " + tag);
          }
          case  335: {
            if ("layout/prometric_question_navigation_item_layout_0".equals(tag)) {
              return new PrometricQuestionNavigationItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for prometric_question_navigation_item_layout is invalid. Received: " + tag);
          }
          case  336: {
            if ("layout/study_dashboard_decklist_row_0".equals(tag)) {
              return new StudyDashboardDecklistRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_dashboard_decklist_row is invalid. Received: " + tag);
          }
          case  337: {
            if ("layout/update_deck_0".equals(tag)) {
              return new UpdateDeckBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for update_deck is invalid. Received: " + tag);
          }
          case  345: {
            if ("layout/review_test_0".equals(tag)) {
              return new ReviewTestBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for review_test is invalid. Received: " + tag);
          }
          case  346: {
            if ("layout/review_test_list_header_0".equals(tag)) {
              return new ReviewTestListHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for review_test_list_header is invalid. Received: " + tag);
          }
          case  347: {
            if ("layout/user_test_analysis_fragment_0".equals(tag)) {
              return new UserTestAnalysisFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for user_test_analysis_fragment is invalid. Received: " + tag);
          }
          case  348: {
            if ("layout/user_test_analysis_fragment_nclex_sim_0".equals(tag)) {
              return new UserTestAnalysisFragmentNclexSimBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for user_test_analysis_fragment_nclex_sim is invalid. Received: " + tag);
          }
          // Two-tag case like 232: the sw600dp tag builds CumulativePerformanceBindingSw600dpImpl,
          // the default tag CumulativePerformanceBindingImpl.
          case  349: {
            if ("layout-sw600dp/cumulative_performance_0".equals(tag)) {
              return new CumulativePerformanceBindingSw600dpImpl(component, view);
            }
            if ("layout/cumulative_performance_0".equals(tag)) {
              return new CumulativePerformanceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cumulative_performance is invalid. Received: " + tag);
          }
          case  350: {
            if ("layout/lecture_super_division_list_item_0".equals(tag)) {
              return new LectureSuperDivisionListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for lecture_super_division_list_item is invalid. Received: " + tag);
          }
        }
        // Reached only for an internal id without a case above.
        return null;
      }

  /**
   * Resolves a binding for a single root view. Worked case: the layout id of overall_performance
   * reads 232 from the table, (232 - 1) / 50 = 4 picks internalGetViewDataBinding4, and a tag of
   * "layout-sw600dp/overall_performance_0" there yields OverallPerformanceBindingSw600dpImpl. A
   * layout id missing from the table reads 0, and the method returns null without touching the
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it lacks, and no value put in the table is 0 or
    // negative, so the test below separates known from unknown layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts may lack a
      // tag; a known layout requires one.
      final Object tag = view.getTag();
      // Checking for a missing tag here gives a clearer error than the helpers' exception, whose
      // equals tests would just return false for null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in blocks of 50, one helper per block
      switch((localizedLayoutId - 1) / 50) {
        // Integer division maps 1..50 to 0, 51..100 to 1 and so on up to 301..350 to 6; a block
        // with no case here, such as 7 for id 351, leaves the switch and reaches the final return
        // null.
        case 0:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case 1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        case 2:
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        case 3:
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        case 4:
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        case 5:
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        case 6:
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unknown layout id or for an internal id whose block has no case.
    return null;
  }

  /**
   * Handles a layout whose root is several views. None of the layouts in the table is built here:
   * after the null and empty checks and the tag check on the first view, every path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below is never out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; a known layout whose first view has no tag throws
      // RuntimeException with the same message as the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to the layout id. Null and unknown tags both give 0, the same
   * value the id table uses for a missing key, so callers treat 0 as not found. Example: the
   * sw600dp-land tag of overall_performance returns the same id as its default-folder tag. A tag
   * known here is not always accepted by getDataBinder; the case for its internal id decides that.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 before HashMap.get is called, so no null key is ever looked up.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and returning that null straight as an int would
    // throw NullPointerException on unboxing, hence the check below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric id from InnerBrLookup, or null when the id has no
   * entry. Example: 0 gives "_all" and 338 gives "updateColorListener", while 339 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No guard is needed because the result is a String, not a primitive; SparseArray.get yields
    // null for a missing key and that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one mapper from
   * androidx.databinding.library.baseAdapters; the data binding library consults the returned
   * mappers too, for layouts and ids this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The only state shown here is the static id-to-name table in InnerBrLookup. It is filled once
   * when that nested class is first loaded, not when this mapper is constructed.
   */
  // Maps numeric binding keys to their property names.
  private static class InnerBrLookup {

    /**
     * Keys run from 0 to 338 without gaps, 339 entries in all; 333 is only the starting capacity,
     * and SparseArray grows as entries are added. Each put uses a key larger than every key before
     * it, so each entry is inserted at the end of the sorted key array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(333);

    static {
      // Keys 1 to 332 follow the sort order of their names, upper-case names first; the id of a
      // name must still be read from this table, not worked out from its position.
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
      sKeys.put(332, "webinarDateInfo");
      // Entries from 333 on do not follow the sort order of those above; each id still maps to
      // exactly one name.
      sKeys.put(333, "createTestForPerformanceViewModel");
      sKeys.put(334, "simPerformance");
      sKeys.put(335, "cumPerformance");
      sKeys.put(336, "isCategoryAllowed");
      sKeys.put(337, "isFoundResults");
      // 338 is the highest key; any larger id, or a negative one, has no entry, and
      // convertBrIdToString returns null for it.
      sKeys.put(338, "updateColorListener");
    }
  }

  // Maps layout tag keys to their layout resource IDs.
  private static class InnerLayoutIdLookup {
    /**
     * The 425 equals the number of put calls in the static block below, but HashMap uses it only
     * as a sizing hint. It rounds up to a 512-slot table, whose resize threshold at the default
     * load factor of 0.75 is 512 × 0.75 = 384. The 385th put therefore doubles the table to 1024
     * slots. No lookup result depends on this number; it affects only allocation. Adding or
     * removing entries does not require changing it. The final modifier fixes only the reference.
     * The map itself stays mutable and is visible to all code in package com.garritec, so the table
     * holds these 425 pairs only as long as nothing in the package writes to it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(425);

    static {
      // Several layouts have more than one key, one per resource folder. The default, sw600dp and
      // sw600dp-land tags of fragment_create_test_for_performance all give the same id, so
      // getLayoutId does not tell the folders apart.
      sKeys.put("layout/assessment_fragment_0", R.layout.assessment_fragment);
      sKeys.put("layout/checkbox_list_item_0", R.layout.checkbox_list_item);
      sKeys.put("layout/create_test_0", R.layout.create_test);
      sKeys.put("layout/create_test_generate_test_0", R.layout.create_test_generate_test);
      sKeys.put("layout/create_test_subjects_0", R.layout.create_test_subjects);
      sKeys.put("layout-sw600dp/create_test_subjects_for_performance_fragment_0", R.layout.create_test_subjects_for_performance_fragment);
      sKeys.put("layout/create_test_subjects_for_performance_fragment_0", R.layout.create_test_subjects_for_performance_fragment);
      // This key was already put two lines above with the same value; HashMap.put replaces that
      // entry, so the map keeps one entry for the key and its size does not change.
      sKeys.put("layout-sw600dp/create_test_subjects_for_performance_fragment_0", R.layout.create_test_subjects_for_performance_fragment);
      sKeys.put("layout-sw600dp-land/create_test_subjects_for_performance_fragment_0", R.layout.create_test_subjects_for_performance_fragment);
      sKeys.put("layout/create_test_system_with_topic_0", R.layout.create_test_system_with_topic);
      sKeys.put("layout/create_test_systems_0", R.layout.create_test_systems);
      sKeys.put("layout-sw600dp/cumulative_performance_0", R.layout.cumulative_performance);
      sKeys.put("layout/cumulative_performance_0", R.layout.cumulative_performance);
      // Same key as two lines above with the same value; the map still holds a single entry for
      // it.
      sKeys.put("layout-sw600dp/cumulative_performance_0", R.layout.cumulative_performance);
      sKeys.put("layout/fragment_create_test_for_performance_0", R.layout.fragment_create_test_for_performance);
      sKeys.put("layout-sw600dp/fragment_create_test_for_performance_0", R.layout.fragment_create_test_for_performance);
      sKeys.put("layout-sw600dp-land/fragment_create_test_for_performance_0", R.layout.fragment_create_test_for_performance);
      sKeys.put("layout/fragment_create_test_max_question_count_0", R.layout.fragment_create_test_max_question_count);
      sKeys.put("layout-sw600dp/fragment_create_test_max_question_count_0", R.layout.fragment_create_test_max_question_count);
      sKeys.put("layout-sw600dp-land/fragment_create_test_max_question_count_0", R.layout.fragment_create_test_max_question_count);
      sKeys.put("layout/fragment_review_questions_0", R.layout.fragment_review_questions);
      sKeys.put("layout/fragment_test_analysis_0", R.layout.fragment_test_analysis);
      sKeys.put("layout/generate_notes_for_lectures_0", R.layout.generate_notes_for_lectures);
      sKeys.put("layout/labs_popup_usmle_content_0", R.layout.labs_popup_usmle_content);
      sKeys.put("layout/lecture_fragment_0", R.layout.lecture_fragment);
      sKeys.put("layout/lecture_list_item_0", R.layout.lecture_list_item);
      sKeys.put("layout/lecture_notes_heading_list_item_0", R.layout.lecture_notes_heading_list_item);
      sKeys.put("layout/lecture_notes_list_item_0", R.layout.lecture_notes_list_item);
      sKeys.put("layout/lecture_super_division_list_item_0", R.layout.lecture_super_division_list_item);
      sKeys.put("layout/lectures_list_fragment_0", R.layout.lectures_list_fragment);
      sKeys.put("layout/nav_drawer_item_new_0", R.layout.nav_drawer_item_new);
      sKeys.put("layout/news_updates_0", R.layout.news_updates);
      sKeys.put("layout/notes_card_item_0", R.layout.notes_card_item);
      sKeys.put("layout/notes_edit_delete_dialog_0", R.layout.notes_edit_delete_dialog);
      sKeys.put("layout/notes_fragment_0", R.layout.notes_fragment);
      sKeys.put("layout/notes_in_webview_popup_0", R.layout.notes_in_webview_popup);
      sKeys.put("layout/notes_sortby_0", R.layout.notes_sortby);
      sKeys.put("layout/notes_view_details_0", R.layout.notes_view_details);
      sKeys.put("layout/notes_view_fragment_0", R.layout.notes_view_fragment);
      sKeys.put("layout/overall_performance_0", R.layout.overall_performance);
      sKeys.put("layout-sw600dp/overall_performance_0", R.layout.overall_performance);
      // overall_performance has three keys, while case 232 in internalGetViewDataBinding4 builds a
      // binding for only the first two tags.
      sKeys.put("layout-sw600dp-land/overall_performance_0", R.layout.overall_performance);
      sKeys.put("layout/overall_performance_data_block_header_0", R.layout.overall_performance_data_block_header);
      sKeys.put("layout/overall_performance_data_block_row_0", R.layout.overall_performance_data_block_row);
      sKeys.put("layout/overall_performance_standard_data_block_0", R.layout.overall_performance_standard_data_block);
      sKeys.put("layout/previous_test_0", R.layout.previous_test);
      sKeys.put("layout/previous_test_grid_0", R.layout.previous_test_grid);
      sKeys.put("layout/previous_test_grid_test_type_0", R.layout.previous_test_grid_test_type);
      sKeys.put("layout/previous_test_toolbar_0", R.layout.previous_test_toolbar);
      sKeys.put("layout/reports_filter_popup_layout_tablet_0", R.layout.reports_filter_popup_layout_tablet);
      sKeys.put("layout/reports_fragment_0", R.layout.reports_fragment);
      sKeys.put("layout/reset_0", R.layout.reset);
      sKeys.put("layout/review_test_0", R.layout.review_test);
      sKeys.put("layout/review_test_list_header_0", R.layout.review_test_list_header);
      sKeys.put("layout/review_test_list_item_0", R.layout.review_test_list_item);
      // search has only a default-folder key, the single tag that case 278 in
      // internalGetViewDataBinding5 accepts.
      sKeys.put("layout/search_0", R.layout.search);
      sKeys.put("layout/sim_performance_0", R.layout.sim_performance);
      sKeys.put("layout-sw600dp/sim_performance_0", R.layout.sim_performance);
      sKeys.put("layout/smart_path_fragment_0", R.layout.smart_path_fragment);
      sKeys.put("layout/smart_path_list_item_0", R.layout.smart_path_list_item);
      sKeys.put("layout/study_guide_download_doc_file_checkbox_item_0", R.layout.study_guide_download_doc_file_checkbox_item);
      sKeys.put("layout/subject_system_performance_list_view_0", R.layout.subject_system_performance_list_view);
      sKeys.put("layout/system_with_topic_child_row_0", R.layout.system_with_topic_child_row);
      sKeys.put("layout/system_with_topic_parent_row_0", R.layout.system_with_topic_parent_row);
      sKeys.put("layout/tab_layout_0", R.layout.tab_layout);
      sKeys.put("layout/test_date_popup_activity_0", R.layout.test_date_popup_activity);
      sKeys.put("layout/test_result_and_analysis_fragment_0", R.layout.test_result_and_analysis_fragment);
      sKeys.put("layout/test_result_fragment_0", R.layout.test_result_fragment);
      sKeys.put("layout/user_test_analysis_fragment_0", R.layout.user_test_analysis_fragment);
      sKeys.put("layout/user_test_analysis_fragment_nclex_sim_0", R.layout.user_test_analysis_fragment_nclex_sim);
      // launch_sat has only the sw720dp key; a default-folder tag for it is absent, so getLayoutId
      // returns 0 for that tag.
      sKeys.put("layout-sw720dp/launch_sat_0", R.layout.launch_sat);
      sKeys.put("layout/popup_questions_navigator_sat_0", R.layout.popup_questions_navigator_sat);
      sKeys.put("layout/prometric_question_navigation_item_layout_0", R.layout.prometric_question_navigation_item_layout);
      sKeys.put("layout/study_dashboard_decklist_row_0", R.layout.study_dashboard_decklist_row);
      sKeys.put("layout/update_deck_0", R.layout.update_deck);
    }
  }
}
