/*
 * Base binding for the nightlight smart-mode screen, holding only a bindable view model; the
 * subclass implements setVm to mark it dirty and rebind, and getVm returns the stored field.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.device.nightlight.NightlightSmartModeVm;

public abstract class ActivityNightlightSmartModeBinding extends ViewDataBinding {
  @Bindable
  protected NightlightSmartModeVm vm;

  protected ActivityNightlightSmartModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable NightlightSmartModeVm vm);
  public NightlightSmartModeVm getVm() { return vm; }
}
