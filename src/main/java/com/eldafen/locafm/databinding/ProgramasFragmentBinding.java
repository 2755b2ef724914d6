/*
 * Binds the programas_fragment layout, whose ConstraintLayout root is exposed both through getRoot
 * and as the constraintLayout field. Both inflate methods build the tree unattached, add it to the
 * parent only on request, and then call bind. Bind looks up four Guidelines, the RecyclerView and
 * the RotateLoading spinner, in that fixed order. The first child it cannot find ends the search,
 * and that child's resource name goes into a NullPointerException. When every child is found, bind
 * returns a binding whose final fields hold the views for the life of the object.
 */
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

public final class ProgramasFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guidelineHorizontalLoader;

  @NonNull
  public final Guideline guidelineHorizontalLoader2;

  @NonNull
  public final Guideline guidelineVerticalLoader;

  @NonNull
  public final Guideline guidelineVerticalLoader2;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RotateLoading rotateloadingSpinner;

  private ProgramasFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull Guideline guidelineHorizontalLoader, @NonNull Guideline guidelineHorizontalLoader2,
      @NonNull Guideline guidelineVerticalLoader, @NonNull Guideline guidelineVerticalLoader2,
      @NonNull RecyclerView recyclerview, @NonNull RotateLoading rotateloadingSpinner) {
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

  @NonNull
  public static ProgramasFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root from a parent, so
    // the layout attributes on the root tag are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the inflated root itself rather than the parent. That root
    // is what bind needs to receive.
    View root = inflater.inflate(R.layout.programas_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramasFragmentBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names the view in the exception below.
    int id;
    missingId: {
      // The root itself serves as the constraintLayout field, so it needs no lookup and can never
      // be reported as missing. A root that is not a ConstraintLayout fails this cast with a
      // ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      // The lookup order decides which id is reported when several are absent. For example, if
      // both guidelineVerticalLoader and recyclerview are missing, id still holds
      // guidelineVerticalLoader when the break happens.
      id = R.id.guidelineHorizontalLoader;
      Guideline guidelineHorizontalLoader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalLoader == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalLoader2;
      Guideline guidelineHorizontalLoader2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalLoader2 == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalLoader;
      Guideline guidelineVerticalLoader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalLoader == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalLoader2;
      Guideline guidelineVerticalLoader2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalLoader2 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rotateloadingSpinner;
      // findChildViewById is generic, so the caller's variable type sets the view class. A view
      // that has this id but is of another class fails the assignment with a ClassCastException.
      RotateLoading rotateloadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rotateloadingSpinner == null) {
        break missingId;
      }

      // The first two arguments are the same object, cast once and reused.
      return new ProgramasFragmentBinding((ConstraintLayout) rootView, constraintLayout,
          guidelineHorizontalLoader, guidelineHorizontalLoader2, guidelineVerticalLoader,
          guidelineVerticalLoader2, recyclerview, rotateloadingSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
