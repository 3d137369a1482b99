/*
 * Abstract base for a device preview card binding; it declares no view fields and holds the bound
 * DevicePreview model.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.device.DevicePreview;

public abstract class ItemDevicePreviewBinding extends ViewDataBinding {
    @Bindable
    protected DevicePreview mDevicePreview;

    protected ItemDevicePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
