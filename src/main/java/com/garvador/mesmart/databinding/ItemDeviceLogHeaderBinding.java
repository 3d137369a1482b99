/*
 * Abstract base for the device log header row binding; it holds the bindable header model that its
 * subclass stores.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.device.log.DeviceLogHeader;

public abstract class ItemDeviceLogHeaderBinding extends ViewDataBinding {
    @Bindable
    protected DeviceLogHeader mDeviceLogHeader;

    protected ItemDeviceLogHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
