/*
 * View binding for the home screen layout, holding the root LinearLayout and sixteen child views
 * as final fields. inflate inflates R.layout.home_layout and hands the root to bind, which looks
 * up each required child by id in a fixed order and builds the instance only when all are found.
 * The first missing view aborts with a NullPointerException naming its resource id. Fields never
 * change after construction, and getRoot returns the same root that bind received.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.skuo.yuezhan.util.UPMarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.pager2banner.Banner;

import org.brarivio.happyvalley.R;

public final class HomeLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final UPMarqueeView noticeMarquee;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final RecyclerView volunteerList;

  @NonNull
  public final Banner bannerBottom;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView footerText;

  /**
   * The scroll view found by bind arrives as view but no field keeps it; every other argument is
   * stored as is.
   */
  private HomeLayoutBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout headerLayout, @NonNull Banner bannerTop, @NonNull ImageView closeIcon,
      @NonNull LinearLayout searchLayout, @NonNull ImageView menuIcon,
      @NonNull RelativeLayout titleLayout, @NonNull RecyclerView categoryList,
      @NonNull LinearLayout noticeLayout, @NonNull ImageView noticeIcon,
      @NonNull UPMarqueeView noticeMarquee, @NonNull RecyclerView activityList,
      @NonNull RecyclerView volunteerList, @NonNull NestedScrollView view,
      @NonNull Banner bannerBottom, @NonNull ImageView shareIcon, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.headerLayout = headerLayout;
    this.bannerTop = bannerTop;
    this.closeIcon = closeIcon;
    this.searchLayout = searchLayout;
    this.menuIcon = menuIcon;
    this.titleLayout = titleLayout;
    this.categoryList = categoryList;
    this.noticeLayout = noticeLayout;
    this.noticeIcon = noticeIcon;
    this.noticeMarquee = noticeMarquee;
    this.activityList = activityList;
    this.volunteerList = volunteerList;
    this.bannerBottom = bannerBottom;
    this.shareIcon = shareIcon;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is
    // always false here and done separately below.
    View root = inflater.inflate(R.layout.home_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  @NonNull
  public static HomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a null lookup breaks out with id still holding the failed id, skipping the
    // constructor call below.
    missingId: {
      id = R.id.home_refresh_layout;
      // findViewById searches the whole subtree, so views nested inside other layouts are still
      // found.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.banner_top;
      Banner bannerTop = rootView.findViewById(id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      ImageView noticeIcon = rootView.findViewById(id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.notice_marquee;
      UPMarqueeView noticeMarquee = rootView.findViewById(id);
      if (noticeMarquee == null) {
        break missingId;
      }

      id = R.id.activity_list;
      RecyclerView activityList = rootView.findViewById(id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.volunteer_list;
      RecyclerView volunteerList = rootView.findViewById(id);
      if (volunteerList == null) {
        break missingId;
      }

      // The scroll view must be present for bind to succeed even though the binding does not store
      // it.
      id = R.id.content_scroll;
      NestedScrollView contentScroll = rootView.findViewById(id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.banner_bottom;
      Banner bannerBottom = rootView.findViewById(id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new HomeLayoutBinding((LinearLayout) rootView, refreshLayout, headerLayout, bannerTop,
          closeIcon, searchLayout, menuIcon, titleLayout, categoryList, noticeLayout, noticeIcon,
          noticeMarquee, activityList, volunteerList, contentScroll, bannerBottom, shareIcon,
          footerText);
    }
    // Reached only after a break; for example, if footer_text is absent, id equals
    // R.id.footer_text and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
