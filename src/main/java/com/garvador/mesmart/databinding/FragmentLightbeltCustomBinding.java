/*
 * Declares the custom light-belt screen's binding type, which exposes its colour picker and linear
 * seek bar and holds the LightbeltCustomVm; an implementation supplies setViewModel and the
 * rebinding.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.uc.colorpicker.ColorPicker;
import com.garvador.mesmart.uc.colorpicker.LinearSeekBar;
import com.garvador.mesmart.ui.device.lightbelt.LightbeltCustomVm;

public abstract class FragmentLightbeltCustomBinding extends ViewDataBinding {

    @NonNull
    public final ColorPicker colorPicker;
    @NonNull
    public final LinearSeekBar seekBar;



    @Bindable
    protected LightbeltCustomVm mViewModel;

    protected FragmentLightbeltCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ColorPicker colorPicker, LinearSeekBar seekBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorPicker = colorPicker;
        this.seekBar = seekBar;
    }
    public abstract void setViewModel(@Nullable com.garvador.mesmart.ui.device.lightbelt.LightbeltCustomVm viewModel);
    public com.garvador.mesmart.ui.device.lightbelt.LightbeltCustomVm getViewModel() { return mViewModel; }
}
