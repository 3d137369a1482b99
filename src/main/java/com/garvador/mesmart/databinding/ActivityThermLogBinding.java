/*
 * Declares what a therm log screen binding exposes: one content layout view and three nullable
 * view models (device, log and therm). A subclass implements each setter, and each getter simply
 * returns the stored field.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.uc.widget.ContentLayout;
import com.garvador.mesmart.ui.base.BaseDeviceVm;
import com.garvador.mesmart.ui.device.therm.ThermLogVm;
import com.garvador.mesmart.ui.device.therm.ThermVm;

public abstract class ActivityThermLogBinding extends ViewDataBinding {
  @NonNull
  public final ContentLayout contentLayout;

  @Bindable
  protected BaseDeviceVm mDeviceVm;

  @Bindable
  protected ThermLogVm mThermLogVm;

  @Bindable
  protected ThermVm mThermVm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots a subclass may
   * register.
   */
  protected ActivityThermLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  /**
   * Setters are abstract so the subclass can mark its own dirty bits and schedule a rebind when a
   * view model changes.
   */
  public abstract void setDeviceVm(@Nullable BaseDeviceVm deviceVm);
  public BaseDeviceVm getDeviceVm() { return mDeviceVm; }

  public abstract void setThermLogVm(@Nullable ThermLogVm thermLogVm);
  public ThermLogVm getThermLogVm() { return mThermLogVm; }

  public abstract void setThermVm(@Nullable ThermVm thermVm);
  public ThermVm getThermVm() { return mThermVm; }
}
