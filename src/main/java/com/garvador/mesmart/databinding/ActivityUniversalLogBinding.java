/*
 * Declares what a universal log screen binding exposes: one content layout view and three nullable
 * view models, UniversalDeviceVm, UniversalVm and DeviceLogVm. A subclass implements each setter,
 * and each getter simply returns the stored field.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.uc.widget.ContentLayout;
import com.garvador.mesmart.ui.device.log.DeviceLogVm;
import com.garvador.mesmart.ui.device.log.UniversalDeviceVm;
import com.garvador.mesmart.ui.device.log.UniversalVm;

public abstract class ActivityUniversalLogBinding extends ViewDataBinding {
  @NonNull
  public final ContentLayout contentLayout;

  @Bindable
  protected UniversalDeviceVm mUniversalDeviceVm;

  @Bindable
  protected UniversalVm mUniversalVm;

  @Bindable
  protected DeviceLogVm mDeviceLogVm;

  /**
   * The content layout is the only view field. _localFieldCount goes to ViewDataBinding as the
   * number of observable slots a subclass may register.
   */
  protected ActivityUniversalLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  /**
   * Setters are abstract so the subclass can mark its own dirty bits and schedule a rebind.
   */
  public abstract void setUniversalDeviceVm(@Nullable UniversalDeviceVm universalDeviceVm);
  public UniversalDeviceVm getUniversalDeviceVm() { return mUniversalDeviceVm; }

  public abstract void setDeviceLogVm(@Nullable DeviceLogVm deviceLogVm);
  public DeviceLogVm getDeviceLogVm() { return mDeviceLogVm; }

  public abstract void setUniversalVm(@Nullable UniversalVm universalVm);
  public UniversalVm getUniversalVm() { return mUniversalVm; }
}
