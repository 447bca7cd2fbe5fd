/*
 * Builds the scan screen and checks that the first child of its root layout shows the hint telling
 * the user to put the QR code inside the frame.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void showsTheScanHint() {
        ScanActivity screen = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The hint is read as the first child of the page's root ViewGroup, so moving it in the
        // layout breaks these casts.
        View page = content.getChildAt(0);
        assertEquals("将二维码放入框内，即可自动扫描", ((TextView) ((ViewGroup) page).getChildAt(0)).getText().toString());
    }
}
