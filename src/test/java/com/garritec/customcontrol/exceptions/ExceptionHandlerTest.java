/*
 * Checks how ExceptionHandler.handleException turns failures into a CustomException. An HTTP error
 * whose JSON body carries an error code and message keeps both and is not technical, while a body
 * that is not that JSON gives a technical error. The three network failures share one "unable to
 * reach" title, an existing CustomException comes back unchanged, and any other exception is
 * technical.
 */
package com.garritec.customcontrol.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garritec.util.CustomException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

public class ExceptionHandlerTest {

  /**
   * Wraps a failed Retrofit Response with a JSON-typed body, so the handler sees both the status
   * and the body; the body text need not be valid JSON.
   */
  private static HttpException httpError(int code, String body) {
    return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
  }

  @Test
  public void serverErrorsKeepTheServersCodeAndMessage() {
    CustomException expired = ExceptionHandler.handleException(httpError(401, "{\"errorCode\": 401, \"message\": \"Your session has expired.\"}"));
    // The expected code is the handler's own constant, here matching both the 401 status and the
    // body's errorCode.
    assertEquals(ExceptionHandler.SIGN_IN_EXPIRED, expired.getErrorCode());
    assertEquals("Your session has expired.", expired.getMessage());
    assertEquals("Sign In Required", expired.getTitle());
    assertFalse(expired.isTechnicalError());

    // the performance screens tell "no test records" by code 5
    CustomException noRecords = ExceptionHandler.handleException(httpError(404, "{\"errorCode\": 5, \"message\": \"No Test Records Found\"}"));
    assertEquals(5, noRecords.getErrorCode());
    assertEquals("No Test Records Found", noRecords.getMessage());
    assertFalse(noRecords.isTechnicalError());

    // A 502 with an HTML body cannot be read as the error JSON, so the handler falls back to a
    // technical error.
    assertTrue(ExceptionHandler.handleException(httpError(502, "<html>Bad Gateway</html>")).isTechnicalError());
  }

  @Test
  public void noConnectionAndOtherFailuresAreToldApart() {
    for (Exception offline : new Exception[] {new UnknownHostException("qbank"), new ConnectException("refused"), new SocketTimeoutException()}) {
      CustomException exception = ExceptionHandler.handleException(offline);
      assertEquals("Unable to reach webserver", exception.getTitle());
      assertFalse(exception.isTechnicalError());
    }
    CustomException shown = new CustomException("Please enter feedback", "");
    // The very same instance comes back, not a rebuilt one.
    assertSame(shown, ExceptionHandler.handleException(shown));
    assertTrue(ExceptionHandler.handleException(new NullPointerException()).isTechnicalError());
  }
}
