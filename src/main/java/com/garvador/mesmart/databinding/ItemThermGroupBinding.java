package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.device.therm.ThermGroupPreview;

/**
 * Binding base for a thermometer group row; the bound item is held in thermGroupPreview.
 */
public abstract class ItemThermGroupBinding extends ViewDataBinding {

  @Bindable
  protected ThermGroupPreview thermGroupPreview;

  protected ItemThermGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
