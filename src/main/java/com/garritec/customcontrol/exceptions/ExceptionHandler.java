/*
 * Maps any Throwable to a CustomException. Exceptions already of that type pass through. Retrofit
 * HTTP failures are read from their error body. Unknown-host, refused and timed-out connections
 * share one no-connection message, and everything else is wrapped as it stands.
 */
package com.garritec.customcontrol.exceptions;

import com.garritec.util.CustomException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a failure into the CustomException the screens show: a refused or expired sign-in, a
 * server error with the server's message, no connection, or else a technical error.
 */
public class ExceptionHandler {

    public static final int SIGN_IN_EXPIRED = 401;

    public static CustomException handleException(Throwable throwable) {
        if (throwable instanceof CustomException) {
            return (CustomException) throwable;
        }
        if (throwable instanceof HttpException) {
            return fromErrorResponse((HttpException) throwable);
        }
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException) {
            return new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver");
        }
        return new CustomException(throwable);
    }

    /**
     * The server answers a failed call with {"errorCode": n, "message": "..."}; 401 means the
     * sign-in was refused or has expired.
     */
    private static CustomException fromErrorResponse(HttpException httpException) {
        try {
            // A missing response or body, text that is not JSON, or JSON that is not an object all
            // throw here. So does a body without a message on the next lines. Each of these ends
            // in the wrapped fallback below.
            JsonObject error = JsonParser.parseString(httpException.response().errorBody().string()).getAsJsonObject();
            int errorCode = error.has("errorCode") ? error.get("errorCode").getAsInt() : httpException.code();
            String message = error.get("message").getAsString();
            // The title follows the HTTP status, not the body's code: a 401 carrying errorCode 7
            // yields code 7 with the title Sign In Required.
            String title = httpException.code() == SIGN_IN_EXPIRED ? "Sign In Required" : "Error";
            return new CustomException(errorCode, title, message);
        } catch (IOException | RuntimeException e) {
            return new CustomException(httpException);
        }
    }
}
