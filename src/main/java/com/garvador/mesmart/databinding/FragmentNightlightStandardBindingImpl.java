/*
 * Keeps a multi-dot color view and a semicircle seek bar in step with a NightlightStandardVm.
 * setVm and changes in the two watched observables (slot 0 for position, slot 1 for colorInt) only
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes a snapshot of the bits,
 * clears them, rereads the values they cover and pushes them through the colorpicker binding
 * helpers. The color goes to both views, the position only to the seek bar, and both listeners are
 * rebound only when the view model is replaced or everything is invalidated.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNightlightStandardBindingImpl extends FragmentNightlightStandardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentNightlightStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the three-slot array is the root LinearLayout, slot 1 the semicircle seek bar
        // and slot 2 the multi-dot view, which is the reverse of the order the superclass
        // constructor takes them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNightlightStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots, one for position and one for colorInt.
        super(bindingComponent, root, 2
            , (com.garvador.mesmart.uc.colorpicker.MultiDotView) bindings[2]
            , (com.garvador.mesmart.uc.colorpicker.SemiCircleSeekBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags mapBindings used to locate these views.
        this.multiDotView.setTag(null);
        this.semiCircleSeekBar.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; invalidateAll leaves only 0x8, which
        // all masks below contain, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 maps to vm; every other id is refused with false and nothing changes.
        if (8 == variableId) {
            setVm((com.garvador.mesmart.ui.device.nightlight.NightlightStandardVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garvador.mesmart.ui.device.nightlight.NightlightStandardVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in masks 0xc, 0xd and 0xe, so a new vm rereads listeners, position and
            // color.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 8 changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds vm.position and slot 1 holds vm.colorInt, as registered in executeBindings;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangePosition((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeColorInt((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePosition(androidx.databinding.ObservableFloat position, int fieldId) {
        // Only a whole-value change (fieldId 0) sets bit 0x1; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorInt(androidx.databinding.ObservableInt colorInt, int fieldId) {
        // Sets bit 0x2, which only the color masks 0xe and 0xf include.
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
            // The snapshot and reset happen under the lock so a change that lands mid-pass keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null vm or observable, position 0.0, color 0 and null listeners are pushed to the
        // views.
        float positionGet = 0.0f;
        com.garvador.mesmart.uc.colorpicker.SemiCircleSeekBar.PositionSelectedListener vmOnPositionSelectedListener = null;
        androidx.databinding.ObservableFloat position = null;
        androidx.databinding.ObservableInt colorInt = null;
        int colorIntGet = 0;
        com.garvador.mesmart.ui.device.nightlight.NightlightStandardVm vm = mVm;
        com.garvador.mesmart.uc.colorpicker.MultiDotView.ColorChangedListener vmOnColorSelectedListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Listeners are plain getters, so they are reread only for a new vm (0x4) or a full
            // invalidate (0x8).
            if ((dirtyFlags & 0xcL) != 0) {

                    if (vm != null) {
                        // read vm.onPositionSelectedListener
                        vmOnPositionSelectedListener = vm.getOnPositionSelectedListener();
                        // read vm.onColorSelectedListener
                        vmOnColorSelectedListener = vm.getOnColorSelectedListener();
                    }
            }
            // Example: setVm with a new model gives 0x4; 0x4 & 0xc, 0x4 & 0xd and 0x4 & 0xe are
            // all nonzero, so the listeners, position and color are all reread and slots 0 and 1
            // move to the new model's observables.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.position
                        position = vm.getPosition();
                    }
                    // Runs even with a null vm so the previous position observable stops being
                    // watched.
                    updateRegistration(0, position);


                    if (position != null) {
                        // read vm.position.get()
                        positionGet = position.get();
                    }
            }
            // 0xe = 0x8 | 0x4 | 0x2, so a colorInt change alone skips the listener and position
            // blocks.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.colorInt
                        colorInt = vm.getColorInt();
                    }
                    // Re-registering slot 1 keeps it on the current colorInt, or clears it when
                    // that is null.
                    updateRegistration(1, colorInt);


                    if (colorInt != null) {
                        // read vm.colorInt.get()
                        colorIntGet = colorInt.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // One color value drives both the selected dot and the seek bar foreground.
            com.garvador.mesmart.binding.colorpicker.MultiDotViewBinding.setSelectedColor(this.multiDotView, colorIntGet);
            com.garvador.mesmart.binding.colorpicker.SemiCircleSeekBarBinding.setFgColor(this.semiCircleSeekBar, colorIntGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The vm's color listener is attached to the multi-dot view as its color-changed
            // listener.
            com.garvador.mesmart.binding.colorpicker.MultiDotViewBinding.bindOnColorChangedListener(this.multiDotView, vmOnColorSelectedListener, null);
            com.garvador.mesmart.binding.colorpicker.SemiCircleSeekBarBinding.bindOnPositionSelectedListener(this.semiCircleSeekBar, vmOnPositionSelectedListener, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only the seek bar takes the position; the multi-dot view has none.
            com.garvador.mesmart.binding.colorpicker.SemiCircleSeekBarBinding.setPosition(this.semiCircleSeekBar, positionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): colorInt
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
