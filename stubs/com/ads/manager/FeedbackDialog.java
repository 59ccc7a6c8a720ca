package com.ads.manager;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the ads toolkit's feedback dialog: a plain dialog with the given title that shows
 * the address feedback goes to.
 */
public class FeedbackDialog extends Dialog {

    public FeedbackDialog(Context context, String email, String title) {
        super(context);
        setTitle(title);
        TextView text = new TextView(context);
        text.setPadding(32, 32, 32, 32);
        text.setText(email);
        setContentView(text);
    }
}
