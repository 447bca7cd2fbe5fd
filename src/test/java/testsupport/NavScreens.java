package testsupport;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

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

    /** Lets a frame lay the list out and taps its row where it takes taps, as a user on the default screen would. */
    public static void tapRow(RecyclerView list, int position) {
        Drawn.rows(list);
        OnScreen.tap(tappable(list.findViewHolderForAdapterPosition(position).itemView));
    }

    private static View tappable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An Intent carrying a small JPEG file, as the gallery answers a pick. */
    public static Intent pickedPicture(File dir) {
        File file = new File(dir, "picked.jpg");
        try {
            ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "jpg", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return new Intent().setData(Uri.fromFile(file));
    }
}
