/*
 * Checks that each id lookup in QbankEnums returns the constant whose id was passed and that
 * unknown ids give null. It also checks that finding a section by its tab label is scoped to a
 * qbank.
 */
package com.garritec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garritec.util.QbankEnums.QBANK_ID;
import com.garritec.util.QbankEnums.Section;

import org.junit.Test;

public class QbankEnumsTest {

  @Test
  public void idLookupsGiveBackEachConstantAndNullForAnUnknownId() {
    for (QBANK_ID qbank : QBANK_ID.values()) {
      // Every constant must come back from its own id, so two constants sharing an id would fail
      // here.
      assertEquals(qbank, QBANK_ID.getQbankById(qbank.getQbankId()));
    }
    for (QbankEnums.TopLevelProduct product : QbankEnums.TopLevelProduct.values()) {
      assertEquals(product, QbankEnums.TopLevelProduct.getTopLevelProduct(product.getTopLevelProductId()));
    }
    for (QbankEnums.QuestionMode mode : QbankEnums.QuestionMode.values()) {
      // TestRecord.questionModes is parsed as one id when it is one character long
      assertEquals(1, String.valueOf(mode.getQuestionModeId()).length());
      assertEquals(mode, QbankEnums.QuestionMode.getByQuestionModeId(mode.getQuestionModeId()));
    }
    for (QbankEnums.TestTypes type : QbankEnums.TestTypes.values()) {
      // the previous-tests tab at position id shows that type
      assertEquals(type, QbankEnums.TestTypes.getTestType(QbankEnums.TestTypes.getTestTypeId(type)));
    }
    for (QbankEnums.CpaStatusTypes status : QbankEnums.CpaStatusTypes.values()) {
      assertEquals(status, QbankEnums.CpaStatusTypes.getStatusType(status.getStatusTypeId()));
    }
    for (QbankEnums.PerformanceReportHeaderCategory header : QbankEnums.PerformanceReportHeaderCategory.values()) {
      assertEquals(header, QbankEnums.PerformanceReportHeaderCategory.getHeaderCategory(header.getHeaderCategoryId()));
    }
    for (QbankEnums.TestResultHeaderCategory header : QbankEnums.TestResultHeaderCategory.values()) {
      assertEquals(header, QbankEnums.TestResultHeaderCategory.getHeaderCategory(header.getHeaderCategoryId()));
    }
    assertEquals(QbankEnums.TestAllotedTimeType.STANDARD,
        QbankEnums.TestAllotedTimeType.getAllotedTimeTypeById(QbankEnums.TestAllotedTimeType.STANDARD.getAllotedTimeTypeId()));
    assertEquals(QbankEnums.CpaTestType.WRITTEN_COMMUNICATION, QbankEnums.CpaTestType.getTestType(3));
    // Id 1 is not a written-test type, so the lookup returns null rather than a default.
    assertNull(QbankEnums.CpaTestType.getTestType(1));
    assertNull(QBANK_ID.getQbankById(0));
    assertNull(QbankEnums.QuestionMode.getByQuestionModeId(0));
    assertNull(QbankEnums.TestResultHeaderCategory.getHeaderCategory(-1));
  }

  @Test
  public void sectionTabLabelsFindTheSectionOfTheQbank() {
    assertEquals(Section.ALL, Section.getSectionByDesc("All", QBANK_ID.SAT));
    // Matching ignores case: a lower-case label still finds the section of the qbank that owns it.
    assertEquals(Section.SHELF_EXAMINATIONS, Section.getSectionByDesc("shelf examinations", QBANK_ID.STEP2));
    assertEquals(Section.WRITING, Section.getSectionByDesc("Writing", QBANK_ID.PSAT));
    // Without a qbank the label still finds a section.
    assertEquals(Section.ACT_READING, Section.getSectionByDesc("Reading", null));
    // a section of another qbank, and the sims' "Score" tab, are ALL (id 0)
    assertEquals(Section.ALL, Section.getSectionByDesc("Shelf Examinations", QBANK_ID.STEP1));
    assertEquals(Section.ALL, Section.getSectionByDesc("Score", QBANK_ID.SAT));
    // ALL's id is 0, the fallback the two lookups above rely on.
    assertEquals(0, Section.ALL.getSectionId());
  }
}
