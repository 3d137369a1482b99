/*
 * Keeps a device log screen's views in step with three view models. DeviceLogVm feeds the content
 * list, UniversalVm supplies title text, subtitle, two status flags and the title color, and
 * UniversalDeviceVm supplies battery text, the app bar title, the push switch and the click
 * handlers. Setters and observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads only the values whose
 * bits are set, re-registers listeners on the observables it reads and pushes the results into the
 * views through binding adapters. Bit 0x2000 means full invalidation and is part of every mask, so
 * the first pass after construction applies everything.
 */
package com.garvador.mesmart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvador.mesmart.binding.SelectedViewBinding;
import com.garvador.mesmart.binding.adapter.AppBarBindingAdapter;
import com.garvador.mesmart.binding.adapter.BatteryBindingAdapter;
import com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter;
import com.garvador.mesmart.binding.adapter.DeviceLogStatusBindingAdapter;
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper;
import com.garvador.mesmart.uc.widget.AppBarView;
import com.garvador.mesmart.uc.widget.BatteryView;
import com.garvador.mesmart.uc.widget.ContentLayout;
import com.garvador.mesmart.uc.widget.DeviceLogStatusView;
import com.garvador.mesmart.uc.widget.RefreshStatus;
import com.garvador.mesmart.ui.device.log.DeviceLogVm;
import com.garvador.mesmart.ui.device.log.UniversalDeviceVm;
import com.garvador.mesmart.ui.device.log.UniversalVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each of the ten observable slots, 0 to 9, owns one dirty bit from 0x1 to 0x200. Bits 0x400,
 * 0x800 and 0x1000 mark DeviceLogVm, UniversalVm and UniversalDeviceVm as replaced.
 */
public class ActivityUniversalLogBindingImpl extends ActivityUniversalLogBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings receives null for both
     * tables.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These views are taken from fixed binding slots of the mapped array and never change after
     * construction.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppBarView appBar;
    @NonNull
    private final DeviceLogStatusView statusView;
    @NonNull
    private final TextView logTitleText;
    @NonNull
    private final BatteryView batteryView;
    @NonNull
    private final AppCompatImageView pushButton;

    /**
     * mapBindings walks the inflated tree and returns seven views indexed by binding slot. The
     * private constructor casts each slot to its expected type, so a layout whose slot holds
     * another view type fails there with a ClassCastException.
     */
    public ActivityUniversalLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUniversalLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots handled in onFieldChange. The view in slot 6
        // goes to the superclass, which exposes it as contentLayout.
        super(bindingComponent, root, 10
            , (ContentLayout) bindings[6]
            );
        // Each view's binding tag is cleared once the view has been captured into a field.
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar = (AppBarView) bindings[1];
        this.appBar.setTag(null);
        this.statusView = (DeviceLogStatusView) bindings[2];
        this.statusView.setTag(null);
        this.logTitleText = (TextView) bindings[3];
        this.logTitleText.setTag(null);
        this.batteryView = (BatteryView) bindings[4];
        this.batteryView.setTag(null);
        this.pushButton = (AppCompatImageView) bindings[5];
        this.pushButton.setTag(null);
        // setRootTag links the root view back to this binding, so the binding can later be looked
        // up from the view.
        setRootTag(root);
        // This must come after every view field is assigned, because it schedules executeBindings,
        // which writes to all of them.
        invalidateAll();
    }

    /**
     * The assignment replaces any pending bits instead of OR-ing into them. The result is 0x2000,
     * which is in every mask of executeBindings, so the next pass re-reads and re-applies every
     * value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Returns true from any change until the next executeBindings has taken and cleared the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to the matching typed setter. An unknown id returns false and changes
     * nothing, and a value of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setDeviceLogVm((DeviceLogVm) variable);
        }
        else if (8 == variableId) {
            setUniversalVm((UniversalVm) variable);
        }
        else if (3 == variableId) {
            setUniversalDeviceVm((UniversalDeviceVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1000 is in every mask of the device block (0x3004, 0x3010, 0x3040 and 0x3000), so
     * replacing this model refreshes the battery text, the app bar title, the push state and all
     * three click handlers. With null, the next pass binds null or false defaults.
     */
    @Override
    public void setUniversalDeviceVm(@Nullable UniversalDeviceVm universalDeviceVm) {
        this.mUniversalDeviceVm = universalDeviceVm;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x400 appears in 0x2402, 0x2400 and 0x2500, so a new model re-reads the refresh status,
     * layout manager, refresh handler and loading flag, and rebinds the list items.
     */
    @Override
    public void setDeviceLogVm(@Nullable DeviceLogVm deviceLogVm) {
        this.mDeviceLogVm = deviceLogVm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x800 appears in 0x2801, 0x2808, 0x2820, 0x2880 and 0x2a00, covering the title text,
     * subtitle, both status flags and the title color.
     */
    @Override
    public void setUniversalVm(@Nullable UniversalVm universalVm) {
        this.mUniversalVm = universalVm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Runs when a registered observable fires. localFieldId is the slot that executeBindings
     * passed to updateRegistration, so the slot numbers here and there must stay paired. Returning
     * true makes the base class request a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLogTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onRefreshStatusChanged((ObservableField<RefreshStatus>) object, fieldId);
            case 2 :
                return onDeviceNameChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onLogSubtitleChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onDeviceStatusChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onUniversalFlagChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onDeviceFlagChanged((ObservableBoolean) object, fieldId);
            case 7 :
                return onUniversalFlag2Changed((ObservableBoolean) object, fieldId);
            case 8 :
                return onLogFlagChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onTextColorChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit, because that is the whole-value change that ObservableField,
     * ObservableBoolean and ObservableInt report on set. Every helper below follows the same
     * pattern with its own bit, from 0x2 up to 0x200.
     */
    private boolean onLogTitleChanged(ObservableField<String> LogTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefreshStatusChanged(ObservableField<RefreshStatus> RefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered against getBattery in executeBindings, so bit 0x4 gates the battery
     * text.
     */
    private boolean onDeviceNameChanged(ObservableField<String> DeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLogSubtitleChanged(ObservableField<String> LogSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDeviceStatusChanged(ObservableField<String> DeviceStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the value from isOnline, and bit 0x20 gates bindDeviceEnabled on the status
     * view.
     */
    private boolean onUniversalFlagChanged(ObservableBoolean UniversalFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the push switch, and bit 0x40 gates the selected state of the push button.
     */
    private boolean onDeviceFlagChanged(ObservableBoolean DeviceFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onUniversalFlag2Changed(ObservableBoolean UniversalFlag2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the value from getLoading, and bit 0x100 gates bindFooterEnabled.
     */
    private boolean onLogFlagChanged(ObservableBoolean LogFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextColorChanged(ObservableInt TextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared in one locked step. A change arriving during this pass then
     * sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each view model is read once into a local, so every value in this pass comes from the
        // same references even if a setter runs meanwhile.
        DeviceLogVm deviceLogVm = mDeviceLogVm;
        UniversalVm universalVm = mUniversalVm;
        UniversalDeviceVm universalDeviceVm = mUniversalDeviceVm;
        // These are the defaults when a model or an observable is null: null for objects, false
        // for flags and 0 for the color. setTextColor treats a color of 0 as fully transparent.
        RefreshStatus deviceLogVmCheckUpdateGet = null;
        LayoutManagerHelper deviceLogVmLayoutManager = null;
        ContentLayout.ContentState deviceLogVmOnRefresh = null;
        boolean deviceLogVmOnLoadUpdateGet = false;
        String universalVmLogTitleGet = null;
        String universalVmLogSubtitleGet = null;
        boolean universalVmUniversalFlagGet = false;
        boolean universalVmUniversalFlag2Get = false;
        int universalVmTextColorGet = 0;
        String universalDeviceVmBatteryGet = null;
        String universalDeviceVmDeviceName2Get = null;
        boolean universalDeviceVmPushSwitchGet = false;
        Function0<Unit> universalDeviceVmMenuClick = null;
        Function0<Unit> universalDeviceVmNavigationClick = null;
        View.OnClickListener universalDeviceVmPushClick = null;

        // 0x2502 joins the refresh status slot (0x2), the loading slot (0x100), the model bit
        // (0x400) and full invalidation (0x2000). For example, if only the loading flag fired,
        // dirtyFlags is 0x100: it passes this test, fails 0x2402 and 0x2400, and only the 0x2500
        // block re-reads the flag.
        if ((dirtyFlags & 0x2502L) != 0) {
                if ((dirtyFlags & 0x2402L) != 0) {
                    ObservableField<RefreshStatus> deviceLogVmCheckUpdate = null;
                    if (deviceLogVm != null) {
                        // read deviceLogVm.checkUpdate
                        deviceLogVmCheckUpdate = deviceLogVm.getRefreshStatus();
                    }
                    // updateRegistration runs even when the observable is null. It moves slot 1's
                    // listener to the new observable or drops it, so an observable from a replaced
                    // model no longer drives this binding.
                    updateRegistration(1, deviceLogVmCheckUpdate);

                    if (deviceLogVmCheckUpdate != null) {
                        // read deviceLogVm.checkUpdate.get()
                        deviceLogVmCheckUpdateGet = deviceLogVmCheckUpdate.get();
                    }
                }
                // The layout manager and refresh handler have no slot. They change only when the
                // model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x2400L) != 0) {
                    if (deviceLogVm != null) {
                        // read deviceLogVm.layoutManager
                        deviceLogVmLayoutManager = deviceLogVm.getLayoutManager();
                        // read deviceLogVm.onRefresh
                        deviceLogVmOnRefresh = deviceLogVm.getOnRefresh();
                    }
                }
                if ((dirtyFlags & 0x2500L) != 0) {
                    ObservableBoolean deviceLogVmOnLoadUpdate = null;
                    if (deviceLogVm != null) {
                        // read deviceLogVm.onLoadUpdate
                        deviceLogVmOnLoadUpdate = deviceLogVm.getLoading();
                    }
                    updateRegistration(8, deviceLogVmOnLoadUpdate);

                    if (deviceLogVmOnLoadUpdate != null) {
                        // read deviceLogVm.onLoadUpdate.get()
                        deviceLogVmOnLoadUpdateGet = deviceLogVmOnLoadUpdate.get();
                    }
                }
        }
        // 0x2aa9 joins slots 0, 3, 5, 7 and 9 (0x1, 0x8, 0x20, 0x80 and 0x200) with the model bit
        // 0x800 and 0x2000.
        if ((dirtyFlags & 0x2aa9L) != 0) {
                if ((dirtyFlags & 0x2801L) != 0) {
                    ObservableField<String> universalVmLogTitle = null;
                    if (universalVm != null) {
                        // read universalVm.LogTitle
                        universalVmLogTitle = universalVm.getAlarmText();
                    }
                    // Slot 0 holds the value from getAlarmText, which becomes the title text
                    // below.
                    updateRegistration(0, universalVmLogTitle);

                    if (universalVmLogTitle != null) {
                        // read universalVm.LogTitle.get()
                        universalVmLogTitleGet = universalVmLogTitle.get();
                    }
                }
                if ((dirtyFlags & 0x2808L) != 0) {
                    ObservableField<String> universalVmLogSubtitle = null;
                    if (universalVm != null) {
                        // read universalVm.LogSubtitle
                        universalVmLogSubtitle = universalVm.getDeviceType();
                    }
                    updateRegistration(3, universalVmLogSubtitle);

                    if (universalVmLogSubtitle != null) {
                        // read universalVm.LogSubtitle.get()
                        universalVmLogSubtitleGet = universalVmLogSubtitle.get();
                    }
                }
                if ((dirtyFlags & 0x2820L) != 0) {
                    ObservableBoolean universalVmUniversalFlag = null;
                    if (universalVm != null) {
                        // read universalVm.UniversalFlag
                        universalVmUniversalFlag = universalVm.isOnline();
                    }
                    updateRegistration(5, universalVmUniversalFlag);

                    if (universalVmUniversalFlag != null) {
                        // read universalVm.UniversalFlag.get()
                        universalVmUniversalFlagGet = universalVmUniversalFlag.get();
                    }
                }
                if ((dirtyFlags & 0x2880L) != 0) {
                    ObservableBoolean universalVmUniversalFlag2 = null;
                    if (universalVm != null) {
                        // read universalVm.UniversalFlag2
                        universalVmUniversalFlag2 = universalVm.isAlarm();
                    }
                    updateRegistration(7, universalVmUniversalFlag2);

                    if (universalVmUniversalFlag2 != null) {
                        // read universalVm.UniversalFlag2.get()
                        universalVmUniversalFlag2Get = universalVmUniversalFlag2.get();
                    }
                }
                // Slot 9 holds the value from getAlarmColor, which goes to setTextColor on the
                // title below.
                if ((dirtyFlags & 0x2a00L) != 0) {
                    ObservableInt universalVmTextColor = null;
                    if (universalVm != null) {
                        // read universalVm.TextColor
                        universalVmTextColor = universalVm.getAlarmColor();
                    }
                    updateRegistration(9, universalVmTextColor);

                    if (universalVmTextColor != null) {
                        // read universalVm.TextColor.get()
                        universalVmTextColorGet = universalVmTextColor.get();
                    }
                }
        }
        // 0x3054 joins slots 2, 4 and 6 (0x4, 0x10 and 0x40) with the model bit 0x1000 and 0x2000.
        if ((dirtyFlags & 0x3054L) != 0) {
                if ((dirtyFlags & 0x3004L) != 0) {
                    ObservableField<String> universalDeviceVmBattery = null;
                    if (universalDeviceVm != null) {
                        // read universalDeviceVm.Battery
                        universalDeviceVmBattery = universalDeviceVm.getBattery();
                    }
                    updateRegistration(2, universalDeviceVmBattery);

                    if (universalDeviceVmBattery != null) {
                        // read universalDeviceVm.Battery.get()
                        universalDeviceVmBatteryGet = universalDeviceVmBattery.get();
                    }
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                    ObservableField<String> universalDeviceVmDeviceName2 = null;
                    if (universalDeviceVm != null) {
                        // read universalDeviceVm.DeviceName2
                        universalDeviceVmDeviceName2 = universalDeviceVm.getDeviceName2();
                    }
                    updateRegistration(4, universalDeviceVmDeviceName2);

                    if (universalDeviceVmDeviceName2 != null) {
                        // read universalDeviceVm.DeviceName2.get()
                        universalDeviceVmDeviceName2Get = universalDeviceVmDeviceName2.get();
                    }
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                    ObservableBoolean universalDeviceVmPushSwitch = null;
                    if (universalDeviceVm != null) {
                        // read universalDeviceVm.PushSwitch
                        universalDeviceVmPushSwitch = universalDeviceVm.getPushSwitch();
                    }
                    updateRegistration(6, universalDeviceVmPushSwitch);

                    if (universalDeviceVmPushSwitch != null) {
                        // read universalDeviceVm.PushSwitch.get()
                        universalDeviceVmPushSwitchGet = universalDeviceVmPushSwitch.get();
                    }
                }
                // The click handlers are plain values with no slot, so they are refreshed only
                // when the model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x3000L) != 0) {
                    if (universalDeviceVm != null) {
                        // read universalDeviceVm.MenuClick
                        universalDeviceVmMenuClick = universalDeviceVm.getMenuClick();
                        // read universalDeviceVm.NavigationClick
                        universalDeviceVmNavigationClick = universalDeviceVm.getNavigationClick();
                        // read universalDeviceVm.PushClick
                        universalDeviceVmPushClick = universalDeviceVm.getPushClick();
                    }
                }
        }

        // The apply phase runs after every read and uses the same masks as the read blocks, so a
        // view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x2500L) != 0) {
            ContentLayoutBindingAdapter.bindFooterEnabled(this.contentLayout, deviceLogVmOnLoadUpdateGet);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            ContentLayoutBindingAdapter.bindRefreshStatus(this.contentLayout, deviceLogVmCheckUpdateGet);
        }
        // bindMultiItems receives the whole deviceLogVm rather than one observable, so this call
        // repeats only on bit 0x400 or 0x2000.
        if ((dirtyFlags & 0x2400L) != 0) {
            ContentLayoutBindingAdapter.bindMultiItems(this.contentLayout, deviceLogVm, deviceLogVmLayoutManager);
            ContentLayoutBindingAdapter.bindOnRefresh(this.contentLayout, deviceLogVmOnRefresh, null, null);
        }
        // Handlers that are null because the model is null are still passed on, which replaces the
        // earlier push button listener with null.
        if ((dirtyFlags & 0x3000L) != 0) {
            AppBarBindingAdapter.bindOnMenuClick(this.appBar, universalDeviceVmMenuClick);
            AppBarBindingAdapter.bindOnNavigationClick(this.appBar, universalDeviceVmNavigationClick);
            this.pushButton.setOnClickListener(universalDeviceVmPushClick);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // The app bar title comes from getDeviceName2, which is registered on slot 4.
            AppBarBindingAdapter.bindTitleText(this.appBar, universalDeviceVmDeviceName2Get);
        }
        if ((dirtyFlags & 0x2820L) != 0) {
            DeviceLogStatusBindingAdapter.bindDeviceEnabled(this.statusView, universalVmUniversalFlagGet);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            DeviceLogStatusBindingAdapter.bindDeviceTrigger(this.statusView, universalVmUniversalFlag2Get);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            DeviceLogStatusBindingAdapter.bindDeviceType(this.statusView, universalVmLogSubtitleGet);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            // TextViewBindingAdapter.setText returns early when the content is unchanged, so
            // repeated passes with the same title do not reset the text.
            TextViewBindingAdapter.setText(this.logTitleText, universalVmLogTitleGet);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            this.logTitleText.setTextColor(universalVmTextColorGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            BatteryBindingAdapter.bindBatteryText(this.batteryView, universalDeviceVmBatteryGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // The push button's selected state follows the push switch, and defaults to false when
            // the model or the switch is null.
            SelectedViewBinding.setSelected(this.pushButton, universalDeviceVmPushSwitchGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
