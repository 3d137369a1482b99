/*
 * Declares the profile screen binding's public views (app bar, collapsing toolbar and toolbar) and
 * two bindable view models, ProfileVm and AvatarVm, each with a getter and an abstract setter. The
 * subclass passes the views in from its mapBindings array and tracks changes to both view models
 * in its own dirty flags.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garvador.mesmart.ui.main.AvatarVm;
import com.garvador.mesmart.ui.main.ProfileVm;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * mProfileVm and mAvatarVm are set separately; either may be null, in any order, and the
   * subclass marks a different bit for each.
   */
  @Bindable
  protected ProfileVm mProfileVm;

  @Bindable
  protected AvatarVm mAvatarVm;

  /**
   * The toolbar comes from slot 17 of the subclass's array, which mapBindings fills by id rather
   * than by binding tag.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the value, sets the ProfileVm bit and requests a rebind;
   * getProfileVm only returns the field.
   */
  public abstract void setProfileVm(@Nullable ProfileVm profileVm);
  public ProfileVm getProfileVm() { return mProfileVm; }

  public abstract void setAvatarVm(@Nullable AvatarVm avatarVm);
  public AvatarVm getAvatarVm() { return mAvatarVm; }
}
