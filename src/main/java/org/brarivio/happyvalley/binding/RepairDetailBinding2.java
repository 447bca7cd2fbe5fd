/*
 * Declares the views and inflation entry points for the fragment_repair_detail data binding,
 * leaving setViewModel to a concrete subclass. The constructor receives every mapped view, passes
 * the root and local field count to ViewDataBinding, and copies the views it exposes into public
 * final fields. Callers inflate through the two inflate overloads. These supply the library's
 * default binding component and pass through the deprecated component-taking methods into
 * ViewDataBinding.inflateInternal.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.bl.BubbleLayout;
import com.example.skuo.yuezhan.module.feedback.repair.viewmodel.RepairDetailViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.brarivio.happyvalley.R;

/**
 * 报修详情
 */
public abstract class RepairDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageAttachment;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imageExtra;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final ImageView imageThumb;

  @Bindable
  protected RepairDetailViewModel viewModel;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final RecyclerView recyclerImages;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  /**
   * A CustomTitleBar, separate from the BubbleLayout titleBar argument the constructor receives.
   */
  @NonNull
  public final CustomTitleBar titleBar2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  /**
   * Parameters arrive in the order the subclass supplies them; footerTextView is stored as
   * footerText.
   */
  protected RepairDetailBinding2(Object bindingComponent, View root, int localFieldCount,
      ImageView imageBack, TextView titleText, TextView subtitleText,
      BubbleLayout titleBar,
      Button actionButton, ImageView imageAvatar, ImageView imageArrow,
      TextView statusText, ConstraintLayout cardLayout, ConstraintLayout topLayout,
      View view1,
      ImageView imageStatus, TextView dateText, TextView priceText,
      CustomTitleBar titleBar2,
      ImageView imgAttachOne, ImageView imgAttachTwo,
      SmartRefreshLayout refreshLayout, ImageView imageCover, TextView nameText,
      TextView timeText,
      ImageView imagePhoto, ImageView imageAttachment, ImageView imageExtra,
      RecyclerView recyclerImages, TextView contentText,
      ImageView imageThumb, TextView tvExtra, TextView replyText, TextView addressText,
      TextView phoneText,
      TextView remarkText, TextView typeText, TextView footerTextView, TextView textView) {
    // ViewDataBinding's constructor must run first. It records the root and sizes its local field
    // observer table from localFieldCount.
    super(bindingComponent, root, localFieldCount);
    this.imageBack = imageBack;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.imageAvatar = imageAvatar;
    this.imageArrow = imageArrow;
    this.statusText = statusText;
    this.imageStatus = imageStatus;
    this.dateText = dateText;
    this.priceText = priceText;
    this.titleBar2 = titleBar2;
    this.refreshLayout = refreshLayout;
    this.imageCover = imageCover;
    this.nameText = nameText;
    this.timeText = timeText;
    this.imagePhoto = imagePhoto;
    this.imageAttachment = imageAttachment;
    this.imageExtra = imageExtra;
    this.recyclerImages = recyclerImages;
    this.contentText = contentText;
    this.imageThumb = imageThumb;
    this.replyText = replyText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.remarkText = remarkText;
    this.typeText = typeText;
    this.footerText = footerTextView;
  }

  @NonNull
  @Deprecated
  public static RepairDetailBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets inflateInternal inflate the layout and return the binding class
    // the data binding library maps to fragment_repair_detail.
    return inflateInternal(inflater, R.layout.fragment_repair_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RepairDetailBinding2 inflateWithoutParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root gets no layout parameters from a container and is not attached.
    return inflateInternal(inflater, R.layout.fragment_repair_detail, null, false, component);
  }

  @NonNull
  public static RepairDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent, so any default binding component set for the app
    // applies to these views.
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RepairDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but without a parent; the caller attaches the root itself.
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so callers holding this type can set the model without knowing the concrete binding
   * class.
   */
  public abstract void setViewModel(@Nullable RepairDetailViewModel viewModel);
}
