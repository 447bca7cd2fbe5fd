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

import java.util.List;

import testsupport.Drawn;
import testsupport.NavScreens;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldCareTest {

    private YanglaoAPI api;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        api = RetrofitFactory.createAppApi(YanglaoAPI.class);
    }

    /** Clicks the view showing the text (the pickers' "确定"). */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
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
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.getWindow().getDecorView(), "确定");
    }

    @Test
    public void theTipPageLeadsToTheRegisteredEldersWhereOneIsDeleted() {
        OldCareMainActivity main = Robolectric.buildActivity(OldCareMainActivity.class).setup().get();
        main.findViewById(R.id.tv_right_text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListWithEmptyBinding list = TestBackend.binding(NavScreens.current(main));
        TestBackend.await(() -> Drawn.rows(list.recyclerView) == 1);

        list.tvDetail.performClick();
        list.recyclerView.getChildAt(0).findViewById(R.id.old_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        TestBackend.await(() -> list.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, api.yanglaoListAPI(10001).blockingFirst().getData().size());
    }

    @Test
    public void theFormRegistersAnElderForTheCurrentHouse() {
        OldCareFormActivity form = Robolectric.buildActivity(OldCareFormActivity.class).setup().get();
        OldCareFormBinding page = TestBackend.binding(form);
        View item = page.bottomLayout.getChildAt(0);
        ((EditText) item.findViewById(R.id.old_form_name)).setText("李秀英");
        ((EditText) item.findViewById(R.id.old_form_relation)).setText("母子");
        ((EditText) item.findViewById(R.id.old_form_health)).setText("良好");
        item.findViewById(R.id.old_form_birth).performClick();
        submitPicker();
        item.findViewById(R.id.old_form_home_care).performClick();
        submitPicker();
        OldCareFormViewModel model = new ViewModelProvider(form).get(OldCareFormViewModel.class);
        TestBackend.await(() -> "良好".equals(model.getSelectedItems().getValue().get(1).getHealth()));

        page.submitButton.performClick();

        TestBackend.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(ResultEnum.OLD_CARE, shadowOf(form).getNextStartedActivity().getSerializableExtra(ResultActivity.EXTRA_TYPE));
        List<YanglaoItem> elders = api.yanglaoListAPI(10001).blockingFirst().getData();
        assertEquals("李秀英", elders.get(1).getRealName());
        assertEquals(1, elders.get(1).getLinvingHomeType());
    }
}
