/*
 * Binds a DeviceLogTitle to a header row, writing its year and month-and-day strings into two text
 * views. setDeviceLogTitle and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock and updates both texts whenever
 * either bit is set. No observable fields are tracked, so changes inside the same DeviceLogTitle
 * show only after the setter is called again or the binding is invalidated.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.palmwifi.mesmart_app.R;

public class ItemThermLogTitleBindingImpl extends ItemThermLogTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have no expressions and are found by id at indices 3 and 4; they become
        // dateImage and separatorText.
        sViewsWithIds.put(R.id.imgDate, 3);
        sViewsWithIds.put(R.id.verticalVirgule, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final android.widget.TextView yearText;

    public ItemThermLogTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemThermLogTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.yearText = (android.widget.TextView) bindings[2];
        this.yearText.setTag(null);
        // monthAndDayText is the base-class field; its tag is cleared like the others.
        this.monthAndDayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 alone is enough for a full refresh, because the 0x3 mask in
                // executeBindings covers it.
                mDirtyFlags = 0x2L;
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
        // Only id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setDeviceLogTitle((com.garvador.mesmart.model.device.log.DeviceLogTitle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDeviceLogTitle(@Nullable com.garvador.mesmart.model.device.log.DeviceLogTitle DeviceLogTitle) {
        this.mDeviceLogTitle = DeviceLogTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceLogTitleYear = null;
        java.lang.String deviceLogTitleMonthAndDay = null;
        // map non-flag ref var to a local var: deviceLogTitle
        com.garvador.mesmart.model.device.log.DeviceLogTitle deviceLogTitle = mDeviceLogTitle;
        // deviceLogTitle != null
        boolean deviceLogTitleJavaLangObjectNull = false;

        // Either bit refreshes both texts; a null title sets both to null.
        if ((dirtyFlags & 0x3L) != 0) {



                // localize variables for thread safety
                // deviceLogTitle != null
                deviceLogTitleJavaLangObjectNull = (deviceLogTitle) != (null);
                if (deviceLogTitleJavaLangObjectNull) {
                    deviceLogTitleMonthAndDay = deviceLogTitle.getMonthAndDay();
                    deviceLogTitleYear = deviceLogTitle.getYear();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearText, deviceLogTitleYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthAndDayText, deviceLogTitleMonthAndDay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceLogTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
