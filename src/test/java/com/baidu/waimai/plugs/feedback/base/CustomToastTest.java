/*
 * Checks which parts of the toast layout each CustomToast constructor shows: toast_content, which
 * holds the icon and any custom view, and toast_title, which holds the text.
 */
package com.baidu.waimai.plugs.feedback.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.waimai.plugs.feedback.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomToastTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Shows the toast and takes its view back from Robolectric's record of the latest toast, so
     * each call inspects the toast just built.
     */
    private View shown(CustomToast toast) {
        toast.show();
        return ShadowToast.getLatestToast().getView();
    }

    @Test
    public void showsTextOnlyIconAndTextOrCustomContent() {
        // Text only: the whole content row is hidden and only the title shows the text.
        View view = shown(new CustomToast(context, "发送成功"));
        assertEquals(View.GONE, view.findViewById(R.id.toast_content).getVisibility());
        assertEquals("发送成功", ((TextView) view.findViewById(R.id.toast_title)).getText().toString());

        // Icon and text: the row is visible with a drawable set, and the title is shown too.
        view = shown(new CustomToast(context, R.drawable.complain_clear, "已清除"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.toast_content).getVisibility());
        assertNotNull(((ImageView) view.findViewById(R.id.toast_icon)).getDrawable());
        assertEquals(View.VISIBLE, view.findViewById(R.id.toast_title).getVisibility());

        // Layout, icon and empty text: the inflated layout is expected as the second child (index
        // 1) of toast_content, the icon is hidden even though an icon id was given, and the empty
        // text leaves the title hidden.
        CustomToast custom = new CustomToast(context, R.layout.layout_photo_choose_list, R.drawable.complain_clear, "");
        view = shown(custom);
        LinearLayout content = view.findViewById(R.id.toast_content);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.toast_icon).getVisibility());
        assertSame(custom.getContentView(), content.getChildAt(1));
        assertEquals(View.GONE, view.findViewById(R.id.toast_title).getVisibility());
    }
}
