package com.eldafen.locafm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldafen.locafm.R;
import com.eldafen.locafm.utils.AspectRatioImage;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The type Activity programa detalle binding.
 */
public final class ActivityProgramaDetalleBinding implements ViewBinding {
  /**
   * Root of activity_programa_detalle. bind casts to ConstraintLayout only after all lookups, so a
   * root of another type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * The Cerrar btn.
   */
  public final FloatingActionButton cerrarBtn;
  /**
   * The Frame layout.
   */
  public final FrameLayout frameLayout;
  /**
   * The Guia boton cerrar h.
   */
  public final Guideline guiaBotonCerrarH;
  /**
   * The Guia boton cerrar v.
   */
  public final Guideline guiaBotonCerrarV;
  /**
   * The Imagen programa.
   */
  public final AspectRatioImage imagenPrograma;

  /**
   * Reached only from bind once all five views are found, so none of these fields is null.
   */
  private ActivityProgramaDetalleBinding(final ConstraintLayout rootView,
          final FloatingActionButton cerrarBtn, final FrameLayout frameLayout,
          final Guideline guiaBotonCerrarH, final Guideline guiaBotonCerrarV,
          final AspectRatioImage imagenPrograma) {
    this.rootView = rootView;
    this.cerrarBtn = cerrarBtn;
    this.frameLayout = frameLayout;
    this.guiaBotonCerrarH = guiaBotonCerrarH;
    this.guiaBotonCerrarV = guiaBotonCerrarV;
    this.imagenPrograma = imagenPrograma;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity programa detalle binding.
   *
   * @param inflater the inflater
   *
   * @return the activity programa detalle binding
   */
  @NonNull
  public static ActivityProgramaDetalleBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity programa detalle binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the activity programa detalle binding
   */
  @NonNull
  public static ActivityProgramaDetalleBinding inflate(@NonNull final LayoutInflater inflater,
          @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is always false here, so the layout root is what gets returned. The parent only
    // supplies layout params, and addView below does any attaching.
    final View root = inflater.inflate(R.layout.activity_programa_detalle, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity programa detalle binding.
   *
   * @param rootView the root view
   *
   * @return the activity programa detalle binding
   */
  @NonNull
  public static ActivityProgramaDetalleBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first view not found, in the order listed. id then holds that view's id
    // for the message.
    missingId: {
      id = R.id.cerrarBtn;
      final FloatingActionButton cerrarBtn = ViewBindings.findChildViewById(rootView, id);
      if (cerrarBtn == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      final FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guiaBotonCerrarH;
      final Guideline guiaBotonCerrarH = ViewBindings.findChildViewById(rootView, id);
      if (guiaBotonCerrarH == null) {
        break missingId;
      }

      id = R.id.guiaBotonCerrarV;
      final Guideline guiaBotonCerrarV = ViewBindings.findChildViewById(rootView, id);
      if (guiaBotonCerrarV == null) {
        break missingId;
      }

      id = R.id.imagenPrograma;
      final AspectRatioImage imagenPrograma = ViewBindings.findChildViewById(rootView, id);
      if (imagenPrograma == null) {
        break missingId;
      }

      return new ActivityProgramaDetalleBinding((ConstraintLayout) rootView, cerrarBtn, frameLayout,
          guiaBotonCerrarH, guiaBotonCerrarV, imagenPrograma);
    }
    // A missing view is signalled as NullPointerException naming the resource, for example
    // "com.eldafen.locafm:id/cerrarBtn".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
