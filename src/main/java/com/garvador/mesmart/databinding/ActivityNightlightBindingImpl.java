/*
 * Connects the nightlight layout to a NightlightVm: the constructor pulls views out of the
 * inflated tree, and executeBindings copies view-model values and click handlers into them. Each
 * of the six observables read from the view model gets a local field slot. A change to one reaches
 * onFieldChange, which sets one bit in mDirtyFlags, and the next executeBindings pass re-reads and
 * re-applies only the parts whose bits are set. Setting a view model or calling invalidateAll sets
 * bits that every mask in executeBindings includes, so the whole screen is rebound.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.palmwifi.mesmart_app.R;

public class ActivityNightlightBindingImpl extends ActivityNightlightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTop, 12);
        sViewsWithIds.put(R.id.llBottom, 13);
    }
    /**
     * Bit map: 0x1 lightOn, 0x2 colorMode, 0x4 taskVisibility, 0x8 battery text, 0x10 push switch,
     * 0x20 device name, 0x40 the vm variable, 0x80 full invalidation. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivLeft;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivSettings;
    @NonNull
    private final com.garvador.mesmart.uc.widget.BatteryView batteryView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivMode;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivAuto;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivHelp;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public ActivityNightlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 14-entry array, indexed by the layout tags and by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityNightlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots used by updateRegistration, 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.garvador.mesmart.uc.widget.AppBarView) bindings[1]
            , (com.garvador.mesmart.uc.widget.NoScrollViewPager) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The layout tag is cleared once the view has been found; the same happens for every bound
        // view below.
        this.rootLayout.setTag(null);
        this.ivLeft = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.ivLeft.setTag(null);
        this.ivSettings = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.ivSettings.setTag(null);
        this.batteryView = (com.garvador.mesmart.uc.widget.BatteryView) bindings[3];
        this.batteryView.setTag(null);
        this.ivMode = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.ivMode.setTag(null);
        this.ivAuto = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.ivAuto.setTag(null);
        this.ivClose = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.ivClose.setTag(null);
        this.ivHelp = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.ivHelp.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[8];
        this.cardView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[9];
        this.frameLayout.setTag(null);
        this.appBar.setTag(null);
        this.viewPager.setTag(null);
        // Links this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; no view-model value reaches the views until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 lies inside every mask tested in
                // executeBindings and so forces every read and every view update.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any observable change, variable change or invalidation is still waiting
            // for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is accepted, the same id setVm reports through notifyPropertyChanged;
        // any other id leaves the binding unchanged and returns false.
        if (8 == variableId) {
            setVm((com.garvador.mesmart.ui.device.nightlight.NightlightVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garvador.mesmart.ui.device.nightlight.NightlightVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings, so a new view model, or null,
            // re-reads every value; with null the views get false, 0, null text and null
            // listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 lightOn, 1
        // colorMode, 2 taskVisibility, 3 battery text, 4 push switch, 5 device name. Each handler
        // below sets only the bit of its slot, and returning true lets the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 1, the colorMode observable: bit 0x2 makes the next pass re-read it and update only the
     * pager's current item.
     */
    private boolean onChangeLevel(androidx.databinding.ObservableInt vmLevel, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports when set is called; other
        // property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the push-switch observable: bit 0x10 drives only ivMode's selected state.
     */
    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean vmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the taskVisibility observable: bit 0x4 drives only ivClose's visibility.
     */
    private boolean onChangeIndex(androidx.databinding.ObservableInt vmIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0, the lightOn observable: bit 0x1 drives the selected state of ivLeft and frameLayout.
     */
    private boolean onChangeSwitch(androidx.databinding.ObservableBoolean vmSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the battery text observable: bit 0x8 drives only the battery view's text.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> vmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the device-name observable: bit 0x20 drives only the app bar title.
     */
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> vmSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change reported while binding sets a fresh bit
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmColorMode = 0;
        java.lang.String vmBatteryText = null;
        int vmTaskVisibility = 0;
        com.garvador.component.ui.base.BaseFragmentAdapter vmAdapter = null;
        java.lang.String vmTitle = null;
        boolean vmLightOn = false;
        android.view.View.OnClickListener vmOnModeClick = null;
        com.garvador.mesmart.ui.device.nightlight.NightlightVm vm = this.vm;
        android.view.View.OnClickListener vmOnLowPowerClick = null;
        boolean vmModeSelected = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> vmOnMenuClick = null;
        android.view.View.OnClickListener vmOnSwitchClick = null;
        android.view.View.OnClickListener vmOnTaskClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> vmOnNavigationClick = null;
        android.view.View.OnClickListener vmOnColorModeClick = null;

        // 0xff covers all eight bits; each block below tests its own bit together with 0xc0, the
        // vm and full-invalidation bits.
        if ((dirtyFlags & 0xffL) != 0) {


            // Click handlers and the pager adapter are plain getters, not observables, so they are
            // re-read only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (vm != null) {
                        // read vm.onMenuClick
                        vmOnMenuClick = vm.getMenuClick();
                        // read vm.onTaskClick
                        vmOnTaskClick = vm.getOnTaskClick();
                        // read vm.onColorModeClick
                        vmOnColorModeClick = vm.getOnColorModeClick();
                        // read vm.onModeClick
                        vmOnModeClick = vm.getPushClick();
                        // read vm.onNavigationClick
                        vmOnNavigationClick = vm.getOnNavigationClick();
                        // read vm.onLowPowerClick
                        vmOnLowPowerClick = vm.getOnLowPowerClick();
                        // read vm.onSwitchClick
                        vmOnSwitchClick = vm.getOnSwitchClick();
                        // read vm.adapter
                        vmAdapter = vm.getAdapter();
                    }


            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    androidx.databinding.ObservableBoolean vmLightOnObservable = null;
                    if (vm != null) {
                        // read vm.lightOn
                        vmLightOnObservable = vm.getLightOn();
                    }
                    // Re-registering slot 0 moves the change listener onto the current observable
                    // and off any earlier one; passing null only unregisters.
                    updateRegistration(0, vmLightOnObservable);
                    if (vmLightOnObservable != null) {
                        vmLightOn = vmLightOnObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    androidx.databinding.ObservableInt vmColorModeObservable = null;
                    if (vm != null) {
                        // read vm.colorMode
                        vmColorModeObservable = vm.getColorMode();
                    }
                    updateRegistration(1, vmColorModeObservable);
                    if (vmColorModeObservable != null) {
                        vmColorMode = vmColorModeObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    androidx.databinding.ObservableInt vmTaskVisibilityObservable = null;
                    if (vm != null) {
                        // read vm.taskVisibility
                        vmTaskVisibilityObservable = vm.getTaskVisibility();
                    }
                    updateRegistration(2, vmTaskVisibilityObservable);
                    if (vmTaskVisibilityObservable != null) {
                        vmTaskVisibility = vmTaskVisibilityObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmBatteryTextObservable = null;
                    if (vm != null) {
                        // read vm.batteryText
                        vmBatteryTextObservable = vm.getBattery();
                    }
                    updateRegistration(3, vmBatteryTextObservable);
                    if (vmBatteryTextObservable != null) {
                        vmBatteryText = vmBatteryTextObservable.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    androidx.databinding.ObservableBoolean vmModeSelectedObservable = null;
                    if (vm != null) {
                        // read vm.modeSelected
                        vmModeSelectedObservable = vm.getPushSwitch();
                    }
                    updateRegistration(4, vmModeSelectedObservable);
                    if (vmModeSelectedObservable != null) {
                        vmModeSelected = vmModeSelectedObservable.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmTitleObservable = null;
                    if (vm != null) {
                        // read vm.title
                        vmTitleObservable = vm.getDeviceName();
                    }
                    updateRegistration(5, vmTitleObservable);
                    if (vmTitleObservable != null) {
                        vmTitle = vmTitleObservable.get();
                    }
            }
        }
        // Worked example: lightOn flips, so onChangeSwitch sets 0x1; in the next pass dirtyFlags
        // is 0x1, only the 0xc1 read runs, and only ivLeft and frameLayout get a new selected
        // state.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.ivLeft, vmLightOn);
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.frameLayout, vmLightOn);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // ivSettings and ivHelp get the same color-mode handler, and ivMode gets the view
            // model's push handler.
            this.ivSettings.setOnClickListener(vmOnColorModeClick);
            this.ivMode.setOnClickListener(vmOnModeClick);
            this.ivAuto.setOnClickListener(vmOnTaskClick);
            // ivClose also has its visibility bound to taskVisibility below; this listener stays
            // set whatever that visibility is.
            this.ivClose.setOnClickListener(vmOnLowPowerClick);
            this.ivHelp.setOnClickListener(vmOnColorModeClick);
            this.cardView.setOnClickListener(vmOnSwitchClick);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.appBar, vmOnMenuClick);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, vmOnNavigationClick);
            // On a full pass this adapter is set before setCurrentItem at the end of the method,
            // so the pager has its adapter when colorMode selects a page.
            com.garvador.mesmart.binding.ViewPageBindingKt.setFragmentAdapter(this.viewPager, vmAdapter);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.garvador.mesmart.binding.adapter.BatteryBindingAdapter.bindBatteryText(this.batteryView, vmBatteryText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.ivMode, vmModeSelected);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The int from taskVisibility is passed straight to setVisibility, so it has to be one
            // of View.VISIBLE, INVISIBLE or GONE.
            this.ivClose.setVisibility(vmTaskVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindTitleText(this.appBar, vmTitle);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // colorMode is used directly as the pager's page index; with no view model it is 0,
            // the first page.
            com.garvador.mesmart.binding.ViewPageBindingKt.setCurrentItem(this.viewPager, vmColorMode);
        }
    }

}
