/*
 * Base binding for the profile detail screen that stores an AvatarVm and a ProfileDetailVm as
 * bindable fields; the getters return the stored references and the setters are left to a
 * subclass, which in this document also marks dirty bits and requests a rebind.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.main.AvatarVm;
import com.garvador.mesmart.ui.profile.ProfileDetailVm;

public abstract class ActivityProfileDetailBinding extends ViewDataBinding {
  @Bindable
  protected AvatarVm avatarVm;

  @Bindable
  protected ProfileDetailVm profileDetailVm;

  protected ActivityProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAvatarVm(@Nullable AvatarVm avatarVm);
  public AvatarVm getAvatarVm() { return avatarVm; }

  public abstract void setProfileDetailVm(@Nullable ProfileDetailVm profileDetailVm);
  public ProfileDetailVm getProfileDetailVm() { return profileDetailVm; }
}
