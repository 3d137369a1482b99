/*
 * Keeps the curtain screen's views in step with a CurtainVm. setVm and the observable change
 * callbacks only set bits in mDirtyFlags and ask for a rebind, and executeBindings later reads the
 * view model and pushes values into the views. Bits 0x1 to 0x10 stand for the five watched
 * observables (local fields 0 to 4), 0x20 for a newly set view model and 0x40 for a full refresh.
 * Each view update runs only when its mask overlaps the pending bits. Every read and write of
 * mDirtyFlags happens under the instance lock.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.palmwifi.mesmart_app.R;

public class ActivityCurtainBindingImpl extends ActivityCurtainBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // viewCenter carries an id but no binding expression; this entry makes mapBindings put it
        // in slot 11 so it can be handed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewCenter, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView8;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree into a 12-slot array: slots 0 to 10 hold the bound views
     * and slot 11 holds viewCenter.
     */
    public ActivityCurtainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCurtainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, matching cases 0 to 4 in onFieldChange and
        // the ids passed to updateRegistration.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been taken into the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.card.MaterialCardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.card.MaterialCardView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // mDirtyFlags starts at -1 (all bits set), and invalidateAll replaces that with 0x40, so
        // the first executeBindings pass refreshes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough: 0x40 lies inside every mask in
                // executeBindings, so any other pending bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any change sets a bit until executeBindings takes the flags and
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (8 == variableId) {
            setVm((com.garvador.mesmart.ui.device.curtain.CurtainVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garvador.mesmart.ui.device.curtain.CurtainVm viewModel) {
        // 0x20 overlaps every mask in executeBindings, so swapping the view model re-reads all
        // five observables, moves their registrations to the new ones and rebinds all listeners.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and each handler sets bit 1 << id:
        // statusDrawable 0x1, showPause 0x2, showOpen 0x4, deviceName 0x8, showClose 0x10. An
        // unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStatusDrawable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmShowPause((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmShowOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmShowClose((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStatusDrawable(androidx.databinding.ObservableInt VmStatusDrawable, int fieldId) {
        // The Observable types report a set() with field id 0; returning true makes the base class
        // schedule a rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowClose(androidx.databinding.ObservableBoolean VmShowClose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowOpen(androidx.databinding.ObservableBoolean VmShowOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceName(androidx.databinding.ObservableField<java.lang.String> VmDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowPause(androidx.databinding.ObservableBoolean VmShowPause, int fieldId) {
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
        // Flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets a fresh bit and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmStatusDrawable = null;
        androidx.databinding.ObservableBoolean vmShowClose = null;
        java.lang.String vmDeviceNameGet = null;
        androidx.databinding.ObservableBoolean vmShowOpen = null;
        androidx.databinding.ObservableBoolean vmShowPause = null;
        int vmStatusDrawableGet = 0;
        // The view model is read once into a local, so the whole pass works against one object
        // even if setVm runs again before it ends.
        com.garvador.mesmart.ui.device.curtain.CurtainVm vm = viewModel;
        boolean vmShowCloseGet = false;
        boolean vmShowOpenGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmDeviceName = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> vmOnNavigationClick = null;
        boolean vmShowPauseGet = false;

        // 0x7f covers all seven bits; this block only reads values, and the view updates follow
        // after it.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means the icon observable changed, the view model changed, or a full refresh is
            // pending.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (vm != null) {
                        // read vm.statusDrawable
                        vmStatusDrawable = vm.getIcon();
                    }
                    // Points local field 0's listener at the current observable; a null view model
                    // passes null, which drops the old registration so a replaced view model no
                    // longer triggers rebinds.
                    updateRegistration(0, vmStatusDrawable);
                // With no view model or observable, the icon value stays 0.
                if (vmStatusDrawable != null) {
                    // read vm.statusDrawable.get()
                    vmStatusDrawableGet = vmStatusDrawable.get();
                }
            }
            // 0x68 means the device name changed, or the view model changed, or a full refresh is
            // pending.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (vm != null) {
                        // read vm.deviceName
                        vmDeviceName = vm.getDeviceName();
                    }
                    updateRegistration(3, vmDeviceName);
                if (vmDeviceName != null) {
                    // read vm.deviceName.get()
                    vmDeviceNameGet = vmDeviceName.get();
                }
            }
            // 0x70 means showClose changed, plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (vm != null) {
                        // read vm.showClose
                        vmShowClose = vm.getCloseVisible();
                    }
                    updateRegistration(4, vmShowClose);
                if (vmShowClose != null) {
                    // read vm.showClose.get()
                    vmShowCloseGet = vmShowClose.get();
                }
            }
            // 0x62 means showPause changed, plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (vm != null) {
                        // read vm.showPause
                        vmShowPause = vm.getPauseVisible();
                    }
                    updateRegistration(1, vmShowPause);
                if (vmShowPause != null) {
                    // read vm.showPause.get()
                    vmShowPauseGet = vmShowPause.get();
                }
            }
            // 0x64 means showOpen changed, plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (vm != null) {
                        // read vm.showOpen
                        vmShowOpen = vm.getOpenVisible();
                    }
                    updateRegistration(2, vmShowOpen);
                if (vmShowOpen != null) {
                    // read vm.showOpen.get()
                    vmShowOpenGet = vmShowOpen.get();
                }
            }
            // The navigation callback is not observable, so it is re-read only when the view model
            // changes or everything is refreshed.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (vm != null) {
                        // read vm.onNavigationClick
                        vmOnNavigationClick = vm.getOnNavigationClick();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // Listeners are rebound only on bits 0x20 and 0x40; with a null view model every
            // handler passed is null.
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.mboundView1, vm != null ? vm.getMenuClick() : null);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.mboundView1, vmOnNavigationClick);
            this.mboundView2.setOnClickListener(vm != null ? vm.getOnTaskClick() : null);
            this.mboundView4.setOnClickListener(vm != null ? vm.getOnCloseClick() : null);
            this.mboundView7.setOnClickListener(vm != null ? vm.getOnPauseClick() : null);
            this.mboundView8.setOnClickListener(vm != null ? vm.getOnOpenClick() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // vmDeviceNameGet is null when there is no view model or name field.
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindTitleText(this.mboundView1, vmDeviceNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Example: showOpen.set(true) sets only 0x4, so the pass skips every block except this
            // 0x64 one, and views 10 and 9 become selected while the other views keep their state.
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.mboundView10, vmShowOpenGet);
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.mboundView9, vmShowOpenGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Receives 0 when no icon observable is available.
            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.mboundView3, vmStatusDrawableGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Views 5 and 6 share one selected state, driven by showClose.
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.mboundView5, vmShowCloseGet);
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.mboundView6, vmShowCloseGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Only view 7 follows showPause, and view 7 also carries the pause click listener.
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.mboundView7, vmShowPauseGet);
        }
    }
}
