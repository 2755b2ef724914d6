package com.eldafen.locafm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldafen.locafm.R;
import com.eldafen.locafm.utils.AspectRatioImage;
import com.google.android.material.card.MaterialCardView;

/**
 * The type Item programas binding.
 */
public final class ItemProgramasBinding implements ViewBinding {
  /**
   * Root of item_programas. bind casts to MaterialCardView after the lookup, so another root type
   * throws ClassCastException.
   */
  private final MaterialCardView rootView;

  /**
   * The Programa cover.
   */
  public final AspectRatioImage programaCover;

  private ItemProgramasBinding(final MaterialCardView rootView,
          final AspectRatioImage programaCover) {
    this.rootView = rootView;
    this.programaCover = programaCover;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflate item programas binding.
   *
   * @param inflater the inflater
   *
   * @return the item programas binding
   */
  @NonNull
  public static ItemProgramasBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item programas binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the item programas binding
   */
  @NonNull
  public static ItemProgramasBinding inflate(@NonNull final LayoutInflater inflater,
          @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach stays false so the card itself is returned. The parent only supplies layout params.
    final View root = inflater.inflate(R.layout.item_programas, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item programas binding.
   *
   * @param rootView the root view
   *
   * @return the item programas binding
   */
  @NonNull
  public static ItemProgramasBinding bind(@NonNull final View rootView) {
    // With a single view there is nothing to track, so no labeled block is needed.
    final AspectRatioImage programaCover = ViewBindings.findChildViewById(rootView, R.id.programaCover);
    if (programaCover == null) {
      // For example "com.eldafen.locafm:id/programaCover" when the cover is absent.
      final String missingId = rootView.getResources().getResourceName(R.id.programaCover);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemProgramasBinding((MaterialCardView) rootView, programaCover);
  }
}
