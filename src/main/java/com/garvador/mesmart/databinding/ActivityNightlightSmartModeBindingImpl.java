/*
 * Binds the smart-mode layout's app bar, three icon buttons and content layout to a
 * NightlightSmartModeVm. The four observables read from the view model take local slots 0 to 3. A
 * change to one sets its bit in mDirtyFlags through onFieldChange, and executeBindings then
 * re-reads and re-applies only what that bit covers. A new view model or invalidateAll sets bits
 * inside every mask, which rebinds everything.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNightlightSmartModeBindingImpl extends ActivityNightlightSmartModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here has an id without a binding expression, so no slots are needed beyond the
        // six tagged views.
        sViewsWithIds = null;
    }
    /**
     * Bit map: 0x1 modeVisibility, 0x2 colorText, 0x4 modeText, 0x8 delayText, 0x10 the vm
     * variable, 0x20 full invalidation. The value -1 keeps everything dirty until the
     * constructor's invalidateAll sets 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView appBar;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView btnFirst;
    @NonNull
    private final android.widget.LinearLayout llContent;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView btnSecond;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView btnThird;

    public ActivityNightlightSmartModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the count of tagged views, slots 0 to 5, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNightlightSmartModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching the four updateRegistration calls in executeBindings.
        super(bindingComponent, root, 4
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Layout tags are cleared once each view has been found.
        this.rootLayout.setTag(null);
        this.appBar = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.appBar.setTag(null);
        this.btnFirst = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[2];
        this.btnFirst.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[3];
        this.llContent.setTag(null);
        this.btnSecond = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[4];
        this.btnSecond.setTag(null);
        this.btnThird = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[5];
        this.btnThird.setTag(null);
        setRootTag(root);
        // Schedules the first full bind from whatever view model is set by the time it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask used in executeBindings, so every read and every view
                // update runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is accepted, the id setVm also reports; anything else returns false
        // and changes nothing.
        if (8 == variableId) {
            setVm((com.garvador.mesmart.ui.device.nightlight.NightlightSmartModeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garvador.mesmart.ui.device.nightlight.NightlightSmartModeVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x10 is part of every mask, so replacing the view model, even with null, re-reads
            // all values and listeners; null yields 0, null text and null handlers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow executeBindings: 0 modeVisibility, 1 colorText, 2 modeText, 3 delayText.
        // Each handler sets only its slot's bit and returns true, which lets the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndex(androidx.databinding.ObservableInt vmIndex, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports from set; other ids leave the
        // flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> vmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> vmSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHint(androidx.databinding.ObservableField<java.lang.String> vmHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock, so a change arriving mid-bind sets a new bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmModeVisibility = 0;
        java.lang.String vmColorText = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> vmOnNavigationClick = null;
        android.view.View.OnClickListener vmOnModeClick = null;
        android.view.View.OnClickListener vmOnTimeClick = null;
        com.garvador.mesmart.ui.device.nightlight.NightlightSmartModeVm vm = this.vm;
        java.lang.String vmModeText = null;
        java.lang.String vmDelayText = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> vmSaveAction = null;
        android.view.View.OnClickListener vmOnColorClick = null;

        // 0x3f covers every bit; each block pairs its own bit with 0x30, the vm and
        // full-invalidation bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // These handlers are plain getters, so they are refreshed only when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (vm != null) {
                        // read vm.onNavigationClick
                        vmOnNavigationClick = vm.getOnNavigationClick();
                        // read vm.onModeClick
                        vmOnModeClick = vm.getOnModeClick();
                        // read vm.saveAction
                        vmSaveAction = vm.getSaveAction();
                        // read vm.onColorClick
                        vmOnColorClick = vm.getOnColorClick();
                        // read vm.onTimeClick
                        vmOnTimeClick = vm.getOnTimeClick();
                    }


            }
            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.databinding.ObservableInt vmModeVisibilityObservable = null;
                    if (vm != null) {
                        // read vm.modeVisibility
                        vmModeVisibilityObservable = vm.getModeVisibility();
                    }
                    // Moves slot 0's listener to the current observable; null just drops the old
                    // registration.
                    updateRegistration(0, vmModeVisibilityObservable);
                    if (vmModeVisibilityObservable != null) {
                        vmModeVisibility = vmModeVisibilityObservable.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmColorTextObservable = null;
                    if (vm != null) {
                        // read vm.colorText
                        vmColorTextObservable = vm.getColorText();
                    }
                    updateRegistration(1, vmColorTextObservable);
                    if (vmColorTextObservable != null) {
                        vmColorText = vmColorTextObservable.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmModeTextObservable = null;
                    if (vm != null) {
                        // read vm.modeText
                        vmModeTextObservable = vm.getModeText();
                    }
                    updateRegistration(2, vmModeTextObservable);
                    if (vmModeTextObservable != null) {
                        vmModeText = vmModeTextObservable.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmDelayTextObservable = null;
                    if (vm != null) {
                        // read vm.delayText
                        vmDelayTextObservable = vm.getDelayText();
                    }
                    updateRegistration(3, vmDelayTextObservable);
                    if (vmDelayTextObservable != null) {
                        vmDelayText = vmDelayTextObservable.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The app bar's menu callback is the view model's saveAction, and its navigation
            // callback is onNavigationClick.
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.appBar, vmSaveAction);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, vmOnNavigationClick);
            this.btnFirst.setOnClickListener(vmOnModeClick);
            this.btnSecond.setOnClickListener(vmOnTimeClick);
            this.btnThird.setOnClickListener(vmOnColorClick);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Worked example: modeText changes and onChangeHint sets 0x4. The next pass finds only
            // 0x4 set, so just the 0x34 read runs and only btnFirst's message is updated.
            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindMessage(this.btnFirst, vmModeText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // modeVisibility goes straight to setVisibility, so it has to be a View visibility
            // constant; with no view model it is 0, which is VISIBLE.
            this.llContent.setVisibility(vmModeVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindMessage(this.btnSecond, vmDelayText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // colorText goes to bindSubDrawable, not to bindMessage as the other two buttons'
            // texts do.
            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindSubDrawable(this.btnThird, vmColorText);
        }
    }

}
