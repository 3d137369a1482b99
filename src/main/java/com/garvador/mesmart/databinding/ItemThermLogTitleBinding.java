/*
 * Abstract base for a date-header row binding. It holds the image, month-and-day and separator
 * views that the subclass passes in, plus the bindable title that the implementation reads on each
 * bind.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.device.log.DeviceLogTitle;

public abstract class ItemThermLogTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView dateImage;
    @NonNull
    public final android.widget.TextView monthAndDayText;
    @NonNull
    public final android.widget.TextView separatorText;
    /**
     * Set through the subclass setter; a null title leaves the text views empty.
     */
    @Bindable
    protected DeviceLogTitle mDeviceLogTitle;

    protected ItemThermLogTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView dateImage
        , android.widget.TextView monthAndDayText
        , android.widget.TextView separatorText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateImage = dateImage;
        this.monthAndDayText = monthAndDayText;
        this.separatorText = separatorText;
    }
}
