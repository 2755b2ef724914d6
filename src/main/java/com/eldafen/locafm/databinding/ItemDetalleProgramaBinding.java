package com.eldafen.locafm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldafen.locafm.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The type Item detalle programa binding.
 */
public final class ItemDetalleProgramaBinding implements ViewBinding {
  /**
   * Root of item_detalle_programa. bind casts to MaterialCardView, so another root type throws
   * ClassCastException.
   */
  private final MaterialCardView rootView;

  /**
   * The Nombre canal.
   */
  public final TextView nombreCanal;

  private ItemDetalleProgramaBinding(final MaterialCardView rootView, final TextView nombreCanal) {
    this.rootView = rootView;
    this.nombreCanal = nombreCanal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflate item detalle programa binding.
   *
   * @param inflater the inflater
   *
   * @return the item detalle programa binding
   */
  @NonNull
  public static ItemDetalleProgramaBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item detalle programa binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the item detalle programa binding
   */
  @NonNull
  public static ItemDetalleProgramaBinding inflate(@NonNull final LayoutInflater inflater,
          @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is always false so the card is returned. The parent gives only layout params.
    final View root = inflater.inflate(R.layout.item_detalle_programa, parent, false);
    // Passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item detalle programa binding.
   *
   * @param rootView the root view
   *
   * @return the item detalle programa binding
   */
  @NonNull
  public static ItemDetalleProgramaBinding bind(@NonNull final View rootView) {
    // With only one view there is nothing to track, so the id is used directly with no labeled
    // block.
    final TextView nombreCanal = ViewBindings.findChildViewById(rootView, R.id.nombreCanal);
    if (nombreCanal == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.nombreCanal);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the lookup succeeds.
    return new ItemDetalleProgramaBinding((MaterialCardView) rootView, nombreCanal);
  }
}
