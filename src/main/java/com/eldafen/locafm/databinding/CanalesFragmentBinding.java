package com.eldafen.locafm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldafen.locafm.R;
import com.victor.loading.rotate.RotateLoading;

/**
 * The type Canales fragment binding.
 */
public final class CanalesFragmentBinding implements ViewBinding {
  /**
   * Same object as the public constraintLayout field. Both come from the one cast of the root view
   * in bind.
   */
  private final ConstraintLayout rootView;

  /**
   * The Constraint layout.
   */
  public final ConstraintLayout constraintLayout;
  /**
   * The Guideline horizontal loader.
   */
  public final Guideline guidelineHorizontalLoader;
  /**
   * The Guideline horizontal loader 2.
   */
  public final Guideline guidelineHorizontalLoader2;
  /**
   * The Guideline vertical loader.
   */
  public final Guideline guidelineVerticalLoader;
  /**
   * The Guideline vertical loader 2.
   */
  public final Guideline guidelineVerticalLoader2;
  /**
   * The Recyclerview.
   */
  public final RecyclerView recyclerview;
  /**
   * The Rotateloading spinner.
   */
  public final RotateLoading rotateloadingSpinner;

  /**
   * Reached only from bind after all six child lookups succeed, so none of the fields is null.
   */
  private CanalesFragmentBinding(final ConstraintLayout rootView,
          final ConstraintLayout constraintLayout, final Guideline guidelineHorizontalLoader,
          final Guideline guidelineHorizontalLoader2, final Guideline guidelineVerticalLoader,
          final Guideline guidelineVerticalLoader2, final RecyclerView recyclerview,
          final RotateLoading rotateloadingSpinner) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.guidelineHorizontalLoader = guidelineHorizontalLoader;
    this.guidelineHorizontalLoader2 = guidelineHorizontalLoader2;
    this.guidelineVerticalLoader = guidelineVerticalLoader;
    this.guidelineVerticalLoader2 = guidelineVerticalLoader2;
    this.recyclerview = recyclerview;
    this.rotateloadingSpinner = rotateloadingSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate canales fragment binding.
   *
   * @param inflater the inflater
   *
   * @return the canales fragment binding
   */
  @NonNull
  public static CanalesFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate canales fragment binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the canales fragment binding
   */
  @NonNull
  public static CanalesFragmentBinding inflate(@NonNull final LayoutInflater inflater,
          @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is always false, so the returned view is the layout root. The parent is used only for
    // layout params.
    final View root = inflater.inflate(R.layout.canales_fragment, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind canales fragment binding.
   *
   * @param rootView the root view
   *
   * @return the canales fragment binding
   */
  @NonNull
  public static CanalesFragmentBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first child not found ends the block, and id names it. Later views are not checked.
    missingId: {
      // The root itself serves as constraintLayout, so it is never looked up and can never be
      // reported missing. This cast runs before any lookup, so a root of another type throws
      // ClassCastException at once.
      final ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.guidelineHorizontalLoader;
      final Guideline guidelineHorizontalLoader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalLoader == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalLoader2;
      final Guideline guidelineHorizontalLoader2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalLoader2 == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalLoader;
      final Guideline guidelineVerticalLoader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalLoader == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalLoader2;
      final Guideline guidelineVerticalLoader2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalLoader2 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      final RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rotateloadingSpinner;
      final RotateLoading rotateloadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rotateloadingSpinner == null) {
        break missingId;
      }

      // rootView and constraintLayout receive the same object.
      return new CanalesFragmentBinding((ConstraintLayout) rootView, constraintLayout,
          guidelineHorizontalLoader, guidelineHorizontalLoader2, guidelineVerticalLoader,
          guidelineVerticalLoader2, recyclerview, rotateloadingSpinner);
    }
    // Builds the message from the resource name, for example
    // "com.eldafen.locafm:id/recyclerview" when the list is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
