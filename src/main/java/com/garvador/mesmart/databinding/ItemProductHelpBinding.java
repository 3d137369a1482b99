/*
 * Abstract binding for a device-class help row: exposes the icon image, arrow image and name text
 * as final public views, and holds the bound DeviceClassPreview in a bindable field for the
 * subclass.
 */
package com.garvador.mesmart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.bind.DeviceClassPreview;

public abstract class ItemProductHelpBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected DeviceClassPreview deviceClass;

  protected ItemProductHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView arrowImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.nameText = nameText;
  }
}
