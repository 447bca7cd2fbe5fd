package com.brarivio.intelligentcontrol;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.brarivio.intelligentcontrol.activity.ICFragmentActivity;
import com.brarivio.intelligentcontrol.activity.ICMineActivity;
import com.brarivio.intelligentcontrol.device.DeviceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brarivio.intelligentcontrol.SmartHomeTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: choose the house in the house dialog of the home screen; the "mine" button opens "mine". */
@RunWith(RobolectricTestRunner.class)
public class ChooseHouseTest {

    @After
    public void tearDown() {
        finish();
    }

    /** IC.checkHouse, as the main screen calls it before it opens the smart-home part. */
    private static boolean checkHouse() {
        Boolean[] supported = new Boolean[1];
        IC.getInstance().checkHouse(new IC.HouseCheckCallback() {
            @Override
            public void onSuccess() {
                supported[0] = true;
            }

            @Override
            public void onFailure() {
                supported[0] = false;
            }
        });
        await(() -> supported[0] != null);
        return supported[0];
    }

    @Test
    public void switchesFromAHouseWithoutSmartControlToOneWith() {
        start();
        // 20001 has no smart control: the screen stays empty until a house is chosen
        enter(OWNER, OWNER_PASSWORD_MD5, 20001);
        // the check the main screen makes before it opens the smart-home part
        assertFalse(checkHouse());
        ICFragmentActivity home = launch(ICFragmentActivity.class, null);
        View screen = home.getWindow().getDecorView();
        idle(1000);

        tap(screen.findViewById(R.id.ic_select_house));
        RecyclerView houses = (RecyclerView) dialogView(R.id.l_add_house_type);
        await(() -> houses.getChildCount() == 2);
        tap(findText(houses, "阳光城1栋1单元101"));

        assertEquals(10001, SPUtils.getInstance().getInt("HOUSE_ID"));
        await(() -> DeviceManager.getInstance().getCategoryIds() != null && findText(screen, "客厅") != null);
        assertNotNull(findText(screen, "阳光城1栋1单元101"));
        assertTrue(checkHouse());

        tap(screen.findViewById(R.id.iv_right));
        assertEquals(ICMineActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
