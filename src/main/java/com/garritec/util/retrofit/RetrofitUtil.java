/*
 * Builds the Retrofit ApiService with an OkHttp interceptor that adds auth headers to each
 * request. It also post-processes parsed server beans in place: sorting division lists by name,
 * copying map keys into section ids, turning numeric flags into booleans and enums, and deriving
 * lecture labels and file addresses. The parse methods change their argument and return nothing,
 * so each must run after parsing and before a screen reads the affected fields.
 */
package com.garritec.util.retrofit;

import com.garritec.bean.CumPerformanceResult;
import com.garritec.bean.Division;
import com.garritec.bean.DivisionNamesList;
import com.garritec.bean.DivisionsList;
import com.garritec.bean.Lecture;
import com.garritec.bean.Section;
import com.garritec.config.QbankApplication;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the ApiService, and readies what the server sends for the screens.
 */
public class RetrofitUtil {

    /**
     * Compares names case-insensitively, so "alpha" sorts before "Beta". String.valueOf turns a
     * null name into "null", so a nameless division sorts among the n's instead of throwing.
     */
    private static final Comparator<Division> DIVISION_NAME_ORDER = new Comparator<Division>() {
        @Override
        public int compare(Division division1, Division division2) {
            return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(division1.getName()), String.valueOf(division2.getName()));
        }
    };

    /**
     * Every call carries "Authorization: Bearer <token>" and "X-Subscription-Id", read from the
     * application when the call is made (none before sign-in).
     */
    public static ApiService createApiService(final QbankApplication qbankApplication) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // header() replaces any header of the same name already on the request rather than
                // adding a second one.
                Request.Builder request = chain.request().newBuilder();
                if (qbankApplication.getAuthToken() != null) {
                    request.header("Authorization", "Bearer " + qbankApplication.getAuthToken());
                }
                if (qbankApplication.getSubscription() != null) {
                    // The subscription id is sent as its decimal text; id 42 becomes "42".
                    request.header("X-Subscription-Id", String.valueOf(qbankApplication.getSubscription().getSubscriptionId()));
                }
                return chain.proceed(request.build());
            }
        }).build();
        // QBANK_BASE_URL is read when this method runs, so any change to it must happen before the
        // service is created.
        return new Retrofit.Builder()
                .baseUrl(QbankConstants.QBANK_BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Each section's subjects in name order.
     */
    public static void parseSubjectMap(DivisionsList divisionsList) {
        if (divisionsList.getSubjectDivisionsMap() != null) {
            // Each section's list is sorted in place; the map's keys and order are left as they
            // were.
            for (List<Division> subjects : divisionsList.getSubjectDivisionsMap().values()) {
                Collections.sort(subjects, DIVISION_NAME_ORDER);
            }
        }
    }

    /**
     * Each section carries the id it is keyed by.
     */
    public static void parseSectionMap(DivisionsList divisionsList) {
        setSectionIds(divisionsList.getSectionMap());
    }

    /**
     * The systems in name order.
     */
    public static void parseSystemMap(DivisionsList divisionsList) {
        if (divisionsList.getSystemsList() != null) {
            Collections.sort(divisionsList.getSystemsList(), DIVISION_NAME_ORDER);
        }
    }

    /**
     * The topics in the order of their systems' names, then by their own, so that each system's
     * topics stand together.
     */
    public static void parseTopicMap(DivisionsList divisionsList) {
        if (divisionsList.getTopicList() != null) {
            Collections.sort(divisionsList.getTopicList(), new Comparator<Division>() {
                @Override
                public int compare(Division topic1, Division topic2) {
                    // The system name decides first, and only within one system does the topic's
                    // own name decide. For example, Cardio/Zinc sorts before Renal/Acids.
                    int bySystem = String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(topic1.getParentDivisionName()), String.valueOf(topic2.getParentDivisionName()));
                    return bySystem != 0 ? bySystem : DIVISION_NAME_ORDER.compare(topic1, topic2);
                }
            });
        }
    }

    /**
     * Each section of the names list carries the id it is keyed by, as the tabs read it.
     */
    public static void updateDivisionNameMaps(DivisionNamesList divisionNamesList) {
        setSectionIds(divisionNamesList.getSectionMap());
    }

    private static void setSectionIds(Map<Integer, Section> sectionMap) {
        if (sectionMap != null) {
            for (Map.Entry<Integer, Section> entry : sectionMap.entrySet()) {
                // Copies the map key into the Section, so a section read out of the map still
                // knows its id.
                entry.getValue().setId(entry.getKey());
            }
        }
    }

    /**
     * Sets the flags the screens read from the numbers the server sends: isSim, and for CPA the
     * test type.
     */
    public static void parseCumPerformanceResult(CumPerformanceResult result, QbankEnums.TopLevelProduct topLevelProduct) {
        // Only exactly 1 counts as a simulation; 0, 2 or any other value gives false.
        result.setIsSim(result.isSimInt == 1);
        if (topLevelProduct == QbankEnums.TopLevelProduct.CPA) {
            // For other products the test type is left as it was.
            result.setTestType(QbankEnums.CpaTestType.getTestType(result.testTypeId));
        }
    }

    /**
     * The same for one test's performance, whose test type is read whatever the product.
     */
    public static void parsePerformResult(CumPerformanceResult result) {
        result.setIsSim(result.isSimInt == 1);
        // For a non-CPA test, or CPA ids 1 and 2, this sets the test type to null.
        result.setTestType(QbankEnums.CpaTestType.getTestType(result.testTypeId));
    }

    /**
     * The lecture's chapter number as the lecture notes show it: subscription "Bio", chapter 3
     * and lecture 4 give "Bio 3.04".
     */
    public static void parseLecture(Lecture lecture, String subscriptionName, boolean isCramCourse) {
        // Locale.US keeps the chapter digits ASCII whatever the device locale is.
        lecture.setChapterNumber(String.format(Locale.US, "%s %d.%s", subscriptionName, lecture.getSuperDivisionSequenceId(),
                CommonUtils.getSubDivisionSequenceIdWithPrefix(lecture.getSubDivisionSequenceId())));
    }

    /**
     * The address of each of the lecture's files (baseUrl + fileName) by file type id.
     */
    public static void parseLecutreFilesMap(Lecture lecture) {
        // Clearing first makes repeated calls give the same map, and drops addresses of files no
        // longer listed.
        lecture.getLectureFilesMap().clear();
        if (lecture.getFiles() != null) {
            for (Lecture.LectureFile file : lecture.getFiles()) {
                // If two files share a type id, the later file's address replaces the earlier one.
                lecture.getLectureFilesMap().put(file.getFileTypeId(), file.getBaseUrl() + file.getFileName());
            }
        }
    }
}
