package com.veltatro.shoppingguide.ui.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * A dialog that asks the user to confirm, with a message, a positive and a negative button.
 */
public class ConfirmDialog {

    public static class ConfirmDialogBuilder {

        private final AlertDialog.Builder builder;

        public ConfirmDialogBuilder(Activity activity) {
            builder = new AlertDialog.Builder(activity);
        }

        public ConfirmDialogBuilder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public ConfirmDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public ConfirmDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Dialog create() {
            return builder.create();
        }
    }
}
