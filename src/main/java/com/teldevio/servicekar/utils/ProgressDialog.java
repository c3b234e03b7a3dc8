package com.teldevio.servicekar.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

/**
 * One shared, non-cancelable spinner dialog: showProgress replaces any one still showing,
 * hideProgress dismisses it (and does nothing when none shows).
 */
public final class ProgressDialog {

    private static final ProgressDialog INSTANCE = new ProgressDialog();

    private Dialog dialog;

    private ProgressDialog() {
    }

    public static ProgressDialog getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized with hideProgress so the dialog field is never swapped halfway through a show
     * or hide.
     */
    public synchronized void showProgress(Context context) {
        // Dismissed first, so at most one spinner exists even when showProgress is called twice in
        // a row.
        hideProgress();
        // A finishing activity has no window to attach to. Nothing is shown and no dialog is kept.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        Dialog shown = new Dialog(context);
        shown.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shown.setContentView(new ProgressBar(context));
        shown.setCancelable(false);
        if (shown.getWindow() != null) {
            shown.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        try {
            shown.show();
            // Stored only after show succeeds, so hideProgress never handles a dialog that never
            // appeared.
            dialog = shown;
        } catch (WindowManager.BadTokenException e) {
            // The context has no window to show it in (not an activity, or one already gone).
        }
    }

    public synchronized void hideProgress() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // Its activity's window is already gone.
            }
            // Cleared even when dismiss threw, so a dialog whose window is gone is not tried
            // again.
            dialog = null;
        }
    }
}
