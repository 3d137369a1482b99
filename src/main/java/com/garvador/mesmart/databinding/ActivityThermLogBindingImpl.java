/*
 * Binds three view models to a therm log layout. ThermLogVm feeds the content layout's items,
 * refresh status and footer. ThermVm feeds the temperature, unit and group texts and three click
 * listeners. BaseDeviceVm feeds the app bar title and its menu and navigation actions. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the lock, reads only the values whose bits are set and updates only
 * the matching views. Six observables are registered as local fields 0 to 5; bits 0x40, 0x80 and
 * 0x100 mark replaced view models and 0x200 forces a full refresh.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvador.mesmart.binding.adapter.AppBarBindingAdapter;
import com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter;
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper;
import com.garvador.mesmart.uc.widget.AppBarView;
import com.garvador.mesmart.uc.widget.ContentLayout;
import com.garvador.mesmart.uc.widget.RefreshStatus;
import com.garvador.mesmart.ui.base.BaseDeviceVm;
import com.garvador.mesmart.ui.device.therm.ThermLogVm;
import com.garvador.mesmart.ui.device.therm.ThermVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActivityThermLogBindingImpl extends ActivityThermLogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppBarView mboundView1;
    @NonNull
    private final AppCompatImageView mboundView2;
    @NonNull
    private final AppCompatImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;

    public ActivityThermLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine view slots, 0 to 8. Slot 8 is the content layout handed to the parent
        // constructor, and slots 0 to 7 are stored by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityThermLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (ContentLayout) bindings[8]
            );
        // contentLayout is assigned by the parent constructor, so its tag is cleared here before
        // the other views are read.
        this.contentLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the invalidate-all bit. Every mask in executeBindings includes it, so
                // the first pass sets every view.
                mDirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6, 8 and 3 match the ids the three setters pass to notifyPropertyChanged. Any other
        // id returns false.
        if (6 == variableId) {
            setThermLogVm((ThermLogVm) variable);
        }
        else if (8 == variableId) {
            setThermVm((ThermVm) variable);
        }
        else if (3 == variableId) {
            setDeviceVm((BaseDeviceVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceVm(@Nullable BaseDeviceVm DeviceVm) {
        this.mDeviceVm = DeviceVm;
        synchronized(this) {
            // 0x100 reaches masks 0x302 and 0x300, so the app bar title, menu action and
            // navigation action are re-read from the new device view model.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setThermLogVm(@Nullable ThermLogVm ThermLogVm) {
        this.mThermLogVm = ThermLogVm;
        synchronized(this) {
            // 0x40 is part of masks 0x261, 0x241, 0x240 and 0x260, so the refresh status, layout
            // helper, refresh state and loading flag are all re-read.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setThermVm(@Nullable ThermVm ThermVm) {
        this.mThermVm = ThermVm;
        synchronized(this) {
            // 0x80 is part of 0x29c and each of its inner masks, so the unit, temperature, group
            // name and the three listeners are all re-read.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 refresh status, 1 device name, 2
        // unit, 3 temperature text, 4 group name, 5 loading.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshStatus((ObservableField<RefreshStatus>) object, fieldId);
            case 1 :
                return onChangeDeviceVmDeviceName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeThermVmTemperatureUnit((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeThermVmTemperatureText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeThermVmGroupName((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeThermLogVmLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshStatus(ObservableField<RefreshStatus> RefreshStatus, int fieldId) {
        // fieldId 0 means the whole value changed. Only then is the bit set and true returned, so
        // a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceVmDeviceName(ObservableField<String> DeviceVmDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is tested by mask 0x302, so only the app bar title is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThermVmTemperatureUnit(ObservableField<String> ThermVmTemperatureUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is tested by mask 0x284, so only the unit text is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThermVmTemperatureText(ObservableField<String> ThermVmTemperatureText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is tested by mask 0x288, so only the temperature text is refreshed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThermVmGroupName(ObservableField<String> ThermVmGroupName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 is tested by mask 0x290, so only the group name text is refreshed.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThermLogVmLoading(ObservableBoolean ThermLogVmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 is tested by mask 0x260, so only the footer state is refreshed.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made while views update set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<RefreshStatus> thermLogVmRefreshStatus = null;
        LayoutManagerHelper thermLogVmCreateLayoutHelper = null;
        ObservableField<String> thermVmTemperatureUnit = null;
        String thermVmTemperatureUnitGet = null;
        boolean thermLogVmLoadingGet = false;
        View.OnClickListener thermVmOnChartClick = null;
        View.OnClickListener thermVmOnGroupSortClick = null;
        ObservableField<String> thermVmTemperatureText = null;
        String thermVmTemperatureTextGet = null;
        Function0<Unit> deviceVmMenuClick = null;
        ThermVm thermVm = mThermVm;
        ObservableField<String> deviceVmDeviceName2 = null;
        Function0<Unit> deviceVmNavigationClick = null;
        String deviceVmDeviceName = null;
        ContentLayout.ContentState thermLogVmOnRefresh = null;
        RefreshStatus thermLogVmRefreshStatusGet = null;
        ObservableField<String> thermVmGroupName = null;
        String thermVmGroupNameGet = null;
        View.OnClickListener thermVmOnGroupClick = null;
        BaseDeviceVm deviceVm = mDeviceVm;
        ObservableBoolean thermLogVmLoading = null;
        ThermLogVm thermLogVm = mThermLogVm;

        // 0x261 is 0x200, 0x40, 0x20 or 0x1, meaning anything tied to thermLogVm. For example, a
        // loading change alone (0x20) enters here, skips the 0x241 and 0x240 blocks and runs only
        // the 0x260 block.
        if ((dirtyFlags & 0x261L) != 0) {
            if ((dirtyFlags & 0x241L) != 0) {

                if (thermLogVm != null) {
                    // read thermLogVm.refreshStatus
                    thermLogVmRefreshStatus = thermLogVm.getRefreshStatus();
                }
                // Moves the slot 0 listener onto the current field, or drops it when the view
                // model or field is null.
                updateRegistration(0, thermLogVmRefreshStatus);

                if (thermLogVmRefreshStatus != null) {
                    // read thermLogVm.refreshStatus.get()
                    thermLogVmRefreshStatusGet = thermLogVmRefreshStatus.get();
                }
            }
            // createLayoutHelper is called again on each pass with 0x40 or 0x200 set, not on
            // observable changes.
            if ((dirtyFlags & 0x240L) != 0) {

                if (thermLogVm != null) {
                    // read thermLogVm.createLayoutHelper()
                    thermLogVmCreateLayoutHelper = thermLogVm.createLayoutHelper();
                    // read thermLogVm.onRefresh
                    thermLogVmOnRefresh = thermLogVm.getOnRefresh();
                }
            }
            if ((dirtyFlags & 0x260L) != 0) {

                if (thermLogVm != null) {
                    // read thermLogVm.loading
                    thermLogVmLoading = thermLogVm.getLoading();
                }
                updateRegistration(5, thermLogVmLoading);

                if (thermLogVmLoading != null) {
                    // read thermLogVm.loading.get()
                    thermLogVmLoadingGet = thermLogVmLoading.get();
                }
            }
        }
        // 0x29c is 0x200, 0x80, 0x10, 0x8 or 0x4, covering thermVm and its three observable
        // strings.
        if ((dirtyFlags & 0x29cL) != 0) {
            if ((dirtyFlags & 0x284L) != 0) {

                if (thermVm != null) {
                    // read thermVm.temperatureUnit
                    thermVmTemperatureUnit = thermVm.getTemperatureUnit();
                }
                updateRegistration(2, thermVmTemperatureUnit);

                if (thermVmTemperatureUnit != null) {
                    // read thermVm.temperatureUnit.get()
                    thermVmTemperatureUnitGet = thermVmTemperatureUnit.get();
                }
            }
            // The three listeners are plain properties, so only a replaced thermVm or a full
            // invalidation re-reads them.
            if ((dirtyFlags & 0x280L) != 0) {

                if (thermVm != null) {
                    // read thermVm.onChartClick
                    thermVmOnChartClick = thermVm.getOnChartClick();
                    // read thermVm.onGroupClick
                    thermVmOnGroupClick = thermVm.getOnGroupClick();
                    // read thermVm.onGroupSortClick
                    thermVmOnGroupSortClick = thermVm.getOnGroupSortClick();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                if (thermVm != null) {
                    // read thermVm.temperatureText
                    thermVmTemperatureText = thermVm.getTemperatureText();
                }
                updateRegistration(3, thermVmTemperatureText);

                if (thermVmTemperatureText != null) {
                    // read thermVm.temperatureText.get()
                    thermVmTemperatureTextGet = thermVmTemperatureText.get();
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                if (thermVm != null) {
                    // read thermVm.groupName
                    thermVmGroupName = thermVm.getGroupName();
                }
                updateRegistration(4, thermVmGroupName);

                if (thermVmGroupName != null) {
                    // read thermVm.groupName.get()
                    thermVmGroupNameGet = thermVmGroupName.get();
                }
            }
        }
        // 0x302 is 0x200, 0x100 or 0x2. The nested 0x300 block sits inside it safely, because
        // every bit of 0x300 is also in 0x302.
        if ((dirtyFlags & 0x302L) != 0) {

                if (deviceVm != null) {
                    // read deviceVm.deviceName2
                    deviceVmDeviceName2 = deviceVm.getDeviceName2();
                }
                // Slot 1 follows the device name field, so a later change to it sets bit 0x2.
                updateRegistration(1, deviceVmDeviceName2);

                if (deviceVmDeviceName2 != null) {
                    // read deviceVm.deviceName2.get()
                    deviceVmDeviceName = deviceVmDeviceName2.get();
                }
            if ((dirtyFlags & 0x300L) != 0) {

                if (deviceVm != null) {
                    // read deviceVm.menuClick
                    deviceVmMenuClick = deviceVm.getMenuClick();
                    // read deviceVm.navigationClick
                    deviceVmNavigationClick = deviceVm.getNavigationClick();
                }
            }
        }
        // The loading flag stays false when the view model or its field is null, so the footer is
        // bound with false.
        if ((dirtyFlags & 0x260L) != 0) {
            ContentLayoutBindingAdapter.bindFooterEnabled(this.contentLayout, thermLogVmLoadingGet);
        }
        // The status passed is null when the view model or its field is null.
        if ((dirtyFlags & 0x241L) != 0) {
            ContentLayoutBindingAdapter.bindRefreshStatus(this.contentLayout, thermLogVmRefreshStatusGet);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // The log view model itself is the item source, paired with the helper it created.
            ContentLayoutBindingAdapter.bindMultiItems(this.contentLayout, thermLogVm, thermLogVmCreateLayoutHelper);
            ContentLayoutBindingAdapter.bindOnRefresh(this.contentLayout, thermLogVmOnRefresh, null, null);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // mboundView1 is the app bar. Its actions come from deviceVm and are null when
            // deviceVm is null.
            AppBarBindingAdapter.bindOnMenuClick(this.mboundView1, deviceVmMenuClick);
            AppBarBindingAdapter.bindOnNavigationClick(this.mboundView1, deviceVmNavigationClick);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The title comes from the device name field and is null when deviceVm or the field is
            // null.
            AppBarBindingAdapter.bindTitleText(this.mboundView1, deviceVmDeviceName);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // The two image views and the group row take thermVm's listeners, which are all null
            // when thermVm is null.
            this.mboundView2.setOnClickListener(thermVmOnChartClick);
            this.mboundView3.setOnClickListener(thermVmOnGroupSortClick);
            this.mboundView6.setOnClickListener(thermVmOnGroupClick);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            // Each text is the current value of its observable string, or null when thermVm or the
            // field is null.
            TextViewBindingAdapter.setText(this.mboundView4, thermVmTemperatureTextGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, thermVmTemperatureUnitGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, thermVmGroupNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thermLogVm.refreshStatus
        flag 1 (0x2L): deviceVm.deviceName2
        flag 2 (0x4L): thermVm.temperatureUnit
        flag 3 (0x8L): thermVm.temperatureText
        flag 4 (0x10L): thermVm.groupName
        flag 5 (0x20L): thermLogVm.loading
        flag 6 (0x40L): thermLogVm
        flag 7 (0x80L): thermVm
        flag 8 (0x100L): deviceVm
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
