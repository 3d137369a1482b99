/*
 * Declares the Wi-Fi version screen's binding type. It exposes the action button and the app bar
 * as public final fields fixed by the constructor, and holds a bindable WifiVersionVm that is set
 * through an abstract setter and read back through getViewModel.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.garvador.mesmart.uc.widget.AppBarView;
import com.garvador.mesmart.ui.device.update.WifiVersionVm;

public abstract class ActivityWifiVersionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppBarView appBar;

  @Bindable
  protected WifiVersionVm mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots an
   * implementation may register.
   */
  protected ActivityWifiVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.appBar = appBar;
  }

  public abstract void setViewModel(@Nullable WifiVersionVm viewModel);
  public WifiVersionVm getViewModel() { return mViewModel; }
}
