/*
 * Keeps a multi-dot view and a semicircle seek bar in step with a LightbeltStandardVm. The
 * position and the selected colour are observables in listener slots 0 and 1, setting dirty bits
 * 0x1 and 0x2 on change; a new view model sets 0x4, and invalidateAll sets 0x8. executeBindings
 * reads only the values whose masks are touched and passes them to the colour-picker binding
 * adapters. The colour sets the dots' selected colour and the seek bar's foreground colour.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLightbeltStandardBindingImpl extends FragmentLightbeltStandardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every mapped view has a binding expression, so no id map is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentLightbeltStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the semicircle seek bar and 2 the multi-dot
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLightbeltStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable listener slots, for position and colour.
        super(bindingComponent, root, 2
                , (com.garvador.mesmart.uc.colorpicker.MultiDotView) bindings[2]
                , (com.garvador.mesmart.uc.colorpicker.SemiCircleSeekBar) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.multiDotView.setTag(null);
        this.semiCircleSeekBar.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x8, which every mask includes, so the first
        // pass writes the colour, the position and both listeners.
        invalidateAll();
    }



    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is handled, the id setViewModel announces; others return false.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.device.lightbelt.LightbeltStandardVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.device.lightbelt.LightbeltStandardVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the position observable and slot 1 the colour, matching the updateRegistration
        // calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPosition((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeViewModelColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPosition(androidx.databinding.ObservableFloat viewModelPosition, int fieldId) {
        // fieldId 0 is the whole-value change raised on set; other ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColor(androidx.databinding.ObservableInt viewModelColor, int fieldId) {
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
        // The flags are snapshotted and zeroed under the lock, so a change made during this pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelColorGet = 0;
        float viewModelPositionGet = 0.0f;
        com.garvador.mesmart.uc.colorpicker.MultiDotView.ColorChangedListener viewModelColorChangedListener = null;
        com.garvador.mesmart.uc.colorpicker.SemiCircleSeekBar.PositionSelectedListener viewModelPositionSelectedListener = null;
        com.garvador.mesmart.ui.device.lightbelt.LightbeltStandardVm viewModel = mViewModel;
        androidx.databinding.ObservableFloat viewModelPosition = null;
        androidx.databinding.ObservableInt viewModelColor = null;

        // 0xc is 0x8|0x4: the listeners are re-read only on a new view model or a full refresh,
        // not when the view model changes them internally.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getPositionSelectedListener()
                    viewModelPositionSelectedListener = viewModel.getOnPositionSelectedListener();
                    // read viewModel.getColorChangedListener()
                    viewModelColorChangedListener = viewModel.getOnColorSelectedListener();
                }
        }
        // 0xd adds the position bit. A colour change alone leaves 0x2, and 0x2 & 0xd is 0, so the
        // position is not re-read.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getPosition()
                    viewModelPosition = viewModel.getPosition();
                }
                // Points slot 0 at the current position observable, or clears it when the view
                // model or field is null.
                updateRegistration(0, viewModelPosition);


                if (viewModelPosition != null) {
                    // read viewModel.getPosition().get()
                    viewModelPositionGet = viewModelPosition.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getColor()
                    viewModelColor = viewModel.getSelectedColor();
                }
                // Points slot 1 at the observable returned by getSelectedColor, or clears it when
                // there is none.
                updateRegistration(1, viewModelColor);


                if (viewModelColor != null) {
                    // read viewModel.getColor().get()
                    viewModelColorGet = viewModelColor.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Colour 0 is passed when there is no view model or colour field, and both views get
            // the same value.
            com.garvador.mesmart.binding.colorpicker.MultiDotViewBinding.setSelectedColor(this.multiDotView, viewModelColorGet);
            com.garvador.mesmart.binding.colorpicker.SemiCircleSeekBarBinding.setFgColor(this.semiCircleSeekBar, viewModelColorGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The listener adapters get null as their last argument, and null listeners when there
            // is no view model.
            com.garvador.mesmart.binding.colorpicker.MultiDotViewBinding.bindOnColorChangedListener(this.multiDotView, viewModelColorChangedListener, null);
            com.garvador.mesmart.binding.colorpicker.SemiCircleSeekBarBinding.bindOnPositionSelectedListener(this.semiCircleSeekBar, viewModelPositionSelectedListener, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Position 0.0f is passed when there is no view model or position field.
            com.garvador.mesmart.binding.colorpicker.SemiCircleSeekBarBinding.setPosition(this.semiCircleSeekBar, viewModelPositionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPosition()
        flag 1 (0x2L): viewModel.getColor()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
