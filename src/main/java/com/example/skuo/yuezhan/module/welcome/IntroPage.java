/*
 * Hosts the intro slideshow. On creation it reads a boolean flag from private shared preferences.
 * Only when that flag is unset does it make the status bar translucent and pass two slide layouts
 * and two indicator drawables to the PageFrameLayout in its content. IntroSlideFragment sets the
 * flag when the last slide's skip button is pressed, so the slides are set up on each launch until
 * that happens.
 */
package com.example.skuo.yuezhan.module.welcome;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import org.brarivio.happyvalley.R;
import com.example.skuo.yuezhan.module.welcome.WhenPage.PageFrameLayout;
import com.example.skuo.yuezhan.util.PermissionsChecker;

public class IntroPage extends FragmentActivity {

    private PageFrameLayout pageFrame;
    String logTag = "IntroPage";
    Boolean introViewed;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result 1 closes this screen; any other pairing leaves it
        // open.
        if (requestCode == 100 && resultCode == 1)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro_page);
        Log.i("IntroPage", "onCreate: IntroPage");
        /**
         * Getting the Shared preference  for saving data
         */
        SharedPreferences prefs = this.getSharedPreferences("intro_shared_data", MODE_PRIVATE);
        /**
         * Whether the intro has already been viewed
         */
        introViewed = prefs.getBoolean("IntroViewed", false);
        Log.i(logTag, "onCreate: 是否第一次进入" + introViewed);
        // When the flag is already true, the frame is left without pages or indicators.
        if (!introViewed) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            pageFrame = (PageFrameLayout) findViewById(R.id.pagerFrame);

            int[] layout = new int[]{
                    R.layout.intro_slide1,
                    R.layout.intro_slide2
            };

            // The first drawable marks the current slide and the second marks every other slide.
            pageFrame.setupPages(layout, R.drawable.select_tab, R.drawable.unselect_tab);
        }
        PermissionsChecker permissionsChecker = new PermissionsChecker(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.i("tag", "onResume: ");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(logTag, "onStart: ");
    }
}
