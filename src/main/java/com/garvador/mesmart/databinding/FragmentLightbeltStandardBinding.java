/*
 * Declares the standard light-belt screen's binding type, which exposes a multi-dot view and a
 * semicircle seek bar and holds the LightbeltStandardVm; an implementation supplies setViewModel
 * and the rebinding.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.uc.colorpicker.MultiDotView;
import com.garvador.mesmart.uc.colorpicker.SemiCircleSeekBar;
import com.garvador.mesmart.ui.device.lightbelt.LightbeltStandardVm;

public abstract class FragmentLightbeltStandardBinding extends ViewDataBinding {

    @NonNull
    public final MultiDotView multiDotView;
    @NonNull
    public final SemiCircleSeekBar semiCircleSeekBar;



    @Bindable
    protected LightbeltStandardVm mViewModel;

    protected FragmentLightbeltStandardBinding(Object _bindingComponent, View _root, int _localFieldCount
         , MultiDotView multiDotView, SemiCircleSeekBar semiCircleSeekBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multiDotView = multiDotView;
        this.semiCircleSeekBar = semiCircleSeekBar;
    }
    public abstract void setViewModel(@Nullable com.garvador.mesmart.ui.device.lightbelt.LightbeltStandardVm viewModel);
    public com.garvador.mesmart.ui.device.lightbelt.LightbeltStandardVm getViewModel() { return mViewModel; }
}
