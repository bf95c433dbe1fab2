/*
 * Holds the open subscription's ids, name, test date, flags, qbank map and feature names. Only
 * testDate and isEligibleToRate can be changed after the object is built.
 */
package com.garritec.bean;

import java.util.List;
import java.util.Map;

/**
 * The subscription the user opened. formId > 0 is a simulation form; testDate is "MM/dd/yyyy";
 * qbankMap (qbank id to its Product) is null for a subscription of a single qbank. features names
 * the QbankEnums.FeaturesMapping features the subscription includes. isSubjectReview marks a course
 * of topics rather than a question bank.
 */
public class Subscription {

    private int subscriptionId;
    private String name;
    private int qBankId;
    private int topLevelProductId;
    private int formId;
    private String testDate;
    /**
     * isSim is stored apart from formId; nothing here ties the flag to formId > 0.
     */
    private boolean isSim;
    private boolean isReset;
    private boolean isEligibleToRate;
    private boolean isSubjectReview;
    /**
     * A lookup such as getQbankMap().get(id) must first check the map for null, since a
     * single-qbank subscription carries none. A missing key gives null, as with any Map.
     */
    private Map<Integer, Product> qbankMap;
    /**
     * List.contains compares with String.equals, so checking a feature name against this list is
     * exact and case-sensitive.
     */
    private List<String> features;

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public String getName() {
        return name;
    }

    public int getqBankId() {
        return qBankId;
    }

    public int getTopLevelProductId() {
        return topLevelProductId;
    }

    public int getFormId() {
        return formId;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public boolean isSim() {
        return isSim;
    }

    public boolean isReset() {
        return isReset;
    }

    public boolean isEligibleToRate() {
        return isEligibleToRate;
    }

    public void setEligibleToRate(boolean eligibleToRate) {
        isEligibleToRate = eligibleToRate;
    }

    public boolean isSubjectReview() {
        return isSubjectReview;
    }

    public Map<Integer, Product> getQbankMap() {
        return qbankMap;
    }

    public List<String> getFeatures() {
        return features;
    }
}
