package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.to.aboomy.pager2banner.Banner;

/**
 * View binding for one layout. bind() looks up every required child up front, so each field holds
 * a view and can be used without null checks.
 */
public final class HouseDetailBinding4  implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final Banner bannerView;

    @NonNull
    public final TextView roomText;

    @NonNull
    public final TextView contactText;

    @NonNull
    public final LinearLayout detailContainer;

    @NonNull
    public final TextView districtText;

    @NonNull
    public final TextView floorText;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final LinearLayout tagContainer;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView orientationText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final RecyclerView recyclerView;

            @NonNull
            public final LinearLayout titleContainer;

            @NonNull
            public final TextView titleText;

        @NonNull
        public final TextView subtitleText;

        @NonNull
        public final RelativeLayout priceContainer;

            @NonNull
            public final TextView typeText;

            @NonNull
            public final WebView webView;

            @NonNull
            public final TextView statusText;

            @NonNull
            public final TextView priceText;

            @NonNull
            public final TextView areaText;

            @NonNull
            public final TextView agentText;

    /**
     * Receives every view bind() found, in the same order. Only some are kept in fields, but
     * bind() still requires all of them to exist.
     */
    private HouseDetailBinding4(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout actionLayout,
            @NonNull ImageView backView,
            @NonNull TextView titleText,
            @NonNull LinearLayout titleContainer,
            @NonNull TextView subtitleText,
            @NonNull ImageView backView2,
            @NonNull ImageView shareView,
            @NonNull ImageView coverImage,
            @NonNull Banner bannerView,
            @NonNull LinearLayout infoContainer,
            @NonNull LinearLayout detailContainer,
            @NonNull ScrollView rootScrollView,
            @NonNull WebView webView, @NonNull RelativeLayout priceContainer,
                               @NonNull LinearLayout tagContainer,
                               @NonNull ConstraintLayout actionLayout2,
                               @NonNull ImageView backView3,
                               @NonNull RelativeLayout headerLayout, @NonNull ImageView shareView2,
                               @NonNull TextView priceText, @NonNull TextView areaText,
                               @NonNull TextView roomText, @NonNull TextView floorText,
                               @NonNull TextView contactText, @NonNull TextView orientationText,
                               @NonNull TextView ageText, @NonNull TextView addressText, @NonNull TextView districtText,
                               @NonNull TextView typeText, @NonNull TextView statusText,
                               @NonNull RecyclerView recyclerView, @NonNull TextView contactText2,
                               @NonNull TextView phoneText, @NonNull TextView labelText,
                               @NonNull TextView actionText, @NonNull TextView agentText,
                               @NonNull TextView footerText, @NonNull TextView noteText) {
        this.root = rootView;
        this.actionText = actionText;
        this.addressText = addressText;
        this.ageText = ageText;
        this.bannerView = bannerView;
        this.roomText = roomText;
        this.contactText = contactText2;
        this.detailContainer = detailContainer;
        this.districtText = districtText;
        this.floorText = floorText;
        this.infoContainer = infoContainer;
        this.tagContainer = tagContainer;
        this.headerLayout = headerLayout;
        this.coverImage = coverImage;
        this.orientationText = orientationText;
        this.phoneText = phoneText;
        this.recyclerView = recyclerView;
        this.titleContainer = titleContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceContainer = priceContainer;
        this.typeText = typeText;
        this.webView = webView;
        this.statusText = statusText;
        this.priceText = priceText;
        this.areaText = areaText;
        this.agentText = agentText;
    }

    /**
     * Returns the view given to bind(). Callers add this view to a hierarchy or set it as content.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved. The caller must
     * attach getRoot() itself.
     */
    @NonNull
    public static HouseDetailBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseDetailBinding4 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params generated by the
        // parent. The add below is left under this method's control.
        View root = inflater.inflate(2131492917, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view that is already inflated. Throws ClassCastException if rootView is not a
     * RelativeLayout. Throws NullPointerException naming the resource if any required child is
     * absent.
     */
    @NonNull
    public static HouseDetailBinding4 bind(@NonNull View rootView) {
        // Holds the ID of the current lookup. When a lookup fails, this is the ID reported in the
        // exception.
        int id;
        // Any break leaves this block and falls through to the throw below. The return inside is
        // reached only when every lookup has succeeded.
        missingId: {
            // The root is cast before any lookup. A root of another type fails here with
            // ClassCastException and never reaches the missing-ID message.
            RelativeLayout actionLayout = (RelativeLayout) rootView;

            // id is set before each findViewById, so the first missing view in this lookup order
            // is the one named. Reordering these blocks changes which ID is reported when several
            // views are missing.
            id = 2131296577;
            ImageView backView = rootView.findViewById(2131296577);
            if (backView == null) {
                break missingId;
            }

            id = 2131296578;
            TextView titleText = rootView.findViewById(2131296578);
            if (titleText == null) {
                break missingId;
            }

            id = 2131296840;
            LinearLayout titleContainer = rootView.findViewById(2131296840);
            if (titleContainer == null) {
                break missingId;
            }

            id = 2131296841;
            TextView subtitleText = rootView.findViewById(2131296841);
            if (subtitleText == null) {
                break missingId;
            }

            // Views like this one that get no field must still exist. Removing one from the layout
            // makes bind() throw.
            id = 2131296857;
            ImageView backView2 = rootView.findViewById(2131296857);
            if (backView2 == null) {
                break missingId;
            }

            id = 2131296913;
            ImageView shareView = rootView.findViewById(2131296913);
            if (shareView == null) {
                break missingId;
            }

            id = 2131296970;
            ImageView coverImage = rootView.findViewById(2131296970);
            if (coverImage == null) {
                break missingId;
            }

            id = 2131296971;
            Banner bannerView = rootView.findViewById(2131296971);
            if (bannerView == null) {
                break missingId;
            }

            id = 2131297095;
            LinearLayout infoContainer = rootView.findViewById(2131297095);
            if (infoContainer == null) {
                break missingId;
            }

            id = 2131297096;
            LinearLayout detailContainer = rootView.findViewById(2131297096);
            if (detailContainer == null) {
                break missingId;
            }

            id = 2131297395;
            ScrollView rootScrollView = rootView.findViewById(2131297395);
            if (rootScrollView == null) {
                break missingId;
            }

            id = 2131297487;
            WebView webView = rootView.findViewById(2131297487);
            if (webView == null) {
                break missingId;
            }

            id = 2131297496;
            RelativeLayout priceContainer = rootView.findViewById(2131297496);
            if (priceContainer == null) {
                break missingId;
            }

            id = 2131297497;
            LinearLayout tagContainer = rootView.findViewById(2131297497);
            if (tagContainer == null) {
                break missingId;
            }

            id = 2131297573;
            ConstraintLayout actionLayout2 = rootView.findViewById(2131297573);
            if (actionLayout2 == null) {
                break missingId;
            }

            id = 2131297574;
            ImageView backView3 = rootView.findViewById(2131297574);
            if (backView3 == null) {
                break missingId;
            }

            id = 2131297575;
            RelativeLayout headerLayout = rootView.findViewById(2131297575);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131297576;
            ImageView shareView2 = rootView.findViewById(2131297576);
            if (shareView2 == null) {
                break missingId;
            }

            id = 2131297577;
            TextView priceText = rootView.findViewById(2131297577);
            if (priceText == null) {
                break missingId;
            }

            id = 2131297845;
            TextView areaText = rootView.findViewById(2131297845);
            if (areaText == null) {
                break missingId;
            }

            id = 2131297848;
            TextView roomText = rootView.findViewById(2131297848);
            if (roomText == null) {
                break missingId;
            }

            id = 2131297849;
            TextView floorText = rootView.findViewById(2131297849);
            if (floorText == null) {
                break missingId;
            }

            id = 2131297850;
            TextView contactText = rootView.findViewById(2131297850);
            if (contactText == null) {
                break missingId;
            }

            id = 2131297852;
            TextView orientationText = rootView.findViewById(2131297852);
            if (orientationText == null) {
                break missingId;
            }

            id = 2131297853;
            TextView ageText = rootView.findViewById(2131297853);
            if (ageText == null) {
                break missingId;
            }

            // addressText is looked up after ageText even though its ID is smaller. The reported
            // ID follows lookup order, not numeric order.
            id = 2131297851;
            TextView addressText = rootView.findViewById(2131297851);
            if (addressText == null) {
                break missingId;
            }

            id = 2131297854;
            TextView districtText = rootView.findViewById(2131297854);
            if (districtText == null) {
                break missingId;
            }

            id = 2131297855;
            TextView typeText = rootView.findViewById(2131297855);
            if (typeText == null) {
                break missingId;
            }

            id = 2131297856;
            TextView statusText = rootView.findViewById(2131297856);
            if (statusText == null) {
                break missingId;
            }

            id = 2131297861;
            RecyclerView recyclerView = rootView.findViewById(2131297861);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297972;
            TextView contactText2 = rootView.findViewById(2131297972);
            if (contactText2 == null) {
                break missingId;
            }

            id = 2131297973;
            TextView phoneText = rootView.findViewById(2131297973);
            if (phoneText == null) {
                break missingId;
            }

            id = 2131297974;
            TextView labelText = rootView.findViewById(2131297974);
            if (labelText == null) {
                break missingId;
            }

            id = 2131297979;
            TextView actionText = rootView.findViewById(2131297979);
            if (actionText == null) {
                break missingId;
            }

            id = 2131297980;
            TextView agentText = rootView.findViewById(2131297980);
            if (agentText == null) {
                break missingId;
            }

            id = 2131297981;
            TextView footerText = rootView.findViewById(2131297981);
            if (footerText == null) {
                break missingId;
            }

            id = 2131297982;
            TextView noteText = rootView.findViewById(2131297982);
            if (noteText == null) {
                break missingId;
            }

            // Views are passed by position. Many neighbouring parameters share a type, so swapping
            // two arguments of the same type still compiles but binds the wrong view.
            return new HouseDetailBinding4((RelativeLayout) rootView, actionLayout, backView, titleText,
                    titleContainer, subtitleText, backView2, shareView, coverImage, bannerView,
                    infoContainer, detailContainer, rootScrollView, webView, priceContainer,
                    tagContainer, actionLayout2, backView3, headerLayout, shareView2, priceText,
                    areaText, roomText, floorText, contactText, orientationText, ageText,
                    addressText, districtText, typeText, statusText, recyclerView, contactText2,
                    phoneText, labelText, actionText, agentText, footerText, noteText);
        }
        // Turns the failing ID into its resource name for the message. If the ID is unknown to
        // these resources, this call throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is raised at bind time, not on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
