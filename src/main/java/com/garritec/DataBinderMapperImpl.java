package com.garritec;

import androidx.databinding.DataBinderMapper;

/**
 * Data binder mapper. The LAYOUT_ constants identify each layout resource.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The values run from 1 to 188 with no gaps and no repeats. They are private, so renumbering
   * affects only this class. As compile-time constants they can serve as switch case labels. Two
   * constants with the same value could not both be labels in one switch, and nothing could tell
   * them apart by value. Numbering starts at 1, so 0, the default value of an int field or array
   * slot, matches no layout here.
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

  private static final int LAYOUT_ASSESSMENTFRAGMENT = 28;

  private static final int LAYOUT_ASSESSMENTPOPUPACTIVITY = 29;

  private static final int LAYOUT_BOOKMARKLISTLAYOUT = 30;

  private static final int LAYOUT_BURYFLASHCARDSNACKBAR = 31;

  private static final int LAYOUT_CALCULATORCPA = 32;

  private static final int LAYOUT_CALCULATORUWORLD = 33;

  private static final int LAYOUT_CFAINFOPOPUPALERTDIALOG = 34;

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

  private static final int LAYOUT_CREATETEST = 48;

  private static final int LAYOUT_CREATETESTGENERATETEST = 49;

  private static final int LAYOUT_CREATETESTLECTURESPOPUP = 50;

  private static final int LAYOUT_CREATETESTSUBJECTS = 51;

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

  /**
   * The names are not in strict alphabetical order. DECKSBYSUBSCRIPTION is 77 and comes after
   * DECKWITHTOPFLASHCARDSFRAGMENT at 76, although "DECKS" sorts before "DECKW". Re-sorting the
   * names and renumbering them would change values that already exist, so keep each number tied to
   * its name.
   */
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

  /**
   * This is the same ordering quirk as the DECKS entries. FLASHCARDSQUIZZESCHAPTERFRAGMENT is 109
   * and follows FLASHCARDVIEWPAGERRECYCLER at 108.
   */
  private static final int LAYOUT_FLASHCARDSQUIZZESCHAPTERFRAGMENT = 109;

  private static final int LAYOUT_FLASHCARDSQUIZZESCHAPTERSLISTITEM = 110;

  private static final int LAYOUT_FRAGMENTARTICLEDETAILS = 111;

  private static final int LAYOUT_FRAGMENTBROWSESTUDYFLASHCARD = 112;

  private static final int LAYOUT_FRAGMENTCHAPTERLIST = 113;

  private static final int LAYOUT_FRAGMENTCOMPOSEMESSAGE = 114;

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

  private static final int LAYOUT_FRAGMENTTESTANALYSIS = 145;

  private static final int LAYOUT_FRAGMENTTHEMISLECTUREDETAIL = 146;

  private static final int LAYOUT_FRAGMENTTOPICLIST = 147;

  private static final int LAYOUT_FRAGMENTTWOLEVELLECTURELIST = 148;

  private static final int LAYOUT_FRAGMENTUNITLIST = 149;

  private static final int LAYOUT_FRAGMENTWILEYLECTUREDETAIL = 150;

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

  private static final int LAYOUT_LABSPOPUPUSMLECONTENT = 167;

  private static final int LAYOUT_LABSUSMLEFRAMENBME = 168;

  private static final int LAYOUT_LABSUSMLEFRAMEUWORLD = 169;

  private static final int LAYOUT_LAUNCHCPA = 170;

  private static final int LAYOUT_LAUNCHFNP = 171;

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

  private static final int LAYOUT_LECTUREFRAGMENT = 184;

  private static final int LAYOUT_LECTUREITEMVIEW = 185;

  private static final int LAYOUT_LECTURELISTITEM = 186;

  private static final int LAYOUT_LECTURENOTESHEADINGLISTITEM = 187;

  /**
   * This is the highest value, 188. A new layout takes the next unused number, 189, and does not
   * go into the middle of the block. Inserting one between existing entries would shift every
   * later value by one. For example, this constant would become 189 while its name stayed the
   * same.
   */
  private static final int LAYOUT_LECTURENOTESLISTITEM = 188;

}
