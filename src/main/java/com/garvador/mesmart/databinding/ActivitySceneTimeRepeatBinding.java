/*
 * Declares the binding type for the scene time repeat screen. It holds one bindable
 * SceneTimeRepeatVm that a concrete subclass applies through setRepeatVm.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.scene.repeat.SceneTimeRepeatVm;

public abstract class ActivitySceneTimeRepeatBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected SceneTimeRepeatVm mRepeatVm;


    // Methods
    protected ActivitySceneTimeRepeatBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * The implementation stores the model in mRepeatVm and requests a rebind.
     */
    public abstract void setRepeatVm(@Nullable SceneTimeRepeatVm RepeatVm);
}
