/*
 * Provides plain view binding, with no data variables, for activity_goods_detail. The static bind
 * method finds 37 child views by id in a fixed order and passes them, with the RelativeLayout
 * root, to a private constructor that keeps a subset as public final fields. If any lookup returns
 * null, bind throws instead of building a partial object, so every field of a returned instance is
 * non-null. The inflate overloads inflate the layout without attaching it, optionally add the root
 * to a parent, and then call bind.
 */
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
import org.brarivio.happyvalley.R;

/**
 * Holds direct references resolved once in bind, so callers never repeat findViewById for these
 * views.
 */
public final class HouseDetailBinding4  implements ViewBinding {
    /**
     * This is the inflated root itself; bind also casts the same view as the action layout, and
     * getRoot returns it.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Each public field is assigned exactly once in the constructor and is non-null for the life
     * of the binding, because bind never constructs an instance after a failed lookup.
     */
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
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * bind's null checks. The argument order follows bind's lookup order rather than the field
     * order.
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
        // Only references are copied here; no view is created, measured or changed.
        this.root = rootView;
        this.actionText = actionText;
        this.addressText = addressText;
        this.ageText = ageText;
        this.bannerView = bannerView;
        this.roomText = roomText;
        this.contactText = contactText;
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

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Typed as RelativeLayout instead of View, so callers can use layout-specific methods
        // without a cast.
        return root;
    }

    @NonNull
    public static HouseDetailBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_width and layout_height from the XML are not
        // resolved against any container until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseDetailBinding4 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false, even when a parent is given, lets the inflater build
        // layout params from that parent. It still returns the layout's own root rather than the
        // parent, which bind needs because it casts its argument to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
        // A true attachToParent requires a non-null parent: with null, addView throws
        // NullPointerException before any view is looked up.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so a missing view still throws even though the root is
        // already in the parent.
        return bind(root);
    }

    /**
     * Any view already inflated from activity_goods_detail can be passed, not only one produced by
     * inflate; the root must be a RelativeLayout.
     */
    @NonNull
    public static HouseDetailBinding4 bind(@NonNull View rootView) {
        // Before each lookup, id is set to the id being searched, so after a break it names
        // exactly the view that was missing.
        int id;
        // This labelled block is the jump target for every failure. A break skips the constructor
        // call and lands on the error path after the block, while a full pass returns from inside
        // it.
        missingId: {
            // Casts the root itself, so a root that is not a RelativeLayout fails here with
            // ClassCastException rather than with the missing-view message.
            RelativeLayout actionLayout = (RelativeLayout) rootView;

            id = R.id.comment_more_arrow;
            // findViewById searches the whole subtree, including rootView, so each required view
            // may sit at any depth.
            ImageView backView = rootView.findViewById(R.id.comment_more_arrow);
            if (backView == null) {
                break missingId;
            }

            // For example, if this lookup returns null, id is still R.id.comment_null, the break
            // skips the remaining 35 lookups, and the exception message ends with that id's
            // resource name.
            id = R.id.comment_null;
            TextView titleText = rootView.findViewById(R.id.comment_null);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.goods_coupon_get;
            LinearLayout titleContainer = rootView.findViewById(R.id.goods_coupon_get);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.goods_coupon_names;
            TextView subtitleText = rootView.findViewById(R.id.goods_coupon_names);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.guige_right_icon;
            ImageView backView2 = rootView.findViewById(R.id.guige_right_icon);
            if (backView2 == null) {
                break missingId;
            }

            id = R.id.imageView13;
            ImageView shareView = rootView.findViewById(R.id.imageView13);
            if (shareView == null) {
                break missingId;
            }

            id = R.id.iv_goodsDetail_comment_icon;
            ImageView coverImage = rootView.findViewById(R.id.iv_goodsDetail_comment_icon);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_goodsdetail_img;
            // The generic findViewById casts to the declared variable type. An id that exists on a
            // view of another class throws ClassCastException here instead of reaching the null
            // check.
            Banner bannerView = rootView.findViewById(R.id.iv_goodsdetail_img);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.ll_goodsDetail_bottomBar;
            LinearLayout infoContainer = rootView.findViewById(R.id.ll_goodsDetail_bottomBar);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.ll_goodsDetail_comment;
            LinearLayout detailContainer = rootView.findViewById(R.id.ll_goodsDetail_comment);
            if (detailContainer == null) {
                break missingId;
            }

            id = R.id.pullUpToLoadMore;
            // This lookup is required even though no field keeps the scroll view; if the view is
            // absent, binding still aborts.
            ScrollView rootScrollView = rootView.findViewById(R.id.pullUpToLoadMore);
            if (rootScrollView == null) {
                break missingId;
            }

            id = R.id.richText_goodsDetail;
            WebView webView = rootView.findViewById(R.id.richText_goodsDetail);
            if (webView == null) {
                break missingId;
            }

            id = R.id.rl_goodsdetail_comment;
            RelativeLayout priceContainer = rootView.findViewById(R.id.rl_goodsdetail_comment);
            if (priceContainer == null) {
                break missingId;
            }

            id = R.id.rl_goodsdetail_guige;
            LinearLayout tagContainer = rootView.findViewById(R.id.rl_goodsdetail_guige);
            if (tagContainer == null) {
                break missingId;
            }

            id = R.id.shopBlock;
            ConstraintLayout actionLayout2 = rootView.findViewById(R.id.shopBlock);
            if (actionLayout2 == null) {
                break missingId;
            }

            id = R.id.shopCover;
            ImageView backView3 = rootView.findViewById(R.id.shopCover);
            if (backView3 == null) {
                break missingId;
            }

            id = R.id.shopping_car;
            RelativeLayout headerLayout = rootView.findViewById(R.id.shopping_car);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.shopping_car_icon;
            ImageView shareView2 = rootView.findViewById(R.id.shopping_car_icon);
            if (shareView2 == null) {
                break missingId;
            }

            id = R.id.shopping_car_num;
            TextView priceText = rootView.findViewById(R.id.shopping_car_num);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_express_price;
            TextView areaText = rootView.findViewById(R.id.tv_express_price);
            if (areaText == null) {
                break missingId;
            }

            id = R.id.tv_goodsDetail_addToShoppingcar;
            TextView roomText = rootView.findViewById(R.id.tv_goodsDetail_addToShoppingcar);
            if (roomText == null) {
                break missingId;
            }

            id = R.id.tv_goodsDetail_buyNow;
            TextView floorText = rootView.findViewById(R.id.tv_goodsDetail_buyNow);
            if (floorText == null) {
                break missingId;
            }

            id = R.id.tv_goodsDetail_chanpinpingjia;
            TextView contactText = rootView.findViewById(R.id.tv_goodsDetail_chanpinpingjia);
            if (contactText == null) {
                break missingId;
            }

            id = R.id.tv_goodsDetail_comment_detail;
            TextView orientationText = rootView.findViewById(R.id.tv_goodsDetail_comment_detail);
            if (orientationText == null) {
                break missingId;
            }

            id = R.id.tv_goodsDetail_comment_name;
            TextView ageText = rootView.findViewById(R.id.tv_goodsDetail_comment_name);
            if (ageText == null) {
                break missingId;
            }

            id = R.id.tv_goodsDetail_commentSum;
            TextView addressText = rootView.findViewById(R.id.tv_goodsDetail_commentSum);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tv_goodsDetail_comment_time;
            TextView districtText = rootView.findViewById(R.id.tv_goodsDetail_comment_time);
            if (districtText == null) {
                break missingId;
            }

            id = R.id.tv_goodsDetail_name;
            TextView typeText = rootView.findViewById(R.id.tv_goodsDetail_name);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.tv_goodsDetail_price_bargin;
            TextView statusText = rootView.findViewById(R.id.tv_goodsDetail_price_bargin);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.tv_goods_service;
            RecyclerView recyclerView = rootView.findViewById(R.id.tv_goods_service);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_selected_guige_name;
            TextView contactText2 = rootView.findViewById(R.id.tv_selected_guige_name);
            if (contactText2 == null) {
                break missingId;
            }

            id = R.id.tv_selected_guige_num;
            TextView phoneText = rootView.findViewById(R.id.tv_selected_guige_num);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.tv_selected_guige_star;
            TextView labelText = rootView.findViewById(R.id.tv_selected_guige_star);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            TextView actionText = rootView.findViewById(R.id.tv_store_name);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.tv_store_number;
            TextView agentText = rootView.findViewById(R.id.tv_store_number);
            if (agentText == null) {
                break missingId;
            }

            id = R.id.tv_store_number_unit;
            TextView footerText = rootView.findViewById(R.id.tv_store_number_unit);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.tv_store_self;
            TextView noteText = rootView.findViewById(R.id.tv_store_self);
            if (noteText == null) {
                break missingId;
            }

            // The root is passed twice, once as the root and once as the cast actionLayout, so
            // both arguments refer to the same view object.
            return new HouseDetailBinding4((RelativeLayout) rootView, actionLayout, backView, titleText,
                    titleContainer, subtitleText, backView2, shareView, coverImage, bannerView,
                    infoContainer, detailContainer, rootScrollView, webView, priceContainer,
                    tagContainer, actionLayout2, backView3, headerLayout, shareView2, priceText,
                    areaText, roomText, floorText, contactText, orientationText, ageText,
                    addressText, districtText, typeText, statusText, recyclerView, contactText2,
                    phoneText, labelText, actionText, agentText, footerText, noteText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for a readable message, and it throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding object exists at this point, so a caller that catches the exception holds
        // nothing half-initialised.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
