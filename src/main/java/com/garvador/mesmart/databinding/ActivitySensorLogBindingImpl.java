/*
 * Keeps one layout's views in step with three view models: a log model drives the content list, a
 * sensor model drives the sensor icon and action button, and a device model drives the app bar,
 * battery view and toggle button. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits, re-reads only the values they
 * cover and pushes them to the views through binding adapters. Each observable value holds its own
 * listener slot, 0 to 5, and that slot number is also the case number in onFieldChange.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySensorLogBindingImpl extends ActivitySensorLogBinding  {

    /**
     * Both of these stay null because the layout has no included layouts and no view located by
     * id, so mapBindings finds every bound view through its tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Each view field is filled in the constructor from a fixed index of the mapped array: the
     * root LinearLayout at 0, then the app bar at 1 through the action button at 5.
     */
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView appBar;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView sensorIcon;
    @NonNull
    private final com.garvador.mesmart.uc.widget.BatteryView batteryView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView toggleButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView actionButton;

    /**
     * Maps the inflated tree into an array of 7 slots, indices 0 to 6, one per bound view, and
     * hands it to the private constructor.
     */
    public ActivitySensorLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySensorLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable listener slots, matching cases 0 to 5 in onFieldChange.
        // The view at index 6 goes to the superclass and is read back below as this.contentLayout.
        super(bindingComponent, root, 6
            , (com.garvador.mesmart.uc.widget.ContentLayout) bindings[6]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the marker
        // does not stay on the view as its tag.
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.appBar.setTag(null);
        this.sensorIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.sensorIcon.setTag(null);
        this.batteryView = (com.garvador.mesmart.uc.widget.BatteryView) bindings[3];
        this.batteryView.setTag(null);
        this.toggleButton = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.toggleButton.setTag(null);
        this.actionButton = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.actionButton.setTag(null);
        // Stores this binding on the root view so that code holding only the view can look the
        // binding up again.
        setRootTag(root);
        // Schedules a full first bind, so every view is bound with the null, false or 0 defaults
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them in. Every mask in executeBindings
                // includes 0x200, so this one bit makes every value be re-read and every view be
                // re-bound.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id, which is the same id the matching setter passes
        // to notifyPropertyChanged. An unknown id returns false and changes nothing, and a value
        // of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (6 == variableId) {
            setLogVm((com.garvador.mesmart.ui.device.log.DeviceLogVm) variable);
        }
        else if (8 == variableId) {
            setSensorVm((com.garvador.mesmart.ui.device.log.SensorVm) variable);
        }
        else if (3 == variableId) {
            setDeviceVm((com.garvador.mesmart.ui.base.BaseDeviceVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogVm(@Nullable com.garvador.mesmart.ui.device.log.DeviceLogVm LogVm) {
        // Replacing the log model sets only bit 0x40. That bit passes masks 0x261, 0x241, 0x240
        // and 0x260, so every value taken from the log model is re-read, and slots 0 and 5 move
        // from the old model's observables to the new one's.
        this.mLogVm = LogVm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged tells outside listeners of this binding that the variable changed.
        // requestRebind schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSensorVm(@Nullable com.garvador.mesmart.ui.device.log.SensorVm SensorVm) {
        // Sets 0x80, which makes executeBindings re-register slot 2 on the new model's box-type
        // observable and fetch the action button listener again.
        this.mSensorVm = SensorVm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setDeviceVm(@Nullable com.garvador.mesmart.ui.base.BaseDeviceVm DeviceVm) {
        // Sets 0x100, which passes masks 0x302, 0x308, 0x310 and 0x300. Battery, name, push switch
        // and all three device handlers are re-read, and slots 1, 3 and 4 are re-registered.
        this.mDeviceVm = DeviceVm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 refresh
        // status, 1 battery, 2 box type, 3 device name, 4 push switch, 5 loading. Returning true
        // tells the base class that a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onRefreshStatusChanged((androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus>) object, fieldId);
            case 1 :
                return onBatteryChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onRefreshStatusChanged(androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus> LogVmrefreshStatus, int fieldId) {
        // fieldId 0 is what an ObservableField, ObservableInt or ObservableBoolean reports when
        // its whole value is set. Any other id returns false, so no bit is set and no rebind is
        // requested.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBatteryChanged(androidx.databinding.ObservableField<java.lang.String> DeviceVmbattery, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIndexChanged(androidx.databinding.ObservableInt SensorVmindex, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> DeviceVmtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCheckedChanged(androidx.databinding.ObservableBoolean DeviceVmchecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean LogVmloading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change that arrives while the views
        // are being updated sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model fields are read once into locals, so one pass works against a single set of
        // models.
        com.garvador.mesmart.ui.device.log.DeviceLogVm logVm = mLogVm;
        com.garvador.mesmart.ui.device.log.SensorVm sensorVm = mSensorVm;
        com.garvador.mesmart.ui.base.BaseDeviceVm deviceVm = mDeviceVm;
        // Each value starts at null, false or 0, so when its model or observable is null the view
        // is bound to that default instead of keeping an old value.
        java.lang.String deviceVmbattery = null;
        java.lang.String deviceVmtitle = null;
        int SensorVmindex = 0;
        android.view.View.OnClickListener SensorVmsensorClick = null;
        boolean deviceVmchecked = false;
        com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper LogVmlayoutManagerHelper = null;
        boolean LogVmloading = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> deviceVmnavigationClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> deviceVmmenuClick = null;
        com.garvador.mesmart.uc.widget.ContentLayout.ContentState LogVmcontentState = null;
        android.view.View.OnClickListener deviceVmcheckedClick = null;
        com.garvador.mesmart.uc.widget.RefreshStatus LogVmrefreshStatus = null;

        // 0x261 combines the bits for logVm (0x40), loading (0x20), refresh status (0x1) and
        // invalidate all (0x200). The nested masks then narrow the work to the values whose bits
        // are set.
        if ((dirtyFlags & 0x261L) != 0) {
            if ((dirtyFlags & 0x241L) != 0) {
                androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus> logVmRefreshStatusField = null;
                if (logVm != null) {
                    logVmRefreshStatusField = logVm.getRefreshStatus();
                }
                // updateRegistration points listener slot 0 at the current observable, or clears
                // the slot when the field is null, so an observable of a replaced log model no
                // longer marks this binding dirty.
                updateRegistration(0, logVmRefreshStatusField);
                if (logVmRefreshStatusField != null) {
                    LogVmrefreshStatus = logVmRefreshStatusField.get();
                }
            }
            // The layout helper and content state come from plain getters with no listener. They
            // are refetched only when logVm itself is replaced or everything is invalidated (mask
            // 0x240).
            if ((dirtyFlags & 0x240L) != 0 && logVm != null) {
                LogVmlayoutManagerHelper = logVm.getLayoutManagerHelper();
                LogVmcontentState = logVm.getOnRefresh();
            }
            if ((dirtyFlags & 0x260L) != 0) {
                androidx.databinding.ObservableBoolean logVmLoadingField = null;
                if (logVm != null) {
                    logVmLoadingField = logVm.getLoading();
                }
                updateRegistration(5, logVmLoadingField);
                if (logVmLoadingField != null) {
                    LogVmloading = logVmLoadingField.get();
                }
            }
        }
        // Example: replacing sensorVm sets 0x80. 0x80 & 0x284 is nonzero, so the box type is
        // re-read and registered in slot 2, and 0x80 & 0x280 is also nonzero, so the click
        // listener is fetched. A box-type change alone sets 0x4, which passes 0x284 but not 0x280,
        // so the action button's listener is left as it was.
        if ((dirtyFlags & 0x284L) != 0) {
            androidx.databinding.ObservableInt sensorVmIndexField = null;
            if (sensorVm != null) {
                // The integer bound to the sensor icon comes from the model's getBoxType
                // observable, which is tracked in slot 2.
                sensorVmIndexField = sensorVm.getBoxType();
            }
            updateRegistration(2, sensorVmIndexField);
            if (sensorVmIndexField != null) {
                SensorVmindex = sensorVmIndexField.get();
            }
            if ((dirtyFlags & 0x280L) != 0 && sensorVm != null) {
                SensorVmsensorClick = sensorVm.getOnSubClassClick();
            }
        }
        // Example: a battery change sets 0x2. 0x31a (0x200, 0x100, 0x10, 0x8 and 0x2) matches, and
        // then 0x302 matches, so the battery text is re-read. 0x308 and 0x310 do not match, so the
        // title and push switch are neither re-read nor re-bound.
        if ((dirtyFlags & 0x31aL) != 0) {
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> deviceVmBatteryField = null;
                if (deviceVm != null) {
                    deviceVmBatteryField = deviceVm.getBattery();
                }
                updateRegistration(1, deviceVmBatteryField);
                if (deviceVmBatteryField != null) {
                    deviceVmbattery = deviceVmBatteryField.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> deviceVmTitleField = null;
                if (deviceVm != null) {
                    deviceVmTitleField = deviceVm.getDeviceName();
                }
                updateRegistration(3, deviceVmTitleField);
                if (deviceVmTitleField != null) {
                    deviceVmtitle = deviceVmTitleField.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.databinding.ObservableBoolean deviceVmCheckedField = null;
                if (deviceVm != null) {
                    deviceVmCheckedField = deviceVm.getPushSwitch();
                }
                updateRegistration(4, deviceVmCheckedField);
                if (deviceVmCheckedField != null) {
                    deviceVmchecked = deviceVmCheckedField.get();
                }
            }
            // The three device handlers are plain getters, so they are refreshed only when
            // deviceVm is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0 && deviceVm != null) {
                deviceVmmenuClick = deviceVm.getMenuClick();
                deviceVmnavigationClick = deviceVm.getNavigationClick();
                deviceVmcheckedClick = deviceVm.getPushClick();
            }
        }

        // View updates run in a second phase. Each one is guarded by the same mask used to read
        // its value, so a view is touched only when a value it shows may have changed.
        if ((dirtyFlags & 0x260L) != 0) {
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindFooterEnabled(this.contentLayout, LogVmloading);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindRefreshStatus(this.contentLayout, LogVmrefreshStatus);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // bindMultiItems receives the whole log model together with its layout helper.
            // bindOnRefresh receives the content state, with null for its last two arguments.
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindMultiItems(this.contentLayout, logVm, LogVmlayoutManagerHelper);
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindOnRefresh(this.contentLayout, LogVmcontentState, null, null);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.appBar, (kotlin.jvm.functions.Function0<kotlin.Unit>)deviceVmmenuClick);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, (kotlin.jvm.functions.Function0<kotlin.Unit>)deviceVmnavigationClick);
            // The toggle button's click comes from the device model's push click. Its selected
            // state is bound separately, under 0x310, from the push switch value.
            this.toggleButton.setOnClickListener(deviceVmcheckedClick);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindTitleText(this.appBar, deviceVmtitle);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // The sensor icon is loaded from the integer box type, and it receives 0 when there is
            // no sensor model or observable.
            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.sensorIcon, SensorVmindex);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            com.garvador.mesmart.binding.adapter.BatteryBindingAdapter.bindBatteryText(this.batteryView, deviceVmbattery);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.toggleButton, deviceVmchecked);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.actionButton.setOnClickListener(SensorVmsensorClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logVm.refreshStatus
        flag 1 (0x2L): deviceVm.battery
        flag 2 (0x4L): sensorVm.index
        flag 3 (0x8L): deviceVm.title
        flag 4 (0x10L): deviceVm.checked
        flag 5 (0x20L): logVm.loading
        flag 6 (0x40L): logVm
        flag 7 (0x80L): sensorVm
        flag 8 (0x100L): deviceVm
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
