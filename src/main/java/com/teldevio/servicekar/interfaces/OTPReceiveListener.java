/*
 * Callback for an OTP read: either the code arrives or the wait times out.
 */
package com.teldevio.servicekar.interfaces;

public interface OTPReceiveListener {
    void onOTPReceived(String otp);
    void onOTPTimeOut();
}
