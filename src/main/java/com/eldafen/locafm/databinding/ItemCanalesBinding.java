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
 * The type Item canales binding.
 */
public final class ItemCanalesBinding implements ViewBinding {
  /**
   * Root of item_canales. bind casts to MaterialCardView after both lookups, so any other root
   * type fails with ClassCastException.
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

  private ItemCanalesBinding(final MaterialCardView rootView, final TextView iconoCanal,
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
   * Inflate item canales binding.
   *
   * @param inflater the inflater
   *
   * @return the item canales binding
   */
  @NonNull
  public static ItemCanalesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item canales binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the item canales binding
   */
  @NonNull
  public static ItemCanalesBinding inflate(@NonNull final LayoutInflater inflater,
          @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach stays false so the card itself is returned. The parent, if any, only supplies layout
    // params.
    final View root = inflater.inflate(R.layout.item_canales, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item canales binding.
   *
   * @param rootView the root view
   *
   * @return the item canales binding
   */
  @NonNull
  public static ItemCanalesBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // iconoCanal is checked first, so when both views are missing only iconoCanal is named.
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

      return new ItemCanalesBinding((MaterialCardView) rootView, iconoCanal, nombreCanal);
    }
    // For example "com.eldafen.locafm:id/nombreCanal" when only that view is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
