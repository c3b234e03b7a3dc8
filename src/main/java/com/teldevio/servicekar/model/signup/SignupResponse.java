package com.teldevio.servicekar.model.signup;

import com.teldevio.servicekar.model.MetaResult;

/**
 * Reply of "user/registration" and "user/updateuserinfo": status and message only (no caller
 * reads a "data").
 */
public class SignupResponse extends MetaResult {
}
