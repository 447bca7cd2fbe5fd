/*
 * Binds the ic_activity_linkage_more layout, a ConstraintLayout root holding a divider, two nested
 * views and a delete text. bind looks up each id in order. It wraps the views found under
 * linkage_name and linkage_open with LinkageNameBinding and LinkageEnableBinding, so their inner
 * views are checked too. The result exposes the two nested bindings and the delete text as fields.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivio.intelligentcontrol.R;
import androidx.viewbinding.ViewBinding;

public final class LinkageMoreActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the linkage_name view, giving access to its own fields such as
   * linkageNameText.
   */
  @NonNull
  public final LinkageNameBinding linkageNameItem;

  @NonNull
  public final LinkageEnableBinding linkageOpenItem;

  @NonNull
  public final TextView deleteLinkageText;

  private LinkageMoreActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View linkageDivider, @NonNull LinkageNameBinding linkageName,
      @NonNull LinkageEnableBinding linkageOpen, @NonNull TextView deleteLinkageText) {
    this.rootView = rootView;
    this.linkageNameItem = linkageName;
    this.linkageOpenItem = linkageOpen;
    this.deleteLinkageText = deleteLinkageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only provides layout params; the root is added below only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ic_activity_linkage_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageMoreActivityBinding bind(@NonNull View rootView) {
    // When the block is left early, missingId names the view that was not found.
    String missingId;
    missing: {
      missingId = "linkageDivider";
      View linkageDivider = rootView.findViewById(R.id.linkage_divider);
      if (linkageDivider == null) {
        break missing;
      }

      missingId = "linkageName";
      View linkageName = rootView.findViewById(R.id.linkage_name);
      if (linkageName == null) {
        break missing;
      }
      // Binding the nested view here means a missing id inside it makes LinkageNameBinding.bind
      // throw its own exception, naming that inner id, before tvDeleteLinkage is ever checked.
      LinkageNameBinding binding_linkageName = LinkageNameBinding.bind(linkageName);

      missingId = "linkageOpen";
      View linkageOpen = rootView.findViewById(R.id.linkage_open);
      if (linkageOpen == null) {
        break missing;
      }
      // The view found under linkage_open must be a LinearLayout, since LinkageEnableBinding.bind
      // casts its root to that type.
      LinkageEnableBinding binding_linkageOpen = LinkageEnableBinding.bind(linkageOpen);

      missingId = "tvDeleteLinkage";
      TextView deleteLinkageText = rootView.findViewById(R.id.tv_delete_linkage);
      if (deleteLinkageText == null) {
        break missing;
      }

      return new LinkageMoreActivityBinding((ConstraintLayout) rootView, linkageDivider,
          binding_linkageName, binding_linkageOpen, deleteLinkageText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
