/*
 * Tests the visitor pass flow inside a navigation host: registering a visitor, viewing and sharing
 * the pass, opening the records, and how the submit button and the reason picker behave. setUp
 * builds the host and keeps its NavHostFragment. current() returns the fragment the host now
 * shows, so each step reads the screen again after navigation. find and withText search a view
 * tree depth-first, and they reach picker dialogs by walking the dialog window's decor view.
 */
package com.example.skuo.yuezhan.module.visitor;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.RefreshListBinding10;
import org.brarivio.happyvalley.binding.VisitorGenerateBinding;
import org.brarivio.happyvalley.binding.VisitorShareBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VisitorMainActivityTest {

    private VisitorMainActivity host;
    /**
     * The host's navigation fragment, kept so that tests can read and drive its NavController and
     * child fragments.
     */
    private NavHostFragment nav;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        host = Robolectric.buildActivity(VisitorMainActivity.class).setup().get();
        nav = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.activity_fragment_host_nav_host);
    }

    private Fragment current() {
        // The child fragment manager marks the shown destination as its primary navigation
        // fragment; this is null until one is set.
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View find(View view, Predicate<View> match) {
        // Checks the view itself before its children, so the first match in pre-order wins; null
        // when nothing in the tree matches.
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        // Text is trimmed before the comparison, so labels with surrounding spaces still match; a
        // null result makes the next tap or check fail.
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()));
    }

    private void pickFirstReason(VisitorGenerateBinding form) {
        // titleText opens the reason picker, and confirming it without scrolling keeps the entry
        // it first shows.
        OnScreen.tap(form.titleText);
        Dialog picker = ShadowDialog.getLatestDialog();
        OnScreen.tap(withText(picker.getWindow().getDecorView(), "确定"));
    }

    @Test
    public void registersAVisitorSharesThePassAndListsIt() {
        VisitorGenerateBinding form = TestBackend.binding(current());
        OnScreen.type(form.nameEdit, "王芳");
        OnScreen.tap(form.femaleButton);
        pickFirstReason(form);
        // With name, gender and reason given, submit is enabled.
        assertTrue(form.submitButton.isEnabled());
        OnScreen.tap(form.submitButton);
        // Waits first for the share destination, then for the share fragment to show the visitor's
        // line, since the pass loads after the navigation.
        TestBackend.await(() -> nav.getNavController().getCurrentDestination().getId() == R.id.visitorShareFragment);
        TestBackend.await(() -> current() instanceof VisitorShareFragment && withText(current().requireView(), "王芳女士") != null);
        OnScreen.shown(withText(current().requireView(), "阳光城 一组 1栋1单元 101"));
        VisitorShareBinding pass = TestBackend.binding(current());
        OnScreen.tap(pass.submitButton);
        // The share shows up only in the log under this tag; the logged text carries the pass page
        // path with id 1, and the share then ends with a failure toast here.
        assertTrue(ShadowLog.getLogsForTag("UMShareStandIn").get(0).msg.contains("/pages/openDoor/openDoor?id=1"));
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("分享失败"));

        // Back returns to the form, whose title-bar right text opens the visitor records.
        host.onBackPressed();
        TestBackend.await(() -> current() instanceof VisitorGenerateFragment && current().getView() != null);
        OnScreen.tap(((VisitorGenerateBinding) TestBackend.binding(current())).titleBar.findViewById(R.id.tv_right_text));
        TestBackend.await(() -> current() instanceof VisitorListFragment && current().getView() != null);
        RefreshListBinding10 list = TestBackend.binding(current());
        TestBackend.await(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list by hand makes the RecyclerView bind its first row, so
        // findViewHolderForAdapterPosition can return it.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1000, 2000);
        assertEquals("王芳", ((TextView) list.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.visitor_name)).getText().toString());
    }

    @Test
    public void submitOpensOnceNameAndReasonAreGivenInEitherOrder() {
        VisitorGenerateBinding form = TestBackend.binding(current());
        // Here the reason comes before the name, the opposite order to the first test.
        pickFirstReason(form);
        OnScreen.type(form.nameEdit, "王芳");
        assertTrue(form.submitButton.isEnabled());
        // Clearing the name disables submit again, so the button follows both fields whatever
        // order they are set in.
        OnScreen.type(form.nameEdit, "");
        assertFalse(form.submitButton.isEnabled());
    }

    @Test
    public void theReasonPickerListsEachReasonOnceAfterComingBackFromTheRecords() {
        // Going to the records and back rebuilds the form's view, and the picker must still list
        // five reasons rather than a list loaded twice.
        OnScreen.tap(((VisitorGenerateBinding) TestBackend.binding(current())).titleBar.findViewById(R.id.tv_right_text));
        TestBackend.await(() -> current() instanceof VisitorListFragment && current().getView() != null);
        host.onBackPressed();
        TestBackend.await(() -> current() instanceof VisitorGenerateFragment && current().getView() != null);
        OnScreen.tap(((VisitorGenerateBinding) TestBackend.binding(current())).titleText);
        // find stops at the first NumberPicker in the dialog's tree.
        NumberPicker reasons = (NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof NumberPicker);
        assertEquals(5, reasons.getDisplayedValues().length);
    }

    @Test
    public void sharingAPassThatFailedToLoadSharesNoLink() {
        Bundle unknown = new Bundle();
        unknown.putSerializable("id", 999);
        // Id 999 has no record in the backend, so loading the pass fails and a toast reports it.
        nav.getNavController().navigate(R.id.action_visitorGenerateFragment_to_visitorShareFragment, unknown);
        TestBackend.await(() -> current() instanceof VisitorShareFragment && current().getView() != null);
        TestBackend.await(() -> "访客记录不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        OnScreen.tap(((VisitorShareBinding) TestBackend.binding(current())).submitButton);
        // With no pass loaded, the share tap writes nothing under the share tag, so no link was
        // shared.
        assertTrue(ShadowLog.getLogsForTag("UMShareStandIn").isEmpty());
    }
}
