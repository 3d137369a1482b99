/*
 * Declares the binding for a device log screen that holds a ContentLayout and three bindable view
 * models: a BaseDeviceVm, a DeviceLogVm and a MultiVm. Each view model has an abstract setter for
 * the implementing subclass and a getter that returns the stored field.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.uc.widget.ContentLayout;
import com.garvador.mesmart.ui.base.BaseDeviceVm;
import com.garvador.mesmart.ui.device.log.DeviceLogVm;
import com.garvador.mesmart.ui.device.log.MultiVm;

public abstract class ActivityMultiLogBinding extends ViewDataBinding {
  @NonNull
  public final ContentLayout contentLayout;

  @Bindable
  protected BaseDeviceVm mBaseDeviceVm;

  @Bindable
  protected DeviceLogVm mDeviceLogVm;

  @Bindable
  protected MultiVm mMultiVm;

  /**
   * Runs the base setup with the given slot count, then stores contentLayout; the view model
   * fields stay null until their setters run.
   */
  protected ActivityMultiLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  public abstract void setBaseDeviceVm(@Nullable BaseDeviceVm baseDeviceVm);
  public BaseDeviceVm getBaseDeviceVm() { return mBaseDeviceVm; }

  public abstract void setDeviceLogVm(@Nullable DeviceLogVm deviceLogVm);
  public DeviceLogVm getDeviceLogVm() { return mDeviceLogVm; }

  public abstract void setMultiVm(@Nullable MultiVm multiVm);
  public MultiVm getMultiVm() { return mMultiVm; }
}
