/*
 * Declares the base binding for the light-belt task editor screen, holding a bindable
 * LightbeltTaskEditorVm in mVm; it exposes no view fields and leaves setVm to the implementing
 * class.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.device.lightbelt.LightbeltTaskEditorVm;

public abstract class ActivityLightbeltTaskEditorBinding extends ViewDataBinding {

    protected ActivityLightbeltTaskEditorBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    protected LightbeltTaskEditorVm mVm;

    public abstract void setVm(@Nullable LightbeltTaskEditorVm vm);
}
