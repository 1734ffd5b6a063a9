/*
 * Inflates one layout into a title-less Dialog that is built once in the constructor. showDialog
 * and disMissDialog show and hide that same Dialog, so it can be shown again after it is
 * dismissed.
 */
package com.baidu.waimai.plugs.feedback.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * Shows a layout in a dialog; subclasses find their views in mContentView.
 */
public class DialogView {

    protected View mContentView;

    private Dialog mDialog;

    public DialogView(Activity activity, int layoutId) {
        // With no parent given, the layout_ attributes on the layout's root view are ignored.
        mContentView = LayoutInflater.from(activity).inflate(layoutId, null);
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContentView);
    }

    public void showDialog() {
        mDialog.show();
    }

    public void disMissDialog() {
        mDialog.dismiss();
    }
}
