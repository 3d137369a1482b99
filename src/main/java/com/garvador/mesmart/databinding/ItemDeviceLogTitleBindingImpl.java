/*
 * Shows a DeviceLogTitle on a date title row as a year text and a month-and-day text. The setter
 * stores the model, sets bit 0x1 and requests a rebind. executeBindings reads both strings and
 * writes both texts whenever the model bit or the full-invalidate bit 0x2 is set. The date image
 * and the separator are only looked up; they receive no values from the model.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDeviceLogTitleBindingImpl extends ItemDeviceLogTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imgDate and verticalVirgule are found by id into slots 3 and 4. Neither has its tag
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.palmwifi.mesmart_app.R.id.imgDate, 3);
        sViewsWithIds.put(com.palmwifi.mesmart_app.R.id.verticalVirgule, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView yearText;

    public ItemDeviceLogTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 month-and-day text, 2 year text, 3 date image, 4 separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDeviceLogTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.yearText = (android.widget.TextView) bindings[2];
        this.yearText.setTag(null);
        this.tvMonthAndDay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; it falls inside the 0x3 mask that
                // executeBindings tests.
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
        // Only variable id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setDeviceLogTitle((com.garvador.mesmart.model.device.log.DeviceLogTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 and notifies under id 5 before scheduling the rebind.
     */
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
        // Copies and clears the flags in one locked step so that a setter call made meanwhile is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model both texts are set to null.
        com.garvador.mesmart.model.device.log.DeviceLogTitle deviceLogTitle = mDeviceLogTitle;
        java.lang.String deviceLogTitleMonthAndDay = null;
        java.lang.String deviceLogTitleYear = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (deviceLogTitle != null) {
                    // read DeviceLogTitle.monthAndDay
                    deviceLogTitleMonthAndDay = deviceLogTitle.getMonthAndDay();
                    // read DeviceLogTitle.year
                    deviceLogTitleYear = deviceLogTitle.getYear();
                }
        }
        // 0x3 = model bit 0x1 | full invalidate 0x2. Both texts are always written together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearText, deviceLogTitleYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthAndDay, deviceLogTitleMonthAndDay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceLogTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
