/*
 * Abstract base for a device-class preview binding. It keeps only the bindable preview; all views
 * live in the subclass.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.bind.DeviceClassPreview;

public abstract class ItemZigbeePreviewBinding extends ViewDataBinding {
    @Bindable
    protected DeviceClassPreview mDeviceClassPreview;

    protected ItemZigbeePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
