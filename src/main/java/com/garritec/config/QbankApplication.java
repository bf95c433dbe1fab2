/*
 * Acts as the process-wide store that screens write through the setters and others read back
 * through the getters, instead of passing objects to each other. getApiService builds the network
 * client once and reuses it. Everything lives only in memory, so when Android ends the process
 * every field returns to its initial value. resetQbankApplication puts the same values back on
 * demand.
 */
package com.garritec.config;

import android.app.Application;

import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.DivisionNamesList;
import com.garritec.bean.DivisionsList;
import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.ReviewTestCriteria;
import com.garritec.bean.SearchCriteria;
import com.garritec.bean.Subscription;
import com.garritec.bean.UserInfo;
import com.garritec.retrofit.ApiService;
import com.garritec.util.retrofit.RetrofitUtil;

/**
 * The application: holds the signed-in user with the server's token, the subscription they
 * opened, the ApiService, and the state the screens hand to each other (the test being created
 * or taken, the division lists, the review and search choices, and a few flags).
 */
public class QbankApplication extends Application {

    /**
     * Built lazily by getApiService and not cleared by resetQbankApplication, so one instance
     * serves the whole process.
     */
    private ApiService apiService;
    private String authToken;
    private UserInfo userInfo;
    private Subscription subscription;
    private CreateTestCriteria createTestCriteria;
    private DivisionsList divisionsList;
    private DivisionNamesList divisionNamesList;
    private GeneratedTest generatedTest;
    private GenerateExam generateExam;
    private ReviewTestCriteria reviewTestCriteria;
    private SearchCriteria searchCriteria;
    /**
     * Starts as, and is reset to, an empty string rather than null, so it can be compared with
     * equals without a null check.
     */
    private String selectedNavDrawerItem = "";
    /**
     * 0 is both the int default and the value the reset puts back.
     */
    private int selectedSubtopicId;
    private boolean isNclexSimTestEnded;
    /**
     * The app rating prompt is offered at most once a session.
     */
    private boolean isAppRatingFlagEnabled = true;

    /**
     * Made on first use; its calls carry the token and the subscription held here at the time.
     */
    public ApiService getApiService() {
        // Created on the first call and returned on every later one; createApiService receives
        // this Application.
        if (apiService == null) {
            apiService = RetrofitUtil.createApiService(this);
        }
        return apiService;
    }

    /**
     * The token the server gave at sign-in; null before it.
     */
    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public CreateTestCriteria getCreateTestCriteria() {
        return createTestCriteria;
    }

    public void setCreateTestCriteria(CreateTestCriteria createTestCriteria) {
        this.createTestCriteria = createTestCriteria;
    }

    public DivisionsList getDivisionsList() {
        return divisionsList;
    }

    public void setDivisionsList(DivisionsList divisionsList) {
        this.divisionsList = divisionsList;
    }

    public DivisionNamesList getDivisionNamesList() {
        return divisionNamesList;
    }

    public void setDivisionNamesList(DivisionNamesList divisionNamesList) {
        this.divisionNamesList = divisionNamesList;
    }

    public GeneratedTest getGeneratedTest() {
        return generatedTest;
    }

    /**
     * Replaces the held test by reference. The screen that sets it and the screens that read it
     * share one object, so a change by any of them shows for all.
     */
    public void setGeneratedTest(GeneratedTest generatedTest) {
        this.generatedTest = generatedTest;
    }

    public GenerateExam getGenerateExam() {
        return generateExam;
    }

    public void setGenerateExam(GenerateExam generateExam) {
        this.generateExam = generateExam;
    }

    public ReviewTestCriteria getReviewTestCriteria() {
        return reviewTestCriteria;
    }

    public void setReviewTestCriteria(ReviewTestCriteria reviewTestCriteria) {
        this.reviewTestCriteria = reviewTestCriteria;
    }

    public SearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(SearchCriteria searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    /**
     * The title of the drawer item the user chose last.
     */
    public String getSelectedNavDrawerItem() {
        return selectedNavDrawerItem;
    }

    public void setSelectedNavDrawerItem(String selectedNavDrawerItem) {
        this.selectedNavDrawerItem = selectedNavDrawerItem;
    }

    /**
     * The topic chosen in the drawer's topic tree, 0 for none.
     */
    public int getSelectedSubtopicId() {
        return selectedSubtopicId;
    }

    public void setSelectedSubtopicId(int selectedSubtopicId) {
        this.selectedSubtopicId = selectedSubtopicId;
    }

    public boolean isNclexSimTestEnded() {
        return isNclexSimTestEnded;
    }

    /**
     * Stays as set until this setter or resetQbankApplication changes it.
     */
    public void setNclexSimTestEnded(boolean nclexSimTestEnded) {
        isNclexSimTestEnded = nclexSimTestEnded;
    }

    public boolean isAppRatingFlagEnabled() {
        return isAppRatingFlagEnabled;
    }

    /**
     * Calling this with false keeps the flag off until resetQbankApplication or a new process
     * restores true.
     */
    public void setAppRatingFlagEnabled(boolean appRatingFlagEnabled) {
        isAppRatingFlagEnabled = appRatingFlagEnabled;
    }

    /**
     * Forgets the user, the token, the subscription and all screen state, as on signing out.
     */
    public void resetQbankApplication() {
        // Each field is assigned on its own, so the order does not matter. Every value matches the
        // field's initial state, including isAppRatingFlagEnabled going back to true. The next
        // user therefore starts as in a fresh process, except that apiService stays.
        authToken = null;
        userInfo = null;
        subscription = null;
        createTestCriteria = null;
        divisionsList = null;
        divisionNamesList = null;
        generatedTest = null;
        generateExam = null;
        reviewTestCriteria = null;
        searchCriteria = null;
        selectedNavDrawerItem = "";
        selectedSubtopicId = 0;
        isNclexSimTestEnded = false;
        isAppRatingFlagEnabled = true;
    }
}
