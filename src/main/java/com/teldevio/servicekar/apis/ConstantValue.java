/*
 * Shared string keys for token, login data, login flag, user id and update flag.
 */
package com.teldevio.servicekar.apis;

public interface ConstantValue {

    String TOKEN = "token";
    String KEY_LOGIN_DATA = "loginresponse";
    String ISLOGIN = "IsLogin";
    String USERID = "userid";
    String ISUPDATE = "isupdate";
}
