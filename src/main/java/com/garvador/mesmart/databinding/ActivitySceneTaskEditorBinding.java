/*
 * Abstract base for the scene task editor screen's binding. It carries four bindable view models,
 * a general editor plus condition, push and action editors, each with its own abstract setter for
 * a subclass to implement, and it exposes the layout's back button publicly.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.scene.task.SceneTaskEditorActionVm;
import com.garvador.mesmart.ui.scene.task.SceneTaskEditorConditionVm;
import com.garvador.mesmart.ui.scene.task.SceneTaskEditorPushVm;
import com.garvador.mesmart.ui.scene.task.SceneTaskEditorVm;

public abstract class ActivitySceneTaskEditorBinding extends ViewDataBinding {

    @Bindable
    protected SceneTaskEditorVm mViewModel;

    @Bindable
    protected SceneTaskEditorConditionVm mConditionViewModel;

    @Bindable
    protected SceneTaskEditorPushVm mPushViewModel;

    @Bindable
    protected SceneTaskEditorActionVm mActionViewModel;

    @NonNull
    public final AppCompatImageView backButton;

    /**
     * The back button arrives already located by the subclass and is kept in a final field, so
     * callers can reach it directly for the binding's whole life.
     */
    protected ActivitySceneTaskEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             AppCompatImageView backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
    }


    public abstract void setViewModel(@Nullable SceneTaskEditorVm viewModel);

    public abstract void setConditionViewModel(@Nullable SceneTaskEditorConditionVm conditionViewModel);

    public abstract void setPushViewModel(@Nullable SceneTaskEditorPushVm pushViewModel);

    public abstract void setActionViewModel(@Nullable SceneTaskEditorActionVm actionViewModel);
}
