/*
 * Stand-in for ValidationStyle of the AwesomeValidation library (com.basgeekball:awesome-validation),
 * which is not served here. Written for this app; only the style it uses: BASIC, where a failing
 * field shows its message through EditText.setError.
 */
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    BASIC
}
