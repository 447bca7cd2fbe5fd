/*
 * Binds the views of the online_payment layout. inflate creates the tree and hands its root to
 * bind, which finds two labels, a title bar, six section layouts, two value texts, an icon and a
 * footer text by id. Every found view is kept as a public final field, and the title bar is
 * wrapped in an IncludeBarBinding. If any one id cannot be found, no binding is built and bind
 * throws instead, so a returned object always has every field set.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brarivio.happyvalley.R;

public final class PaymentInfoBinding implements ViewBinding {
  /**
   * The same object as container, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child found by id: bind passes the cast root both here and as rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final IncludeBarBinding toolbar;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final LinearLayout sectionFive;

  @NonNull
  public final LinearLayout sectionSix;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView footerText;

  private PaymentInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull IncludeBarBinding toolbar, @NonNull LinearLayout sectionOne,
      @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
      @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull LinearLayout sectionFour,
      @NonNull LinearLayout sectionFive, @NonNull LinearLayout sectionSix, @NonNull ImageView icon,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.container = container;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.toolbar = toolbar;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.icon = icon;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here. Attaching is done by hand below, so bind is
    // always given the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.online_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.label1;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeBarBinding binding_toolbar = IncludeBarBinding.bind(toolbar);

      id = R.id.section1Layout;
      LinearLayout sectionOne = rootView.findViewById(id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.section2Layout;
      LinearLayout sectionTwo = rootView.findViewById(id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.section3Layout;
      LinearLayout sectionThree = rootView.findViewById(id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView valueOne = rootView.findViewById(id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView valueTwo = rootView.findViewById(id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.section4Layout;
      LinearLayout sectionFour = rootView.findViewById(id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.section5Layout;
      LinearLayout sectionFive = rootView.findViewById(id);
      if (sectionFive == null) {
        break missingId;
      }

      id = R.id.section6Layout;
      LinearLayout sectionSix = rootView.findViewById(id);
      if (sectionSix == null) {
        break missingId;
      }

      id = R.id.imgResult;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // The root fills both the rootView and container parameters. The thirteen looked-up views
      // follow in lookup order, which matches the constructor's parameter order.
      return new PaymentInfoBinding(container, container, firstLabel, secondLabel, binding_toolbar,
          sectionOne, sectionTwo, sectionThree, valueOne, valueTwo, sectionFour, sectionFive,
          sectionSix, icon, footerText);
    }
    // Reached only by a break, with id holding the first id whose lookup failed. For example, if
    // both labels are found but titleBar is not, the message names titleBar and no later lookup
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
