/*
 * Exercises the elder-care screens with user-like taps and typing. It lists and deletes a
 * registered elder from the main page, and it fills the registration form for one or two people.
 * Pickers open as dialogs outside the activity's view tree, so helpers search the latest dialog
 * for the button with the confirm text and tap it. Results are checked on screen and by reading
 * the house's elder list straight through the API. That list already holds one elder at index 0
 * before any registration, so new people appear from index 1.
 */
package com.example.skuo.yuezhan.module.oldCare;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.example.skuo.yuezhan.APIServices.YanglaoAPI;
import com.example.skuo.yuezhan.entity.yanglao.YanglaoItem;
import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.module.oldCare.viewModel.OldCareFormViewModel;
import com.example.skuo.yuezhan.util.ResultEnum;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.ListWithEmptyBinding;
import org.brarivio.happyvalley.binding.OldCareFormBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.Drawn;
import testsupport.NavScreens;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldCareTest {

    /**
     * Built in setUp after sign-in, and used only to read the server's elder list.
     */
    private YanglaoAPI api;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        api = RetrofitFactory.createAppApi(YanglaoAPI.class);
    }

    /** Clicks the view showing the text (the pickers' "确定"). */
    private static boolean click(View view, String text) {
        // Depth-first search: a TextView whose text matches is tapped and ends the search.
        // Otherwise the children of a group are searched in order, and the first hit stops the
        // walk. The method returns false when nothing matches, and no tap happens.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            OnScreen.tap(view);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void submitPicker() {
        // Takes the most recently shown dialog, so it must be called right after the tap that
        // opens a picker. The result of click is ignored, so a missing button only shows up in a
        // later failed wait or assertion.
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.getWindow().getDecorView(), "确定");
    }

    @Test
    public void theTipPageLeadsToTheRegisteredEldersWhereOneIsDeleted() {
        OldCareMainActivity main = Robolectric.buildActivity(OldCareMainActivity.class).setup().get();
        // The title bar's right text leads to the registered-elder list. Idling the main looper
        // lets that navigation finish before the current screen's binding is read.
        OnScreen.tap(main.findViewById(R.id.tv_right_text));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListWithEmptyBinding list = TestBackend.binding(NavScreens.current(main));
        // One elder is registered before the deletion.
        TestBackend.await(() -> Drawn.rows(list.recyclerView) == 1);

        OnScreen.tap(list.tvDetail);
        OnScreen.tap(list.recyclerView.getChildAt(0).findViewById(R.id.old_delete));
        // The delete only takes effect once the dialog's confirm button is tapped.
        OnScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));

        // The empty view shows once the last row is gone, and the API read confirms that the
        // deletion reached the server and not just the screen.
        TestBackend.await(() -> list.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, api.yanglaoListAPI(10001).blockingFirst().getData().size());
    }

    /** Fills one person's part of the form as a user would. */
    private static void fill(View item, String name, String health) {
        // Fields are looked up inside the given item view, so the same ids serve each person's
        // block. Birth and home care each open a picker, which submitPicker confirms with the
        // value it already shows.
        OnScreen.type((EditText) item.findViewById(R.id.old_form_name), name);
        OnScreen.type((EditText) item.findViewById(R.id.old_form_relation), "母子");
        OnScreen.type((EditText) item.findViewById(R.id.old_form_health), health);
        OnScreen.tap(item.findViewById(R.id.old_form_birth));
        submitPicker();
        OnScreen.tap(item.findViewById(R.id.old_form_home_care));
        submitPicker();
    }

    @Test
    public void theFormRegistersTwoEldersForTheCurrentHouse() {
        OldCareFormActivity form = Robolectric.buildActivity(OldCareFormActivity.class).setup().get();
        OldCareFormBinding page = TestBackend.binding(form);
        // bottomLayout holds one block per person; the tap on contentLayout adds the block that
        // appears at index 1.
        fill(page.bottomLayout.getChildAt(0), "李秀英", "良好");
        OnScreen.tap(page.contentLayout);
        fill(page.bottomLayout.getChildAt(1), "王德明", "一般");
        OldCareFormViewModel model = new ViewModelProvider(form).get(OldCareFormViewModel.class);
        // Submit sends the view model's selected items, so the test waits until the second
        // person's health has reached them; that person is index 2, after the existing elder and
        // the first new one.
        TestBackend.await(() -> "一般".equals(model.getSelectedItems().getValue().get(2).getHealth()));

        OnScreen.tap(page.submitButton);

        TestBackend.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        // A successful submit opens the result screen with the elder-care type as its extra.
        assertEquals(ResultEnum.OLD_CARE, shadowOf(form).getNextStartedActivity().getSerializableExtra(ResultActivity.EXTRA_TYPE));
        List<YanglaoItem> elders = api.yanglaoListAPI(10001).blockingFirst().getData();
        assertEquals("李秀英", elders.get(1).getRealName());
        assertEquals("王德明", elders.get(2).getRealName());
        // The second person's home-care type arrives on the server as 1, the value the picker was
        // confirmed with.
        assertEquals(1, elders.get(2).getLinvingHomeType());
    }

    @Test
    public void aSubmitRefusedForTheMissingCareTypeRegistersThePersonOnceWhenSentAgain() throws InterruptedException {
        OldCareFormActivity form = Robolectric.buildActivity(OldCareFormActivity.class).setup().get();
        OldCareFormBinding page = TestBackend.binding(form);
        View item = page.bottomLayout.getChildAt(0);
        OnScreen.type((EditText) item.findViewById(R.id.old_form_name), "李秀英");
        OnScreen.type((EditText) item.findViewById(R.id.old_form_relation), "母子");
        OnScreen.type((EditText) item.findViewById(R.id.old_form_health), "良好");
        OnScreen.tap(item.findViewById(R.id.old_form_birth));
        submitPicker();
        OldCareFormViewModel model = new ViewModelProvider(form).get(OldCareFormViewModel.class);
        // Waits until the typed health value is in the model before the first submit, so the
        // refusal can only come from the missing home-care choice.
        TestBackend.await(() -> "良好".equals(model.getSelectedItems().getValue().get(1).getHealth()));
        OnScreen.tap(page.submitButton);
        TestBackend.await(() -> "请选择居家情况".equals(ShadowToast.getTextOfLatestToast()));

        OnScreen.tap(item.findViewById(R.id.old_form_home_care));
        submitPicker();
        // The submit button takes one tap per 300 ms.
        Thread.sleep(400);
        OnScreen.tap(page.submitButton);

        TestBackend.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        List<YanglaoItem> elders = api.yanglaoListAPI(10001).blockingFirst().getData();
        // Two elders, not three, prove that the refused submit stored nothing.
        assertEquals(2, elders.size());
        assertEquals("李秀英", elders.get(1).getRealName());
    }
}
