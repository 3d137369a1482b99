/*
 * Fills a device log entry row from a DeviceLogSub: an icon, left and right date and message
 * texts, and the visibility of the top and bottom lines. setDeviceLogSub sets bit 0x1 and requests
 * a rebind. executeBindings then reads every getter once and writes every view in a single pass.
 * No observables are registered, so changes made inside the model reach the views only when it is
 * set again or the binding is invalidated.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDeviceLogSubBindingImpl extends ItemDeviceLogSubBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // viewCenter is found by id into slot 8, which the constructor passes up as container.
        // That is the one bound view whose tag the constructor leaves alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.palmwifi.mesmart_app.R.id.viewCenter, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView dateLeftText;
    @NonNull
    private final android.widget.TextView messageLeftText;
    @NonNull
    private final android.widget.TextView dateRightText;
    @NonNull
    private final android.widget.TextView messageRightText;

    public ItemDeviceLogSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 top line, 2 icon, 3 bottom line, 4 to 7 the left date, left
        // message, right date and right message texts, and 8 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemDeviceLogSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.icon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateLeftText = (android.widget.TextView) bindings[4];
        this.dateLeftText.setTag(null);
        this.messageLeftText = (android.widget.TextView) bindings[5];
        this.messageLeftText.setTag(null);
        this.dateRightText = (android.widget.TextView) bindings[6];
        this.dateRightText.setTag(null);
        this.messageRightText = (android.widget.TextView) bindings[7];
        this.messageRightText.setTag(null);
        this.lineBottom.setTag(null);
        this.lineTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. The 0x3 mask in executeBindings covers both it
                // and the model bit 0x1, so either one causes a full rewrite.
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
            setDeviceLogSub((com.garvador.mesmart.model.device.log.DeviceLogSub) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 and notifies under id 5, the same id setVariable routes here, before
     * scheduling the rebind.
     */
    public void setDeviceLogSub(@Nullable com.garvador.mesmart.model.device.log.DeviceLogSub DeviceLogSub) {
        this.mDeviceLogSub = DeviceLogSub;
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
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every text gets null, the icon gets resource 0, and both lines get
        // visibility 0, which is View.VISIBLE, so both lines show.
        com.garvador.mesmart.model.device.log.DeviceLogSub deviceLogSub = mDeviceLogSub;
        java.lang.String deviceLogSubDateRight = null;
        java.lang.String deviceLogSubMessageLeft = null;
        java.lang.String deviceLogSubMessageRight = null;
        int deviceLogSubDiamondRes = 0;
        int deviceLogSubLineBottomVisibility = 0;
        java.lang.String deviceLogSubDateLeft = null;
        int deviceLogSubLineTopVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (deviceLogSub != null) {
                    // read DeviceLogSub.dateRight
                    deviceLogSubDateRight = deviceLogSub.getDateRight();
                    // read DeviceLogSub.messageLeft
                    deviceLogSubMessageLeft = deviceLogSub.getMessageLeft();
                    // read DeviceLogSub.messageRight
                    deviceLogSubMessageRight = deviceLogSub.getMessageRight();
                    // read DeviceLogSub.diamondRes
                    deviceLogSubDiamondRes = deviceLogSub.getDiamondRes();
                    // read DeviceLogSub.lineBottomVisibility
                    deviceLogSubLineBottomVisibility = deviceLogSub.getLineBottomVisibility();
                    // read DeviceLogSub.dateLeft
                    deviceLogSubDateLeft = deviceLogSub.getDateLeft();
                    // read DeviceLogSub.lineTopVisibility
                    deviceLogSubLineTopVisibility = deviceLogSub.getLineTopVisibility();
                }
        }
        // Uses the same mask as the read block, so the views are written only in passes where the
        // values were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.icon, deviceLogSubDiamondRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLeftText, deviceLogSubDateLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageLeftText, deviceLogSubMessageLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateRightText, deviceLogSubDateRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageRightText, deviceLogSubMessageRight);
            // The values go straight to setVisibility, so these getters must return View.VISIBLE,
            // INVISIBLE or GONE.
            this.lineBottom.setVisibility(deviceLogSubLineBottomVisibility);
            this.lineTop.setVisibility(deviceLogSubLineTopVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceLogSub
        flag 1 (0x2L): null
    flag mapping end*/
}
