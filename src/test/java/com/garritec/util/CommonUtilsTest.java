/*
 * Checks CommonUtils helpers against a Robolectric application. They cover product and device
 * lookups that read the application's current subscription and screen qualifiers, HTML encoding,
 * null-or-empty checks, and the per-division question counts shown on create-test screens. The
 * division test builds one chain: subjects, then systems under chosen subjects, then topics. It
 * toggles checks between calls, so its later numbers depend on the earlier setChecked steps.
 */
package com.garritec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.databinding.ObservableArrayList;

import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.Division;
import com.garritec.bean.DivisionSelectionCount;
import com.garritec.bean.Subscription;
import com.garritec.config.QbankApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

  /**
   * Builds a Subscription from JSON with only the qbank and product ids set, leaving every other
   * field at its Gson default.
   */
  private static Subscription subscription(int qbankId, int topLevelProductId) {
    return new Gson().fromJson("{\"qBankId\": " + qbankId + ", \"topLevelProductId\": " + topLevelProductId + "}", Subscription.class);
  }

  @Test
  public void productAndDeviceDecisionsFollowTheOpenSubscriptionAndTheScreen() {
    QbankApplication application = (QbankApplication) RuntimeEnvironment.getApplication();
    assertEquals(application, CommonUtils.getApplicationContext(application));
    // With no subscription set, and again after resetQbankApplication, there is no top-level
    // product.
    assertNull(CommonUtils.getTopLevelProduct(application));
    application.setSubscription(subscription(QbankEnums.QBANK_ID.STEP1.getQbankId(), QbankEnums.TopLevelProduct.USMLE.getTopLevelProductId()));
    assertEquals(QbankEnums.TopLevelProduct.USMLE, CommonUtils.getTopLevelProduct(application));
    application.resetQbankApplication();
    assertNull(CommonUtils.getTopLevelProduct(application));

    assertTrue(CommonUtils.isAsCollegePrep(QbankEnums.TopLevelProduct.COLLEGE_PREP));
    assertFalse(CommonUtils.isAsCollegePrep(QbankEnums.TopLevelProduct.MCAT));
    // an MCAT qbank, which QBANK_ID does not name, is a question bank unless the server marks a course of topics
    assertFalse(CommonUtils.isSubjectReviewSubscription(subscription(11, QbankEnums.TopLevelProduct.MCAT.getTopLevelProductId())));
    assertTrue(CommonUtils.isSubjectReviewSubscription(new Gson().fromJson("{\"qBankId\": 10, \"isSubjectReview\": true}", Subscription.class)));
    // A null subscription is not a subject review.
    assertFalse(CommonUtils.isSubjectReviewSubscription(null));

    assertFalse(CommonUtils.isTablet(application));
    assertNull(CommonUtils.getDeviceType(application));
    // A smallest width of 600dp makes a 7-inch tablet and 720dp a 10-inch one, while the default
    // screen gives no device type at all.
    RuntimeEnvironment.setQualifiers("sw600dp");
    assertTrue(CommonUtils.isTablet(application));
    assertEquals(QbankEnums.DEVICE_TYPE.TABLET_7_INCH, CommonUtils.getDeviceType(application));
    RuntimeEnvironment.setQualifiers("sw720dp");
    assertEquals(QbankEnums.DEVICE_TYPE.TABLET_10_INCH, CommonUtils.getDeviceType(application));
  }

  @Test
  public void encodeHtmlEscapesMarkupAndNonAsciiCharacters() {
    assertEquals("Tom &amp; &lt;Jerry&gt; &quot;1&quot; &#39;2&#39;", CommonUtils.encodeHTML("Tom & <Jerry> \"1\" '2'"));
    // Non-ASCII characters become decimal entities of their code point, and the emoji's surrogate
    // pair becomes one entity, not two.
    assertEquals("Caf&#233; &#128512;", CommonUtils.encodeHTML("Caf\u00e9 \ud83d\ude00"));
    assertEquals("plain text", CommonUtils.encodeHTML("plain text"));
    assertNull(CommonUtils.encodeHTML(null));
  }

  @Test
  public void isNullOrEmptyOnTheTextsListsAndMapsCallersPass() {
    assertTrue(CommonUtils.isNullOrEmpty((String) null));
    assertTrue(CommonUtils.isNullOrEmpty(""));
    // A string of only spaces counts as empty, but one with a letter does not, whatever its
    // padding.
    assertTrue(CommonUtils.isNullOrEmpty("   "));
    assertFalse(CommonUtils.isNullOrEmpty(" a "));
    assertTrue(CommonUtils.isNullOrEmpty((List<String>) null));
    ObservableArrayList<String> notes = new ObservableArrayList<>();
    assertTrue(CommonUtils.isNullOrEmpty(notes));
    notes.add("note");
    assertFalse(CommonUtils.isNullOrEmpty(notes));
    assertTrue(CommonUtils.isNullOrEmpty(Collections.<Integer>emptySet()));
    assertTrue(CommonUtils.isNullOrEmpty((Map<String, Boolean>) null));
    assertTrue(CommonUtils.isNullOrEmpty(new HashMap<Integer, Boolean>()));
    assertFalse(CommonUtils.isNullOrEmpty(Collections.singletonMap(1, true)));
  }

  @Test
  public void createTestRowsCountTheChosenPoolsAndTheChosenSubjects() {
    CreateTestCriteria criteria = new CreateTestCriteria();
    // Two question modes are chosen; Anatomy's count of 13 is 10 plus 3, so only the entries under
    // keys 2 and 4 match them and the 50 under key 3 does not.
    criteria.setQuestionModeIds(QbankEnums.QuestionMode.UNUSED.getQuestionModeId() + "," + QbankEnums.QuestionMode.INCORRECT.getQuestionModeId());
    List<Division> subjects = new Gson().fromJson("[{id: 4, name: 'Anatomy', questionCountMap: {2: 10, 4: 3, 3: 50}},"
        + " {id: 9, name: 'Biochemistry', questionCountMap: {3: 7}}]", new TypeToken<List<Division>>() { }.getType());
    Map<Integer, DivisionSelectionCount> subjectRows = CommonUtils.getDivisionSelectionCountMap(criteria, subjects, null, true);
    // Keys keep the input order of the divisions.
    assertEquals(new ArrayList<>(subjectRows.keySet()), Arrays.asList(4, 9));
    assertEquals(13, subjectRows.get(4).getQuestionCount());
    // Biochemistry has questions only under an unchosen mode, so it counts 0.
    assertEquals(0, subjectRows.get(9).getQuestionCount());
    // With checkboxes, passed as true, no row starts checked.
    assertFalse(subjectRows.get(4).getChecked());
    // a radio-button screen starts on its first row that has questions
    assertTrue(CommonUtils.getDivisionSelectionCountMap(criteria, subjects, null, false).get(4).getChecked());

    subjectRows.get(4).setChecked(true);
    // a system is listed once per subject; only the chosen subjects' questions count
    List<Division> systems = new Gson().fromJson("[{id: 20, name: 'Cardio', parentDivisionId: 4, questionCountMap: {2: 6}},"
        + " {id: 20, name: 'Cardio', parentDivisionId: 9, questionCountMap: {2: 8}},"
        + " {id: 21, name: 'Renal', parentDivisionId: 4, questionCountMap: {4: 2}}]", new TypeToken<List<Division>>() { }.getType());
    // With only Anatomy checked, Cardio counts just its 6 questions under that subject and not the
    // 8 under Biochemistry; both entries merge into one row keyed by id 20.
    Map<Integer, DivisionSelectionCount> systemRows = CommonUtils.getDivisionSelectionCountMap(criteria, systems, subjectRows, true);
    assertEquals(6, systemRows.get(20).getQuestionCount());
    assertEquals(2, systemRows.get(21).getQuestionCount());
    subjectRows.get(9).setChecked(true);
    // Checking Biochemistry as well gives 6 plus 8, which is 14.
    assertEquals(14, CommonUtils.getDivisionSelectionCountMap(criteria, systems, subjectRows, true).get(20).getQuestionCount());
    // a topic too is listed once per subject, under its system
    ArrayList<Division> topics = new Gson().fromJson("[{id: 30, name: 'Shock', parentDivisionId: 20, superDivisionId: 4, questionCountMap: {2: 1}},"
        + " {id: 30, name: 'Shock', parentDivisionId: 20, superDivisionId: 9, questionCountMap: {2: 2}}]", new TypeToken<ArrayList<Division>>() { }.getType());
    // Topic rows are grouped by their system id; Shock under both checked subjects gives 1 plus 2,
    // which is 3.
    assertEquals(3, CommonUtils.getSystemWithTopicSelectionCountMap(criteria, topics, subjectRows, true).get(20).get(0).getQuestionCount());
    systemRows.get(21).setChecked(true);
    // systemRows dates from before Biochemistry was checked, so Cardio holds 6 and Renal 2; false
    // sums only the checked rows, Renal's 2, and true sums every row, 8.
    assertEquals(2, CommonUtils.getAvailableCounts(systemRows, false));
    assertEquals(8, CommonUtils.getAvailableCounts(systemRows, true));
  }
}
