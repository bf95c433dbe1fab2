/*
 * Holds the signed-in user's id, names and a student flag, all read-only.
 */
package com.garritec.bean;

/**
 * The signed-in user; username is the user's e-mail address. isFpStudent is sent only for a user
 * the server marks as an FP student.
 */
public class UserInfo {

    private int userId;
    private String username;
    private String firstName;
    private String lastName;
    /**
     * A boolean field left unset is false, so a user sent without the flag reads as not a student.
     */
    private boolean isFpStudent;

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isFpStudent() {
        return isFpStudent;
    }
}
