/*
 * Stand-in for the PinEntryView of the pinentry library (me.philio:pinentry), which is not served
 * here. Written for this app: the OTP field of otp_verify_activity. Only what the app uses: the two
 * inflation constructors and the EditText it is (the code is read with getText().toString()).
 * It takes digits only, at most OTP_LENGTH of them.
 */
package me.philio.pinentry;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

public class PinEntryView extends EditText {

    /** Digits of the one-time password that the backend sends. */
    private static final int OTP_LENGTH = 4;

    public PinEntryView(Context context) {
        this(context, null);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSingleLine(true);
        // The library takes its digit count from a layout attribute. This stub ignores attrs and
        // keeps OTP_LENGTH.
        setFilters(new InputFilter[] {DIGITS_ONLY, new InputFilter.LengthFilter(OTP_LENGTH)});
    }

    /** Drops every character of the incoming text that is not an ASCII digit. */
    private static final InputFilter DIGITS_ONLY = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                int dstart, int dend) {
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                boolean digit = c >= '0' && c <= '9';
                if (!digit && kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                } else if (digit && kept != null) {
                    kept.append(c);
                }
            }
            return kept; // null keeps the source as it is
        }
    };
}
