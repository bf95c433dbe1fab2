/*
 * Builds JSON request bodies for support tickets and for user feedback, then hands each body, with
 * the shared base URL, to the API service as a Completable. Ticket fields come from the caller's
 * arguments plus fixed values. Feedback goes to one of two endpoints, chosen by the comment's
 * content type.
 */
package com.garritec.repositories;

import com.google.gson.JsonObject;
import com.garritec.bean.Comment;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;

import io.reactivex.Completable;

public class FeedbackRepository {

    private ApiService apiService;

    public FeedbackRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public Completable createTicket(final int userId, final String name, final String email, final String phoneNo, final String subject,
                                    final String description, final int productId) {

        // The user ID is folded into the Name field: for example, name N with userId 42 gives
        // "N(UserID: 42)". TicketTypeId is always 1 and PageSentFrom is always "Android App",
        // whatever the caller passes.
        JsonObject ticketParams = new JsonObject();
        ticketParams.addProperty("Name", name + "(UserID: " + userId + ")");
        ticketParams.addProperty("Email", email);
        ticketParams.addProperty("Telephone", phoneNo);
        ticketParams.addProperty("Description", description);
        ticketParams.addProperty("Subject", subject);
        ticketParams.addProperty("UserAgent", CommonUtils.getUserAgentInfo());
        ticketParams.addProperty("IpAddress", QbankConstants.IP_ADDRESS);
        ticketParams.addProperty("PageSentFrom", "Android App");
        ticketParams.addProperty("TicketTypeId", 1);
        ticketParams.addProperty("ProductId", productId);

        return apiService.createTicket(QbankConstants.QBANK_BASE_URL, ticketParams);

    }

    public Completable sendFeedback(Comment comment, int subscriptionId) {
        JsonObject params = new JsonObject();
        // Lecture Comment/Feedback
        if (comment.getCourseContentTypeId() == QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId()) {
            params.addProperty("feedbackText", CommonUtils.encodeHTML(comment.getComment()));
            params.addProperty("contentId", comment.getId());
            params.addProperty("contentTypeId", comment.getCourseContentTypeId());

            return apiService.sendFeedback(QbankConstants.QBANK_BASE_URL, params);
        }
        // Question Comment
        else {
            params.addProperty("subscriptionId", subscriptionId);
            params.addProperty("questionIndex", comment.getQuestionIndex());
            params.addProperty("comment", CommonUtils.encodeHTML(comment.getComment()));

            return apiService.sendComment(QbankConstants.QBANK_BASE_URL, params);
        }
    }
}
