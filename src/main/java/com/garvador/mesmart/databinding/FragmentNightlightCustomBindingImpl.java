/*
 * Keeps a color picker and a linear seek bar in step with a NightlightCustomVm. Setting the view
 * model, or a change in one of its two watched observables, only ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes a snapshot of the bits, rereads just the
 * view-model values those bits cover, and pushes them into the views through the colorpicker
 * binding helpers. The color reaches both views, while the position reaches only the seek bar.
 * Observer slot 0 follows lightPosition and slot 1 follows lightColor.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNightlightCustomBindingImpl extends FragmentNightlightCustomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout includes no other layouts and has no views found only
        // by id, so every view mapBindings returns is located by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentNightlightCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a three-slot array: slot 0 is the root LinearLayout,
        // slot 1 the color picker and slot 2 the seek bar, which the private constructor then
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNightlightCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding may watch, matching slots 0 and 1
        // that executeBindings passes to updateRegistration.
        super(bindingComponent, root, 2
            , (com.garvador.mesmart.uc.colorpicker.ColorPicker) bindings[1]
            , (com.garvador.mesmart.uc.colorpicker.LinearSeekBar) bindings[2]
            );
        // Clearing the tags frees each view's tag once mapBindings has used it to find the view.
        this.colorPicker.setTag(null);
        this.seekBar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; invalidateAll narrows it
        // to bit 0x8, which every mask in executeBindings contains, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0x8 alone already matches every dirty
                // mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has values to push; only this binding's own
            // flags are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable this layout accepts; any other id leaves the binding untouched
        // and returns false so the caller knows the value was not applied.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.device.nightlight.NightlightCustomVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.device.nightlight.NightlightCustomVm ViewModel) {
        // The reference is stored before the flag is raised, so the pass that requestRebind
        // triggers sees the new view model. Bit 0x4 lies in masks 0xc, 0xd and 0xe, so a new view
        // model rereads the listeners, the position and the color.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; only slots 0 and 1 are
        // registered, so any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLightPosition((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeLightColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLightPosition(androidx.databinding.ObservableFloat lightPosition, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the position dirty; other property ids
        // return false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLightColor(androidx.databinding.ObservableInt lightColor, int fieldId) {
        // Same rule as for the position, but it sets bit 0x2, which only masks 0xe and 0xf
        // contain.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing inside the lock means a change that arrives during this pass
            // sets a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when the view model or its observable is null:
        // position 0.0, color 0 and null listeners.
        float viewModelLightPositionGet = 0.0f;
        com.garvador.mesmart.uc.colorpicker.LinearSeekBar.PositionSelectedListener viewModelOnPositionSelectedListener = null;
        androidx.databinding.ObservableFloat viewModelLightPosition = null;
        androidx.databinding.ObservableInt viewModelLightColor = null;
        int viewModelLightColorGet = 0;
        com.garvador.mesmart.ui.device.nightlight.NightlightCustomVm viewModel = mViewModel;
        com.garvador.mesmart.uc.colorpicker.ColorPicker.OnColorSelectedListener viewModelOnColorSelectedListener = null;

        // 0xf is the union of all four bits, so no view-model value is read when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xc holds only the view-model and invalidate bits, because the listeners are
            // plain getters with no observable to watch.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onPositionSelectedListener
                        viewModelOnPositionSelectedListener = viewModel.getOnPositionSelectedListener();
                        // read viewModel.onColorSelectedListener
                        viewModelOnColorSelectedListener = viewModel.getOnColorSelectedListener();
                    }
            }
            // Example: lightPosition fires and mDirtyFlags becomes 0x1. Then 0x1 & 0xd is nonzero
            // while 0x1 & 0xc and 0x1 & 0xe are zero, so only the position is reread and only
            // setPosition runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lightPosition
                        viewModelLightPosition = viewModel.getLightPosition();
                    }
                    // Registration runs even when the view model is null, so a null here detaches
                    // the observer from the previous observable instead of leaving it attached.
                    updateRegistration(0, viewModelLightPosition);


                    if (viewModelLightPosition != null) {
                        // read viewModel.lightPosition.get()
                        viewModelLightPositionGet = viewModelLightPosition.get();
                    }
            }
            // 0xe = 0x8 | 0x4 | 0x2: the color is reread on a full invalidate, a new view model,
            // or a lightColor change.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lightColor
                        viewModelLightColor = viewModel.getLightColor();
                    }
                    updateRegistration(1, viewModelLightColor);


                    if (viewModelLightColor != null) {
                        // read viewModel.lightColor.get()
                        viewModelLightColorGet = viewModelLightColor.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // The same color value goes to the picker and to the seek bar foreground, so after
            // each pass both show one color.
            com.garvador.mesmart.binding.colorpicker.ColorPickerBinding.setColor(this.colorPicker, viewModelLightColorGet);
            com.garvador.mesmart.binding.colorpicker.LinearSeekBarBinding.setFgColor(this.seekBar, viewModelLightColorGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.garvador.mesmart.binding.colorpicker.ColorPickerBinding.bindOnColorSelectedListener(this.colorPicker, viewModelOnColorSelectedListener, null);
            com.garvador.mesmart.binding.colorpicker.LinearSeekBarBinding.bindOnPositionSelectedListener(this.seekBar, viewModelOnPositionSelectedListener, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only the seek bar takes a position; the color picker gets no position value.
            com.garvador.mesmart.binding.colorpicker.LinearSeekBarBinding.setPosition(this.seekBar, viewModelLightPositionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lightPosition
        flag 1 (0x2L): viewModel.lightColor
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
