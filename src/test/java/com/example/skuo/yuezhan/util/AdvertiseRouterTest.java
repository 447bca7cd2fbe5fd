/*
 * Checks where each of the home page's three top banners leads, running against the test backend.
 * setUp signs in, builds MainActivity, takes its first fragment as the home page and waits until
 * the banner adapter holds three items. tapBanner binds a new holder at a position, clicks it and
 * returns the next started intent. Banner 0 is expected to open a web view at its address and
 * banner 1 a rich-text page with its content. Banner 2 starts nothing and only claims a coupon,
 * whose result shows as a toast.
 */
package com.example.skuo.yuezhan.util;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.module.Main.home.adapter.AdvertiseAdapter;
import com.example.skuo.yuezhan.module.richTextPage.RichTextPageAdvertiseActivity;
import com.example.skuo.yuezhan.module.webView.WebViewActivity;

import org.brarivio.happyvalley.binding.HomeLayoutBinding;
import org.brarivio.happyvalley.binding.WebViewBinding3;
import org.brarivio.happyvalley.binding.WebViewPageBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home banners of 阳光城: a web page, a rich-text advert, a coupon to claim. */
@RunWith(RobolectricTestRunner.class)
public class AdvertiseRouterTest {

    /**
     * The fragment whose private banner adapter banners() reads by reflection.
     */
    private Fragment homePage;
    private HomeLayoutBinding home;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before SignedIn.as, because signing in makes real calls to
        // it.
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home page is assumed to be fragment 0 of the activity's fragment manager.
        homePage = main.getSupportFragmentManager().getFragments().get(0);
        home = TestBackend.binding(homePage);
        // banners() is null until the fragment creates its adapter, so the null check comes first.
        // A count of three means the banner data has arrived.
        TestBackend.await(() -> banners() != null && banners().getItemCount() == 3);
    }

    private AdvertiseAdapter banners() {
        try {
            // getDeclaredField looks only at the fragment's own class and not its superclasses. A
            // missing field is rethrown as an AssertionError, so the test fails instead of
            // erroring.
            java.lang.reflect.Field field = homePage.getClass().getDeclaredField("bannerAdapter");
            field.setAccessible(true);
            return (AdvertiseAdapter) field.get(homePage);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Raw types let a holder of any concrete type be created and bound without naming the
     * adapter's holder class.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private Intent tapBanner(int position) {
        RecyclerView.Adapter adapter = banners();
        // View type 0 with bannerTop as the parent. The holder is never attached, and clicking it
        // runs whatever click handling bindViewHolder set up.
        RecyclerView.ViewHolder banner = adapter.createViewHolder(home.bannerTop, 0);
        adapter.bindViewHolder(banner, position);
        banner.itemView.performClick();
        // Returns and removes the next queued intent, or null when the tap started no activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aWebAdvertEndsAtTheWebViewWithItsAddress() {
        Intent intent = tapBanner(0);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = ((WebViewBinding3) TestBackend.binding(page)).webView;
        // The web view page is built from the tapped intent, so this proves the address travelled
        // in that intent.
        assertEquals("https://www.example.com/service", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aRichTextAdvertShowsItsContent() {
        Intent intent = tapBanner(1);
        assertEquals(RichTextPageAdvertiseActivity.class.getName(), intent.getComponent().getClassName());

        RichTextPageAdvertiseActivity page = Robolectric.buildActivity(RichTextPageAdvertiseActivity.class, intent).setup().get();
        WebView web = ((WebViewPageBinding) TestBackend.binding(page)).webView;
        // The rich text is loaded after the page starts, so the test polls until
        // loadDataWithBaseURL has been called.
        TestBackend.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("请勿私拉电线"));
    }

    @Test
    public void aCouponAdvertClaimsItsCouponOnce() {
        // Null proves that claiming a coupon starts no screen.
        assertNull(tapBanner(2));
        TestBackend.await(() -> "领券成功".equals(ShadowToast.getTextOfLatestToast()));

        // A second tap on the same banner must be refused with the already-claimed message.
        tapBanner(2);
        TestBackend.await(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
    }
}
