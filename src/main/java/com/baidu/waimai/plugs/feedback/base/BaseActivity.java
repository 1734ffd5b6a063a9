/*
 * Base activity that builds one non-cancelable loading dialog per instance in onCreate, reports
 * resume and pause to StatService, and offers a typed view lookup. The show and dismiss calls post
 * their work to a handler shared by every instance, so callers on other threads can use them. Both
 * check the dialog for null, so they do nothing before onCreate has run.
 */
package com.baidu.waimai.plugs.feedback.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.baidu.mobstat.StatService;

public class BaseActivity extends Activity {

    protected Dialog loadingDialog;

    /**
     * Static, so it is bound to the Looper of the thread that first loads this class, and every
     * instance posts to that same thread.
     */
    private static Handler loadingHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingDialog = CustomProgressDialog.createDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The cast goes to whatever type the caller assigns the result to, so a wrong type fails with
     * ClassCastException at the call site, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) super.findViewById(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    protected void tintStatusBar() {

    }

    protected void tintStatusBar(int colorId) {

    }

    public void showLoadingDialog() {
        loadingHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The isShowing check makes repeated calls harmless; any exception from show
                    // is printed and dropped rather than passed to the caller.
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void dismissLoadingDialog() {
        loadingHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
