/*
 * Holds static configuration that is read once, when the class is first loaded. The server base
 * URL and the support address come from system properties. The Bundle keys are fixed strings that
 * the sending screen and the receiving screen must both use.
 */
package com.garritec.util;

/**
 * App-wide constants: the server address and the keys of Bundle extras.
 */
public class QbankConstants {

    /**
     * Base address of every ApiService call, always ending with "/". It comes from the system
     * property qbank.base.url (default: the replacement server on this machine), and tests may
     * point it at their own server before the first call.
     */
    public static String QBANK_BASE_URL = withSlash(System.getProperty("qbank.base.url", "http://127.0.0.1:8080/"));

    /**
     * Address reported with a support ticket: the system property qbank.ip.address, else this
     * machine's loopback address.
     */
    public static String IP_ADDRESS = System.getProperty("qbank.ip.address", "127.0.0.1");

    /** Bundle key of the PerformanceDiv a create-test or review screen starts from. */
    public static final String PERFORMANCE_DIVISION = "PERFORMANCE_DIVISION";

    /** Bundle key of the DivisionTypeEnums id of that row. */
    public static final String DIVISION_CATEGORY = "DIVISION_CATEGORY";

    /** Bundle key of the flag telling that the reports showed subjects rather than systems. */
    public static final String IS_SUBJECT_VIEW_ON = "IS_SUBJECT_VIEW_ON";

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
