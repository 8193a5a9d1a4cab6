package com.zennora.material;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A modal dialog with a spinning progress bar, shown while a screen loads.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
