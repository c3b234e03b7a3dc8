/*
 * Stand-in for AwesomeValidation of the AwesomeValidation library
 * (com.basgeekball:awesome-validation), which is not served here. Written for this app
 * (HelpAndSupportActivity, EditMyVehicle); only the members they call: the constructor,
 * addValidation with a regex string or a Pattern, and validate().
 */
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AwesomeValidation {

    private static final class Rule {
        final Activity activity;
        final int viewId;
        final Pattern pattern;
        final int errMsgResId;

        Rule(Activity activity, int viewId, Pattern pattern, int errMsgResId) {
            this.activity = activity;
            this.viewId = viewId;
            this.pattern = pattern;
            this.errMsgResId = errMsgResId;
        }
    }

    private final List<Rule> rules = new ArrayList<>();

    /** Only ValidationStyle.BASIC exists: errors are shown with setError on the field. */
    public AwesomeValidation(ValidationStyle style) {
        if (style == null) {
            throw new IllegalArgumentException("style must not be null");
        }
    }

    /** The text of the view with id viewId in activity must match regex as a whole. */
    public void addValidation(Activity activity, int viewId, String regex, int errMsgResId) {
        addValidation(activity, viewId, Pattern.compile(regex), errMsgResId);
    }

    /** The text of the view with id viewId in activity must match pattern as a whole. */
    public void addValidation(Activity activity, int viewId, Pattern pattern, int errMsgResId) {
        if (activity == null || pattern == null) {
            throw new IllegalArgumentException("activity and pattern must not be null");
        }
        rules.add(new Rule(activity, viewId, pattern, errMsgResId));
    }

    /**
     * Checks every rule. A field whose whole text does not match gets its error message set, one
     * that matches has its error cleared. Returns true only when every field matches.
     */
    public boolean validate() {
        boolean allValid = true;
        for (Rule rule : rules) {
            View view = rule.activity.findViewById(rule.viewId);
            if (!(view instanceof TextView)) {
                throw new IllegalStateException("No text field with id " + rule.viewId
                        + " in " + rule.activity.getClass().getName());
            }
            TextView field = (TextView) view;
            CharSequence text = field.getText();
            boolean valid = rule.pattern.matcher(text == null ? "" : text).matches();
            if (valid) {
                field.setError(null);
            } else {
                field.setError(rule.activity.getString(rule.errMsgResId));
                allValid = false;
            }
        }
        return allValid;
    }
}
