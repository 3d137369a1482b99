/*
 * Keeps a layout's views in step with three view models: a DeviceLogVm feeds the contentLayout, a
 * MultiVm feeds two Dashboard views, their icon images and the mboundView8 click listener, and a
 * BaseDeviceVm feeds the app bar, battery view and mboundView7. Setting a view model, or a change
 * in one of its thirteen registered observables, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the values whose bits are set,
 * and pushes them through the binding adapters. mDirtyFlags is only read or written under the
 * object's own lock; view work in executeBindings happens outside that lock.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.garvador.mesmart.binding.ImageViewBinding;
import com.garvador.mesmart.binding.SelectedViewBinding;
import com.garvador.mesmart.binding.adapter.AppBarBindingAdapter;
import com.garvador.mesmart.binding.adapter.BatteryBindingAdapter;
import com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter;
import com.garvador.mesmart.binding.adapter.DashboardBindingAdapter;
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper;
import com.garvador.mesmart.uc.widget.ContentLayout;
import com.garvador.mesmart.uc.widget.RefreshStatus;
import com.garvador.mesmart.ui.base.BaseDeviceVm;
import com.garvador.mesmart.ui.device.log.DeviceLogVm;
import com.garvador.mesmart.ui.device.log.MultiVm;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActivityMultiLogBindingImpl extends ActivityMultiLogBinding  {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings places views only by their binding index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView mboundView1;
    /**
     * mboundView2 and mboundView4 are the two Dashboard views: executeBindings gives the first the
     * MultiVm getTemp* values and the second the getHum* values.
     */
    @NonNull
    private final com.garvador.mesmart.uc.widget.Dashboard mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.garvador.mesmart.uc.widget.Dashboard mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final com.garvador.mesmart.uc.widget.BatteryView mboundView6;
    /**
     * mboundView7 takes BaseDeviceVm's getPushClick listener and getPushSwitch selected state;
     * mboundView8 takes MultiVm's getOnChartClick listener.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;

    public ActivityMultiLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 10 as the number of views to collect, filling bindings[0] to bindings[9]; index 9
        // is the ContentLayout handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMultiLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots this binding registers, 0 to 12, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 13
            , (com.garvador.mesmart.uc.widget.ContentLayout) bindings[9]
            );
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garvador.mesmart.uc.widget.Dashboard) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.garvador.mesmart.uc.widget.Dashboard) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.garvador.mesmart.uc.widget.BatteryView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag lets the binding be looked up from the root view; invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs mDirtyFlags with 0x10000, the one bit that every guard mask in
     * executeBindings contains, so the next pass re-reads and re-applies every value. This also
     * replaces the field's all-ones start value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * True from the moment a setter, an observable change or invalidateAll sets a bit until
     * executeBindings takes the bits.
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
     * Routes a variable id to its typed setter; 6, 8 and 3 are the same ids each setter passes to
     * notifyPropertyChanged. An unknown id returns false and stores nothing, and a value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setDeviceLogVm((com.garvador.mesmart.ui.device.log.DeviceLogVm) variable);
        }
        else if (8 == variableId) {
            setMultiVm((com.garvador.mesmart.ui.device.log.MultiVm) variable);
        }
        else if (3 == variableId) {
            setBaseDeviceVm((com.garvador.mesmart.ui.base.BaseDeviceVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2000 marks the DeviceLogVm itself as replaced. This re-runs every DeviceLogVm step in
     * executeBindings, including moving the slot 1 and slot 11 registrations to the new model's
     * observables. A null model is accepted and makes those steps push default values.
     */
    @Override
    public void setDeviceLogVm(@Nullable com.garvador.mesmart.ui.device.log.DeviceLogVm DeviceLogVm) {
        this.mDeviceLogVm = DeviceLogVm;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 marks the MultiVm as replaced. Every MultiVm mask in executeBindings includes
     * this bit, so all eight of its observable slots are re-registered, its plain getters are
     * re-read and all its views are rebound.
     */
    @Override
    public void setMultiVm(@Nullable com.garvador.mesmart.ui.device.log.MultiVm MultiVm) {
        this.mMultiVm = MultiVm;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 does the same for BaseDeviceVm, covering slots 2, 5 and 8 and its three click
     * handlers.
     */
    @Override
    public void setBaseDeviceVm(@Nullable com.garvador.mesmart.ui.base.BaseDeviceVm BaseDeviceVm) {
        this.mBaseDeviceVm = BaseDeviceVm;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called with the slot number given to updateRegistration when that observable reports a
     * change. Each case only marks a dirty bit, and the view update waits for executeBindings. A
     * true return makes the superclass schedule a rebind; slots outside 0 to 12 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots are tied to observables by the updateRegistration calls in
                // executeBindings, not by these handler names: slot 0 holds MultiVm.getTempIcon,
                // slot 2 BaseDeviceVm.getBattery and slot 5 BaseDeviceVm.getDeviceName.
                return onChangeMultiVmSelected((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDeviceLogRefresh((androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus>) object, fieldId);
            case 2 :
                return onChangeDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMultiVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMultiVmState((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeDeviceStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMultiVmLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMultiVmSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDeviceFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeMultiVmHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMultiVmIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeDeviceLogFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeMultiVmOffset((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern. Field id 0, which these observables report when
     * their value is set, sets the slot's single dirty bit and returns true; any other id is
     * ignored. This handler maps slot 8 (getPushSwitch) to bit 0x100.
     */
    private boolean onChangeDeviceFlag(androidx.databinding.ObservableBoolean DeviceFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, feeds the battery text of mboundView6.
     */
    private boolean onChangeDeviceName(androidx.databinding.ObservableField<java.lang.String> DeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, feeds the app bar title.
     */
    private boolean onChangeDeviceStatusText(androidx.databinding.ObservableField<java.lang.String> DeviceStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800, feeds the content layout's footer flag.
     */
    private boolean onChangeDeviceLogFlag(androidx.databinding.ObservableBoolean DeviceLogFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, feeds the content layout's refresh status.
     */
    private boolean onChangeDeviceLogRefresh(androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus> DeviceLogRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400, feeds the second Dashboard's center color.
     */
    private boolean onChangeMultiVmIndex(androidx.databinding.ObservableInt MultiVmIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000, feeds the mboundView5 icon.
     */
    private boolean onChangeMultiVmOffset(androidx.databinding.ObservableInt MultiVmOffset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, feeds the second Dashboard's sub text.
     */
    private boolean onChangeMultiVmTitle(androidx.databinding.ObservableField<java.lang.String> MultiVmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80, feeds the second Dashboard's main text.
     */
    private boolean onChangeMultiVmSubtitle(androidx.databinding.ObservableField<java.lang.String> MultiVmSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, feeds the first Dashboard's center color.
     */
    private boolean onChangeMultiVmState(androidx.databinding.ObservableInt MultiVmState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1, feeds the mboundView3 icon.
     */
    private boolean onChangeMultiVmSelected(androidx.databinding.ObservableInt MultiVmSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, feeds the first Dashboard's sub text.
     */
    private boolean onChangeMultiVmLabel(androidx.databinding.ObservableField<java.lang.String> MultiVmLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200, feeds the first Dashboard's main text.
     */
    private boolean onChangeMultiVmHint(androidx.databinding.ObservableField<java.lang.String> MultiVmHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock before any view work, so a change that lands
     * while views are being updated sets a fresh bit and triggers another pass instead of being
     * lost. All values are computed before any view is touched. Each apply step is guarded by the
     * same mask as the read of its value, so defaults of null, 0 or false only reach a view when
     * the model or observable is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model fields are read once into locals, so a setter called mid-pass cannot mix two
        // models in one pass; that setter's bit stays set for the next pass.
        DeviceLogVm deviceLogVm = mDeviceLogVm;
        MultiVm multiVm = mMultiVm;
        BaseDeviceVm baseDeviceVm = mBaseDeviceVm;

        // each bit of dirtyFlags marks an observable or variable that changed since the last pass
        RefreshStatus deviceLogVmRefreshStatusGet = null;
        LayoutManagerHelper deviceLogVmLayoutManagerHelper = null;
        boolean deviceLogVmFooterEnabledGet = false;
        ContentLayout.ContentState deviceLogVmContentState = null;
        // 0x12802 joins invalidateAll (0x10000), the DeviceLogVm variable (0x2000), footer slot 11
        // (0x800) and refresh slot 1 (0x2).
        if ((dirtyFlags & 0x12802L) != 0) {
            if ((dirtyFlags & 0x12002L) != 0) {
                ObservableField<RefreshStatus> deviceLogVmRefreshStatus = null;
                if (deviceLogVm != null) {
                    deviceLogVmRefreshStatus = deviceLogVm.getRefreshStatus();
                }
                // Re-points slot 1 at the current model's refresh-status observable, or clears it
                // when the model is null, so only the live model's changes reach
                // onChangeDeviceLogRefresh.
                updateRegistration(1, deviceLogVmRefreshStatus);
                if (deviceLogVmRefreshStatus != null) {
                    deviceLogVmRefreshStatusGet = deviceLogVmRefreshStatus.get();
                }
            }
            // getLayoutManagerHelper and getOnRefresh are plain values, not observables, so they
            // are re-read only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x12000L) != 0 && deviceLogVm != null) {
                deviceLogVmLayoutManagerHelper = deviceLogVm.getLayoutManagerHelper();
                deviceLogVmContentState = deviceLogVm.getOnRefresh();
            }
            if ((dirtyFlags & 0x12800L) != 0) {
                ObservableBoolean deviceLogVmFooterEnabled = null;
                if (deviceLogVm != null) {
                    deviceLogVmFooterEnabled = deviceLogVm.getFooterEnabled();
                }
                updateRegistration(11, deviceLogVmFooterEnabled);
                if (deviceLogVmFooterEnabled != null) {
                    deviceLogVmFooterEnabledGet = deviceLogVmFooterEnabled.get();
                }
            }
        }

        Triple<Integer, Integer, Integer> multiVmFirstArcColor = null;
        Triple<Integer, Integer, Integer> multiVmFirstArcRatio = null;
        Triple<Integer, Integer, Integer> multiVmSecondArcColor = null;
        Triple<Integer, Integer, Integer> multiVmSecondArcRatio = null;
        View.OnClickListener multiVmOnIconClick = null;
        int multiVmFirstIconGet = 0;
        int multiVmFirstCenterColorGet = 0;
        String multiVmFirstMainTextGet = null;
        String multiVmFirstSubTextGet = null;
        int multiVmSecondIconGet = 0;
        int multiVmSecondCenterColorGet = 0;
        String multiVmSecondMainTextGet = null;
        String multiVmSecondSubTextGet = null;
        // 0x156d9 is the union of the MultiVm bits: slots 0, 3, 4, 6, 7, 9, 10 and 12, plus 0x4000
        // and 0x10000. For example, a new getTempColor value sets bit 0x10 through slot 4; only
        // the 0x14010 branch below re-reads it, and only bindCenterColor on mboundView2 runs.
        if ((dirtyFlags & 0x156d9L) != 0) {
            if ((dirtyFlags & 0x14001L) != 0) {
                ObservableInt multiVmFirstIcon = null;
                if (multiVm != null) {
                    multiVmFirstIcon = multiVm.getTempIcon();
                }
                // Slot 0 now tracks getTempIcon; the int read here becomes mboundView3's image
                // source.
                updateRegistration(0, multiVmFirstIcon);
                if (multiVmFirstIcon != null) {
                    multiVmFirstIconGet = multiVmFirstIcon.get();
                }
            }
            if ((dirtyFlags & 0x14008L) != 0) {
                ObservableField<String> multiVmSecondSubText = null;
                if (multiVm != null) {
                    multiVmSecondSubText = multiVm.getHumUnit();
                }
                updateRegistration(3, multiVmSecondSubText);
                if (multiVmSecondSubText != null) {
                    multiVmSecondSubTextGet = multiVmSecondSubText.get();
                }
            }
            // The arc color and chart style triples and the chart click listener are not
            // observable. A change to them inside the same MultiVm only shows after setMultiVm or
            // invalidateAll.
            if ((dirtyFlags & 0x14000L) != 0 && multiVm != null) {
                multiVmSecondArcColor = multiVm.getHumArcColors();
                multiVmFirstArcColor = multiVm.getTempArcColors();
                multiVmOnIconClick = multiVm.getOnChartClick();
                multiVmSecondArcRatio = multiVm.getHumChartStyle();
                multiVmFirstArcRatio = multiVm.getTempChartStyle();
            }
            if ((dirtyFlags & 0x14010L) != 0) {
                ObservableInt multiVmFirstCenterColor = null;
                if (multiVm != null) {
                    multiVmFirstCenterColor = multiVm.getTempColor();
                }
                updateRegistration(4, multiVmFirstCenterColor);
                if (multiVmFirstCenterColor != null) {
                    multiVmFirstCenterColorGet = multiVmFirstCenterColor.get();
                }
            }
            if ((dirtyFlags & 0x14040L) != 0) {
                ObservableField<String> multiVmFirstSubText = null;
                if (multiVm != null) {
                    multiVmFirstSubText = multiVm.getTempUnit();
                }
                updateRegistration(6, multiVmFirstSubText);
                if (multiVmFirstSubText != null) {
                    multiVmFirstSubTextGet = multiVmFirstSubText.get();
                }
            }
            if ((dirtyFlags & 0x14080L) != 0) {
                ObservableField<String> multiVmSecondMainText = null;
                if (multiVm != null) {
                    multiVmSecondMainText = multiVm.getHumValue();
                }
                updateRegistration(7, multiVmSecondMainText);
                if (multiVmSecondMainText != null) {
                    multiVmSecondMainTextGet = multiVmSecondMainText.get();
                }
            }
            if ((dirtyFlags & 0x14200L) != 0) {
                ObservableField<String> multiVmFirstMainText = null;
                if (multiVm != null) {
                    multiVmFirstMainText = multiVm.getTempValue();
                }
                updateRegistration(9, multiVmFirstMainText);
                if (multiVmFirstMainText != null) {
                    multiVmFirstMainTextGet = multiVmFirstMainText.get();
                }
            }
            if ((dirtyFlags & 0x14400L) != 0) {
                ObservableInt multiVmSecondCenterColor = null;
                if (multiVm != null) {
                    multiVmSecondCenterColor = multiVm.getHumColor();
                }
                updateRegistration(10, multiVmSecondCenterColor);
                if (multiVmSecondCenterColor != null) {
                    multiVmSecondCenterColorGet = multiVmSecondCenterColor.get();
                }
            }
            if ((dirtyFlags & 0x15000L) != 0) {
                ObservableInt multiVmSecondIcon = null;
                if (multiVm != null) {
                    multiVmSecondIcon = multiVm.getHumIcon();
                }
                updateRegistration(12, multiVmSecondIcon);
                if (multiVmSecondIcon != null) {
                    multiVmSecondIconGet = multiVmSecondIcon.get();
                }
            }
        }

        Function0<Unit> baseDeviceVmOnMenuClick = null;
        Function0<Unit> baseDeviceVmOnNavigationClick = null;
        View.OnClickListener baseDeviceVmOnActionClick = null;
        String baseDeviceVmBatteryTextGet = null;
        String baseDeviceVmTitleTextGet = null;
        boolean baseDeviceVmActionSelectedGet = false;
        // 0x18124 joins BaseDeviceVm's slots 2 (0x4), 5 (0x20) and 8 (0x100) with its variable bit
        // 0x8000 and 0x10000.
        if ((dirtyFlags & 0x18124L) != 0) {
            if ((dirtyFlags & 0x18004L) != 0) {
                ObservableField<String> baseDeviceVmBatteryText = null;
                if (baseDeviceVm != null) {
                    baseDeviceVmBatteryText = baseDeviceVm.getBattery();
                }
                updateRegistration(2, baseDeviceVmBatteryText);
                if (baseDeviceVmBatteryText != null) {
                    baseDeviceVmBatteryTextGet = baseDeviceVmBatteryText.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableField<String> baseDeviceVmTitleText = null;
                if (baseDeviceVm != null) {
                    // getDeviceName reaches the app bar title through slot 5.
                    baseDeviceVmTitleText = baseDeviceVm.getDeviceName();
                }
                updateRegistration(5, baseDeviceVmTitleText);
                if (baseDeviceVmTitleText != null) {
                    baseDeviceVmTitleTextGet = baseDeviceVmTitleText.get();
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                ObservableBoolean baseDeviceVmActionSelected = null;
                if (baseDeviceVm != null) {
                    baseDeviceVmActionSelected = baseDeviceVm.getPushSwitch();
                }
                updateRegistration(8, baseDeviceVmActionSelected);
                if (baseDeviceVmActionSelected != null) {
                    baseDeviceVmActionSelectedGet = baseDeviceVmActionSelected.get();
                }
            }
            // The menu, navigation and push click handlers are plain values, read only on a model
            // change or a full invalidation.
            if ((dirtyFlags & 0x18000L) != 0 && baseDeviceVm != null) {
                baseDeviceVmOnMenuClick = baseDeviceVm.getMenuClick();
                baseDeviceVmOnNavigationClick = baseDeviceVm.getOnNavigationClick();
                baseDeviceVmOnActionClick = baseDeviceVm.getPushClick();
            }
        }

        // View updates follow, each behind the same mask that guarded the read of its value.
        if ((dirtyFlags & 0x12800L) != 0) {
            ContentLayoutBindingAdapter.bindFooterEnabled(this.contentLayout, deviceLogVmFooterEnabledGet);
        }
        if ((dirtyFlags & 0x12002L) != 0) {
            ContentLayoutBindingAdapter.bindRefreshStatus(this.contentLayout, deviceLogVmRefreshStatusGet);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
            // bindMultiItems receives the DeviceLogVm itself, which may be null, along with its
            // layout manager helper.
            ContentLayoutBindingAdapter.bindMultiItems(this.contentLayout, deviceLogVm, deviceLogVmLayoutManagerHelper);
            // The two trailing arguments are passed as null.
            ContentLayoutBindingAdapter.bindOnRefresh(this.contentLayout, deviceLogVmContentState, null, null);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            AppBarBindingAdapter.bindOnMenuClick(this.mboundView1, baseDeviceVmOnMenuClick);
            AppBarBindingAdapter.bindOnNavigationClick(this.mboundView1, baseDeviceVmOnNavigationClick);
            // A null model passes a null listener, which removes any earlier click handler from
            // mboundView7.
            this.mboundView7.setOnClickListener(baseDeviceVmOnActionClick);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            AppBarBindingAdapter.bindTitleText(this.mboundView1, baseDeviceVmTitleTextGet);
        }
        // Both Dashboards get their arc colors and ratios together, since all four values share
        // bit 0x4000.
        if ((dirtyFlags & 0x14000L) != 0) {
            DashboardBindingAdapter.bindArcColor(this.mboundView2, multiVmFirstArcColor);
            DashboardBindingAdapter.bindArcRatio(this.mboundView2, multiVmFirstArcRatio);
            DashboardBindingAdapter.bindArcColor(this.mboundView4, multiVmSecondArcColor);
            DashboardBindingAdapter.bindArcRatio(this.mboundView4, multiVmSecondArcRatio);
            this.mboundView8.setOnClickListener(multiVmOnIconClick);
        }
        if ((dirtyFlags & 0x14010L) != 0) {
            DashboardBindingAdapter.bindCenterColor(this.mboundView2, multiVmFirstCenterColorGet);
        }
        if ((dirtyFlags & 0x14200L) != 0) {
            DashboardBindingAdapter.bindMainText(this.mboundView2, multiVmFirstMainTextGet);
        }
        if ((dirtyFlags & 0x14040L) != 0) {
            DashboardBindingAdapter.bindSubText(this.mboundView2, multiVmFirstSubTextGet);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            // setGlideSrc is given the raw int from getTempIcon; a null MultiVm or observable
            // leaves it 0.
            ImageViewBinding.setGlideSrc(this.mboundView3, multiVmFirstIconGet);
        }
        if ((dirtyFlags & 0x14400L) != 0) {
            DashboardBindingAdapter.bindCenterColor(this.mboundView4, multiVmSecondCenterColorGet);
        }
        if ((dirtyFlags & 0x14080L) != 0) {
            DashboardBindingAdapter.bindMainText(this.mboundView4, multiVmSecondMainTextGet);
        }
        if ((dirtyFlags & 0x14008L) != 0) {
            DashboardBindingAdapter.bindSubText(this.mboundView4, multiVmSecondSubTextGet);
        }
        if ((dirtyFlags & 0x15000L) != 0) {
            ImageViewBinding.setGlideSrc(this.mboundView5, multiVmSecondIconGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            BatteryBindingAdapter.bindBatteryText(this.mboundView6, baseDeviceVmBatteryTextGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // mboundView7's selected state follows getPushSwitch, on the same view that takes the
            // getPushClick listener above.
            SelectedViewBinding.setSelected(this.mboundView7, baseDeviceVmActionSelectedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
