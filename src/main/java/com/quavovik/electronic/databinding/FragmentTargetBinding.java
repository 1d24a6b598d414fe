/*
 * Binds the views of the fragment_target layout to typed fields. These are two containers, a step
 * ruler and a weight ruler, seven text views and a nested navigation bar binding, so callers never
 * look up ids themselves. The two inflate overloads create the view tree and hand its root to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind resolves each
 * required view in a fixed order, and the first one it cannot find aborts with a
 * NullPointerException naming that id. A returned instance therefore has every final field set.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;
import com.quavovik.electronic.widget.RulerView;

public final class FragmentTargetBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot(). It is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child binding built from the included navigation bar view, not a view itself, so the
   * bar's own children are reached through it.
   */
  @NonNull
  public final NavBarLayoutBinding layoutNavbar;

  @NonNull
  public final ConstraintLayout llTargetStep;

  @NonNull
  public final ConstraintLayout llTargetWeight;

  @NonNull
  public final RulerView scaleViewStep;

  @NonNull
  public final RulerView scaleViewWeight;

  @NonNull
  public final FontTextView tvConsume;

  @NonNull
  public final FontTextView tvTargetStepTip;

  @NonNull
  public final FontTextView tvTargetStepUnit;

  @NonNull
  public final FontTextView tvTargetStepValue;

  @NonNull
  public final FontTextView tvTargetWeightTip;

  @NonNull
  public final FontTextView tvTargetWeightUnit;

  @NonNull
  public final FontTextView tvTargetWeightValue;

  /**
   * Only bind calls this, and only after every argument was found non-null.
   */
  private FragmentTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding layoutNavbar, @NonNull ConstraintLayout llTargetStep,
      @NonNull ConstraintLayout llTargetWeight, @NonNull RulerView scaleViewStep,
      @NonNull RulerView scaleViewWeight, @NonNull FontTextView tvConsume,
      @NonNull FontTextView tvTargetStepTip, @NonNull FontTextView tvTargetStepUnit,
      @NonNull FontTextView tvTargetStepValue, @NonNull FontTextView tvTargetWeightTip,
      @NonNull FontTextView tvTargetWeightUnit, @NonNull FontTextView tvTargetWeightValue) {
    this.rootView = rootView;
    this.layoutNavbar = layoutNavbar;
    this.llTargetStep = llTargetStep;
    this.llTargetWeight = llTargetWeight;
    this.scaleViewStep = scaleViewStep;
    this.scaleViewWeight = scaleViewWeight;
    this.tvConsume = tvConsume;
    this.tvTargetStepTip = tvTargetStepTip;
    this.tvTargetStepUnit = tvTargetStepUnit;
    this.tvTargetStepValue = tvTargetStepValue;
    this.tvTargetWeightTip = tvTargetWeightTip;
    this.tvTargetWeightUnit = tvTargetWeightUnit;
    this.tvTargetWeightValue = tvTargetWeightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container-specific layout params and is attached nowhere, so
   * the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach. Instead the root is added with addView afterwards, while
   * parent is still passed so the root's layout params suit that container. Passing attachToParent
   * true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, and a break on the first miss skips the return and jumps to the
   * exception code. For example, if tv_consume is absent, the five earlier lookups succeed and the
   * message names tv_consume. A view whose class differs from its field type fails with
   * ClassCastException at the assignment instead.
   */
  @NonNull
  public static FragmentTargetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_navbar;
      View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavbar == null) {
        break missingId;
      }
      // Only a null nav bar view is handled here, and anything thrown by NavBarLayoutBinding.bind
      // leaves this method uncaught.
      NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);

      id = R.id.ll_target_step;
      ConstraintLayout llTargetStep = ViewBindings.findChildViewById(rootView, id);
      if (llTargetStep == null) {
        break missingId;
      }

      id = R.id.ll_target_weight;
      ConstraintLayout llTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (llTargetWeight == null) {
        break missingId;
      }

      id = R.id.scale_view_step;
      RulerView scaleViewStep = ViewBindings.findChildViewById(rootView, id);
      if (scaleViewStep == null) {
        break missingId;
      }

      id = R.id.scale_view_weight;
      RulerView scaleViewWeight = ViewBindings.findChildViewById(rootView, id);
      if (scaleViewWeight == null) {
        break missingId;
      }

      id = R.id.tv_consume;
      FontTextView tvConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvConsume == null) {
        break missingId;
      }

      id = R.id.tv_target_step_tip;
      FontTextView tvTargetStepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetStepTip == null) {
        break missingId;
      }

      id = R.id.tv_target_step_unit;
      FontTextView tvTargetStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetStepUnit == null) {
        break missingId;
      }

      id = R.id.tv_target_step_value;
      FontTextView tvTargetStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetStepValue == null) {
        break missingId;
      }

      id = R.id.tv_target_weight_tip;
      FontTextView tvTargetWeightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWeightTip == null) {
        break missingId;
      }

      id = R.id.tv_target_weight_unit;
      FontTextView tvTargetWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_target_weight_value;
      FontTextView tvTargetWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWeightValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new FragmentTargetBinding((ConstraintLayout) rootView, binding_layoutNavbar,
          llTargetStep, llTargetWeight, scaleViewStep, scaleViewWeight, tvConsume, tvTargetStepTip,
          tvTargetStepUnit, tvTargetStepValue, tvTargetWeightTip, tvTargetWeightUnit,
          tvTargetWeightValue);
    }
    // Turns the id into its full name, for example "com.quavovik.electronic:id/tv_consume", so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, because the success path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
