package com.eldafen.locafm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eldafen.locafm.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The type Activity main binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of activity_main. bind casts the view it is given, so a root that is not a
   * ConstraintLayout throws ClassCastException, but only after every child lookup has succeeded.
   */
  private final ConstraintLayout rootView;

  /**
   * The App bar layout.
   */
  public final AppBarLayout appBarLayout;
  /**
   * The Btn play.
   */
  public final Button btnPlay;
  /**
   * The Guideline 2.
   */
  public final Guideline guideline2;
  /**
   * The Progress bar.
   */
  public final ProgressBar progressBar;
  /**
   * The Seek bar.
   */
  public final SeekBar seekBar;
  /**
   * The Sonando txt.
   */
  public final TextView sonandoTxt;
  /**
   * The Tabs.
   */
  public final TabLayout tabs;
  /**
   * The Tiempo actual txt.
   */
  public final TextView tiempoActualTXT;
  /**
   * The Title.
   */
  public final TextView title;
  /**
   * The Total duracion txt.
   */
  public final TextView totalDuracionTXT;
  /**
   * The View pager.
   */
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null. No field here is ever null.
   */
  private ActivityMainBinding(final ConstraintLayout rootView, final AppBarLayout appBarLayout,
          final Button btnPlay, final Guideline guideline2,
          final ProgressBar progressBar, final SeekBar seekBar, final TextView sonandoTxt,
          final TabLayout tabs, final TextView tiempoActualTXT, final TextView title,
          final TextView totalDuracionTXT, final ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPlay = btnPlay;
    this.guideline2 = guideline2;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.sonandoTxt = sonandoTxt;
    this.tabs = tabs;
    this.tiempoActualTXT = tiempoActualTXT;
    this.title = title;
    this.totalDuracionTXT = totalDuracionTXT;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity main binding.
   *
   * @param inflater the inflater
   *
   * @return the activity main binding
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity main binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the activity main binding
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater,
          @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always inflates with attach false, so the view returned is the layout root, never the
    // parent. The parent only supplies layout params, and attaching is done by hand below.
    final View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity main binding.
   *
   * @param rootView the root view
   *
   * @return the activity main binding
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Views are looked up in a fixed order. The first one not found breaks out of this block with
    // id still set to it, so only that view is reported.
    missingId: {
      id = R.id.appBarLayout;
      final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      final Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.guideline2;
      final Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      final SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sonandoTxt;
      final TextView sonandoTxt = ViewBindings.findChildViewById(rootView, id);
      if (sonandoTxt == null) {
        break missingId;
      }

      id = R.id.tabs;
      final TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tiempoActualTXT;
      final TextView tiempoActualTXT = ViewBindings.findChildViewById(rootView, id);
      if (tiempoActualTXT == null) {
        break missingId;
      }

      // This id comes from androidx.media.R, not the app's R, so the view in the layout must carry
      // that id.
      id = androidx.media.R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalDuracionTXT;
      final TextView totalDuracionTXT = ViewBindings.findChildViewById(rootView, id);
      if (totalDuracionTXT == null) {
        break missingId;
      }

      id = R.id.view_pager;
      final ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, appBarLayout, btnPlay,
          guideline2, progressBar, seekBar, sonandoTxt, tabs, tiempoActualTXT, title,
          totalDuracionTXT, viewPager);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.eldafen.locafm:id/btnPlay" when btnPlay is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
