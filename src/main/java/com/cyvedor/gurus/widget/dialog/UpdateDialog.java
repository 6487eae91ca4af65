/*
 * Plain dialog in the default theme, with no content or behavior beyond Dialog's.
 */
package com.cyvedor.gurus.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class UpdateDialog extends Dialog {

    public UpdateDialog(@NonNull Context context) {
        super(context);

    }
}
