/*
 * Drives the rating screen for a received order's goods. It opens the screen with the order's
 * goods read from the backend, fills in the first row and submits, then reads the comments and the
 * order status back through ShopAPI to confirm what was sent. The photo step goes through the
 * screen's private popup, read by reflection, and the gallery result is fed back by hand with a
 * small file in the cache directory.
 */
package com.example.skuo.yuezhan.module.market.goodsComment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.entity.shop.CommentListItem;
import com.example.skuo.yuezhan.module.Result.ResultActivity;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.RecyclerPageBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import testsupport.Drawn;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentAllGoodsActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        // Camera and storage are granted before any screen opens, so the photo flow reaches the
        // picker without stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The rating screen for the received order, with both goods drawn. */
    private static CommentAllGoodsActivity openOrder(ShopAPI shop) {
        // The goods extra is the order's own detail list from the backend, so the screen shows
        // exactly what the order holds.
        CommentAllGoodsActivity activity = Robolectric.buildActivity(CommentAllGoodsActivity.class, new Intent()
                .putExtra("orderCode", "SP2025120004")
                .putExtra("goods", shop.getOrderDetail("SP2025120004").blockingFirst().getData().getDetails()))
                .setup().get();
        RecyclerPageBinding page = TestBackend.binding(activity);
        // The wait needs both adapter items and at least one laid-out row, because the tests reach
        // into getChildAt(0), which is null until a row is drawn.
        TestBackend.await(() -> page.recyclerView.getAdapter().getItemCount() == 2 && Drawn.rows(page.recyclerView) > 0);
        return activity;
    }

    @Test
    public void theGoodsOfAReceivedOrderAreRatedWithAPhoto() throws Exception {
        ShopAPI shop = RetrofitFactory.createAppApi(ShopAPI.class);
        CommentAllGoodsActivity activity = openOrder(shop);
        RecyclerPageBinding page = TestBackend.binding(activity);

        // Each row shows the name of the goods it rates.
        assertEquals("农家散养鲜鸡蛋", OnScreen.shown((TextView) page.recyclerView.getChildAt(0).findViewById(R.id.goodsTitle)).getText().toString());

        // A picture is picked from the gallery.
        OnScreen.tap(page.recyclerView.getChildAt(0).findViewById(R.id.uploadButton));
        // The popup is a private field with no accessor, so reflection is how the test reaches its
        // gallery button.
        Field popup = CommentAllGoodsActivity.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        OnScreen.tap(((PopupWindow) popup.get(activity)).getContentView().findViewById(R.id.btnImagePicker));
        File picture = new File(activity.getCacheDir(), "gallery.jpg");
        // Three arbitrary bytes are enough, since the test only needs a file whose URI can be
        // returned as the picked image.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        RecyclerView photos = page.recyclerView.getChildAt(0).findViewById(R.id.uploadImages);
        // One drawn thumbnail shows the picked file was taken in before the review is submitted.
        TestBackend.await(() -> Drawn.rows(photos) == 1);

        OnScreen.type((EditText) page.recyclerView.getChildAt(0).findViewById(R.id.editTextContent), "很新鲜");
        OnScreen.tap(page.actionButton);
        // Finishing is the sign that the submission went through; the next screen started must
        // then be ResultActivity.
        TestBackend.await(() -> activity.isFinishing());
        assertEquals(ResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The first comment for goods 103 is read as the one just posted; its text and its single
        // image must match what was entered.
        CommentListItem comment = shop.getGoodsCommentList(103).blockingFirst().getData().get(0);
        assertEquals("很新鲜", comment.getContent());
        assertEquals(1, comment.getImage().size());
        assertEquals(5, (int) shop.getOrderDetail("SP2025120004").blockingFirst().getData().getOrderStatusType());
    }

    @Test
    public void aReviewTextClearedBeforeSubmittingIsNotSent() {
        ShopAPI shop = RetrofitFactory.createAppApi(ShopAPI.class);
        CommentAllGoodsActivity activity = openOrder(shop);
        RecyclerPageBinding page = TestBackend.binding(activity);

        OnScreen.type((EditText) page.recyclerView.getChildAt(0).findViewById(R.id.editTextContent), "很新鲜");
        // Typing an empty string over the earlier text must leave the review empty, so the
        // submitted content has to come from the field's latest state, not from the first text
        // typed.
        OnScreen.type((EditText) page.recyclerView.getChildAt(0).findViewById(R.id.editTextContent), "");
        OnScreen.tap(page.actionButton);
        TestBackend.await(() -> activity.isFinishing());

        assertEquals("", shop.getGoodsCommentList(103).blockingFirst().getData().get(0).getContent());
    }
}
