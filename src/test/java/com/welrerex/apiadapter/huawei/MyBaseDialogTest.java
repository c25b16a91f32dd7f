/*
 * Checks MyBaseDialog's two variants and its window size. The default notice shows the title 提示
 * with a visible link and closes when its dismiss view is clicked. The REALNAME variant swaps in
 * its own title and text and hides the link, and the shown window's width and height are fractions
 * of the screen that change with orientation.
 */
package com.welrerex.apiadapter.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MyBaseDialogTest extends AdapterTestBase {

    @Test
    public void noticeDialogShowsFromItsLayoutAndDismisses() {
        MyBaseDialog notice = new MyBaseDialog(activity);
        notice.showDialog();

        assertTrue(notice.dialog.isShowing());
        assertEquals("提示", notice.dialog_txt_title.getText().toString());
        assertEquals(View.VISIBLE, notice.dialog_link.getVisibility());
        notice.dismiss.performClick();
        assertFalse(notice.dialog.isShowing());
    }

    @Test
    public void realNameVariantReplacesTheText() {
        MyBaseDialog notice = new MyBaseDialog(activity, MyBaseDialog.REALNAME);

        assertEquals("友情提示", notice.dialog_txt_title.getText().toString());
        assertTrue(notice.dialog_txt_content.getText().toString().contains("实名认证"));
        assertEquals(View.GONE, notice.dialog_link.getVisibility());
    }

    @Test
    public void dialogSizeFollowsTheOrientation() {
        WindowManager.LayoutParams portrait = shownSize(activity);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Integer division comes first: a width of 1080 gives 1080 / 8 * 6 = 810, and a height of
        // 475 gives 47 * 3 = 141 rather than 142.
        assertEquals(metrics.widthPixels / 8 * 6, portrait.width);
        assertEquals(metrics.heightPixels / 10 * 3, portrait.height);

        // Only activities built after this qualifier change are landscape, so a new one is
        // created.
        RuntimeEnvironment.setQualifiers("+land");
        Activity landscape = Robolectric.buildActivity(Activity.class).setup().get();
        metrics = landscape.getResources().getDisplayMetrics();
        assertTrue(metrics.widthPixels > metrics.heightPixels);
        WindowManager.LayoutParams wide = shownSize(landscape);
        // Landscape uses 4/9 of the width and half the height, with the same truncation: a height
        // of 475 gives 79 * 3 = 237.
        assertEquals(metrics.widthPixels / 9 * 4, wide.width);
        assertEquals(metrics.heightPixels / 6 * 3, wide.height);
    }

    private static WindowManager.LayoutParams shownSize(Activity activity) {
        MyBaseDialog notice = new MyBaseDialog(activity);
        notice.showDialog();
        return notice.dialog.getWindow().getAttributes();
    }
}
