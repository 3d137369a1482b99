/*
 * Base binding for the password-forget screen, storing its bindable view model in mVm; a subclass
 * provides setVm, and getVm only returns that field.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.login.PasswordForgetVm;

public abstract class ActivityPasswordForgetBinding extends ViewDataBinding {
  @Bindable
  protected PasswordForgetVm mVm;

  protected ActivityPasswordForgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable PasswordForgetVm vm);
  public PasswordForgetVm getVm() { return mVm; }
}
