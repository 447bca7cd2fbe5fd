/*
 * Binds the views of the activity_register_step_owner layout, whose root is a ConstraintLayout: a
 * submit button, an included header bar, a RecyclerView and a plain view. inflate creates the tree
 * detached, optionally adds it to a parent, and calls bind. bind looks up the four ids in order
 * and throws NullPointerException naming the first one that is missing.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import org.brarivio.happyvalley.R;

public final class ProjectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final IncludeBarBinding titleBar;

  @NonNull
  public final RecyclerView houseRecycler;

  @NonNull
  public final View singleHouseTip;

  /**
   * Parameter names differ from the fields: actionButton becomes confirmButton, includedPanel
   * titleBar, listView houseRecycler and refreshView singleHouseTip.
   */
  private ProjectListBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull IncludeBarBinding includedPanel, @NonNull RecyclerView listView,
      @NonNull View refreshView) {
    this.rootView = rootView;
    this.confirmButton = actionButton;
    this.titleBar = includedPanel;
    this.houseRecycler = listView;
    this.singleHouseTip = refreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the new root instead of the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_register_step_owner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A break leaves the block with id set to the failing lookup, which is used in the exception
    // message.
    missingId: {
      id = R.id.buttonSubmit;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.headerBar;
      View includedPanel = rootView.findViewById(id);
      if (includedPanel == null) {
        break missingId;
      }
      // The header include is wrapped by IncludeBarBinding.bind, which checks the include's own
      // children.
      IncludeBarBinding binding_includedPanel = IncludeBarBinding.bind(includedPanel);

      id = R.id.houseListRecyclerView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.marginBlock;
      View refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ProjectListBinding((ConstraintLayout) rootView, actionButton, binding_includedPanel,
          listView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
