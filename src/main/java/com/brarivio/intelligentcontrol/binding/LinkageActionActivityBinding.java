/*
 * Binds the ic_activity_linkage_action layout, a ConstraintLayout root holding one RecyclerView
 * under id rcv. inflate creates the view tree and hands it to bind, which checks that the list
 * exists before wrapping it together with the root.
 */
package com.brarivio.intelligentcontrol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.R;
import androidx.viewbinding.ViewBinding;

public final class LinkageActionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actionList;

  private LinkageActionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actionList) {
    this.rootView = rootView;
    this.actionList = actionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageActionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkageActionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so a null parent works when attachToParent is false; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.ic_activity_linkage_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageActionActivityBinding bind(@NonNull View rootView) {
    // When the block is left early, missingId names the view that was not found.
    String missingId;
    // There is only one lookup, so a missing rcv is the single way to reach the throw, with a
    // message ending in rcv.
    missing: {
      missingId = "rcv";
      RecyclerView actionList = rootView.findViewById(R.id.rcv);
      if (actionList == null) {
        break missing;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws.
      return new LinkageActionActivityBinding((ConstraintLayout) rootView, actionList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
