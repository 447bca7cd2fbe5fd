/*
 * Resolves the views of the personal center layout by id into final fields of a holder, one of
 * them a nested binding for an included bar. inflate creates the view tree and passes it to bind.
 * bind looks the ids up in a fixed order and returns a filled holder only when every one exists;
 * otherwise it throws with the name of the first id not found. Which view a field holds is set by
 * the id used for it in bind, for example avatarView from iv_wode_cover and submitButton from
 * tv_wode_quit.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.brarivio.happyvalley.R;

public final class MenuPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.about; bind requires it, so a built holder never has it null.
   */
  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Filled from R.id.checkUpdate.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  /**
   * Nested binding for the layout included under R.id.headerBar.
   */
  @NonNull
  public final IncludeBarBinding statusBar;

  @NonNull
  public final ImageView avatarView;

  /**
   * Filled from R.id.ll_familly_member.
   */
  @NonNull
  public final LinearLayout orderLayout;

  /**
   * Filled from R.id.ll_goodsOrder.
   */
  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * Filled from R.id.ll_myEcoupon.
   */
  @NonNull
  public final LinearLayout idCardLayout;

  /**
   * Filled from R.id.ll_orderList.
   */
  @NonNull
  public final LinearLayout addressLayout;

  /**
   * Filled from R.id.ll_shoppingCar.
   */
  @NonNull
  public final LinearLayout emailLayout;

  /**
   * Filled from R.id.ll_user_info.
   */
  @NonNull
  public final LinearLayout bankLayout;

  /**
   * Filled from R.id.protocol_private.
   */
  @NonNull
  public final LinearLayout signLayout;

  /**
   * Filled from R.id.protocol_user.
   */
  @NonNull
  public final LinearLayout logoutLayout;

  /**
   * Filled from R.id.tv_app_update.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Filled from R.id.tv_mine_phone.
   */
  @NonNull
  public final TextView idText;

  /**
   * Filled from R.id.tv_version.
   */
  @NonNull
  public final TextView phoneText;

  /**
   * Filled from R.id.tv_wode_nickname.
   */
  @NonNull
  public final TextView addressText;

  /**
   * Filled from R.id.tv_wode_quit.
   */
  @NonNull
  public final Button submitButton;

  private MenuPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout bodyLayout, @NonNull IncludeBarBinding statusBar,
      @NonNull ImageView avatarView, @NonNull LinearLayout orderLayout,
      @NonNull LinearLayout phoneLayout, @NonNull LinearLayout idCardLayout,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout emailLayout,
      @NonNull LinearLayout bankLayout, @NonNull LinearLayout signLayout,
      @NonNull LinearLayout logoutLayout, @NonNull TextView nameText, @NonNull TextView idText,
      @NonNull TextView phoneText, @NonNull TextView addressText, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.statusBar = statusBar;
    this.avatarView = avatarView;
    this.orderLayout = orderLayout;
    this.phoneLayout = phoneLayout;
    this.idCardLayout = idCardLayout;
    this.addressLayout = addressLayout;
    this.emailLayout = emailLayout;
    this.bankLayout = bankLayout;
    this.signLayout = signLayout;
    this.logoutLayout = logoutLayout;
    this.nameText = nameText;
    this.idText = idText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns an unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and addView runs below only on request; attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPanelBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so a missing view can be reported by name
    int id;
    // Every lookup assigns id before searching, so after a break id still names the view that was
    // missing.
    missingId: {
      id = R.id.about;
      LinearLayout headerLayout = (LinearLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.checkUpdate;
      LinearLayout bodyLayout = (LinearLayout) rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.headerBar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      // The found view is handed to IncludeBarBinding.bind, which builds the nested holder from
      // it.
      IncludeBarBinding binding_statusBar = IncludeBarBinding.bind(statusBar);

      id = R.id.iv_wode_cover;
      ImageView avatarView = (ImageView) rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ll_familly_member;
      LinearLayout orderLayout = (LinearLayout) rootView.findViewById(id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.ll_goodsOrder;
      LinearLayout phoneLayout = (LinearLayout) rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.ll_myEcoupon;
      LinearLayout idCardLayout = (LinearLayout) rootView.findViewById(id);
      if (idCardLayout == null) {
        break missingId;
      }

      id = R.id.ll_orderList;
      LinearLayout addressLayout = (LinearLayout) rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.ll_shoppingCar;
      LinearLayout emailLayout = (LinearLayout) rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout bankLayout = (LinearLayout) rootView.findViewById(id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.protocol_private;
      LinearLayout signLayout = (LinearLayout) rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.protocol_user;
      LinearLayout logoutLayout = (LinearLayout) rootView.findViewById(id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_update;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_mine_phone;
      TextView idText = (TextView) rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView phoneText = (TextView) rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_wode_nickname;
      TextView addressText = (TextView) rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_wode_quit;
      Button submitButton = (Button) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id, so it cannot trigger the missing-view path.
      return new MenuPanelBinding((LinearLayout) rootView, headerLayout, bodyLayout,
          binding_statusBar, avatarView, orderLayout, phoneLayout, idCardLayout, addressLayout,
          emailLayout, bankLayout, signLayout, logoutLayout, nameText, idText, phoneText,
          addressText, submitButton);
    }
    // Reached only after a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
