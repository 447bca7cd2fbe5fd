package testsupport;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers for screens that are navigation-graph fragments, lists and picked pictures.
 */
public final class NavScreens {

    private NavScreens() {
    }

    /** The fragment the activity's NavHostFragment shows now. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T current(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        if (host == null) {
            throw new AssertionError("no navigation host in " + activity.getClass().getSimpleName());
        }
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Lays the list out (Robolectric draws nothing) and taps its row. */
    public static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** An Intent carrying a small JPEG file, as the gallery answers a pick. */
    public static Intent pickedPicture(File dir) {
        File file = new File(dir, "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return new Intent().setData(Uri.fromFile(file));
    }
}
