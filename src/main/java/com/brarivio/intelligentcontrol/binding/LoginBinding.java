/*
 * Binds the login layout ic_activity_login, whose passwd and phoneNumber entries are included
 * layouts, each wrapped in its own EditViewBinding. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks up login_title, passwd and phoneNumber in that order and
 * throws, naming the first absent one.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarivio.intelligentcontrol.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditViewBinding passwd;

  @NonNull
  public final EditViewBinding phoneNumber;

  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loginTitle,
      @NonNull EditViewBinding passwd, @NonNull EditViewBinding phoneNumber) {
    this.rootView = rootView;
    this.passwd = passwd;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ic_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one leaves the block with its name set.
    String missingId;
    missingId: {
      missingId = "loginTitle";
      TextView loginTitle = rootView.findViewById(R.id.login_title);
      if (loginTitle == null) {
        break missingId;
      }

      missingId = "passwd";
      View passwd = rootView.findViewById(R.id.passwd);
      if (passwd == null) {
        break missingId;
      }
      // The included view is passed to EditViewBinding.bind, and the field keeps that nested
      // binding rather than the View, so its children are reached through passwd.
      EditViewBinding binding_passwd = EditViewBinding.bind(passwd);

      missingId = "phoneNumber";
      View phoneNumber = rootView.findViewById(R.id.phoneNumber);
      if (phoneNumber == null) {
        break missingId;
      }
      EditViewBinding binding_phoneNumber = EditViewBinding.bind(phoneNumber);

      return new LoginBinding((ConstraintLayout) rootView, loginTitle, binding_passwd,
          binding_phoneNumber);
    }
    // If only phoneNumber is absent, EditViewBinding.bind has already run for passwd before this
    // throws with phoneNumber.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
