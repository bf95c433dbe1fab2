/*
 * Carries a user-facing failure as a checked exception: the message becomes Exception's message,
 * beside a title, a server error code and a technical flag. The two message constructors chain
 * into one another. The cause constructor sets only the flag, so it leaves the title null and the
 * error code 0.
 */
package com.garritec.util;

/**
 * A failure the screens show to the user: a title and a message, or, for a technical error, the
 * generic technical-error dialog. The error code is the one the server sent, 0 if none.
 */
public class CustomException extends Exception {

    private int errorCode;
    private String title;
    private boolean isTechnicalError;

    public CustomException(String message, String title) {
        super(message);
        this.title = title;
    }

    public CustomException(int errorCode, String title, String message) {
        this(message, title);
        this.errorCode = errorCode;
    }

    /**
     * A technical error: an unexpected failure whose text is not meant for the user.
     */
    public CustomException(Throwable cause) {
        // The cause must not be null, since getMessage is called on it first. Its message, which
        // may itself be null, becomes this exception's message.
        super(cause.getMessage(), cause);
        this.isTechnicalError = true;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTechnicalError() {
        return isTechnicalError;
    }
}
