/*
 * Builds the plain loading dialog: a title-less Dialog whose only content is an indeterminate
 * ProgressBar. Callers show and dismiss it themselves.
 */
package com.baidu.waimai.plugs.feedback.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中对话框
 */
public class CustomProgressDialog {

    public static Dialog createDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView adds content, or the
        // Dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        return dialog;
    }
}
