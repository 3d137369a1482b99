/*
 * Declares the Wi-Fi account screen's binding type. It has a bindable WifiAccountVm slot, an
 * abstract setter whose implementation schedules a refresh of the bound views, and a getter that
 * returns the current model.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.bind.WifiAccountVm;

public abstract class ActivityWifiAccountBinding extends ViewDataBinding {
  @Bindable
  protected WifiAccountVm mViewModel;

  protected ActivityWifiAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable WifiAccountVm viewModel);
  public WifiAccountVm getViewModel() { return mViewModel; }
}
