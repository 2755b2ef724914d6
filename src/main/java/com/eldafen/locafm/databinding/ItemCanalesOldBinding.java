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
 * The type Item canales old binding.
 */
public final class ItemCanalesOldBinding implements ViewBinding {
  /**
   * Root of item_canales_old. The cast in bind happens after both lookups, so a root that is not a
   * MaterialCardView throws ClassCastException there.
   */
  private final MaterialCardView rootView;

  /**
   * The Icono canal.
   */
  public final TextView iconoCanal;
  /**
   * The Nombre canal.
   */
  public final TextView nombreCanal;

  private ItemCanalesOldBinding(final MaterialCardView rootView, final TextView iconoCanal,
          final TextView nombreCanal) {
    this.rootView = rootView;
    this.iconoCanal = iconoCanal;
    this.nombreCanal = nombreCanal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflate item canales old binding.
   *
   * @param inflater the inflater
   *
   * @return the item canales old binding
   */
  @NonNull
  public static ItemCanalesOldBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item canales old binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the item canales old binding
   */
  @NonNull
  public static ItemCanalesOldBinding inflate(@NonNull final LayoutInflater inflater,
          @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so the card is what is returned. The parent contributes only layout
    // params.
    final View root = inflater.inflate(R.layout.item_canales_old, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item canales old binding.
   *
   * @param rootView the root view
   *
   * @return the item canales old binding
   */
  @NonNull
  public static ItemCanalesOldBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Stops at the first missing view, iconoCanal before nombreCanal, leaving id set to it.
    missingId: {
      id = R.id.iconoCanal;
      final TextView iconoCanal = ViewBindings.findChildViewById(rootView, id);
      if (iconoCanal == null) {
        break missingId;
      }

      id = R.id.nombreCanal;
      final TextView nombreCanal = ViewBindings.findChildViewById(rootView, id);
      if (nombreCanal == null) {
        break missingId;
      }

      return new ItemCanalesOldBinding((MaterialCardView) rootView, iconoCanal, nombreCanal);
    }
    // The message carries the full resource name, for example
    // "com.eldafen.locafm:id/iconoCanal".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
