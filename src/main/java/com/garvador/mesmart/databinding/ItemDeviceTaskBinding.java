/*
 * Holds a task-row binding: the delete image and task switch as public views, and the bound
 * DeviceTaskPreview in a bindable field that the subclass reads whenever it refreshes the row.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.device.switchctrl.DeviceTaskPreview;

public abstract class ItemDeviceTaskBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final SwitchCompat taskSwitch;

  @Bindable
  protected DeviceTaskPreview taskPreview;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then keeps the
   * two views the subclass has already looked up.
   */
  protected ItemDeviceTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView deleteImage, SwitchCompat taskSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImage = deleteImage;
    this.taskSwitch = taskSwitch;
  }
}
