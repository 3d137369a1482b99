/*
 * Shows one DeviceClassPreview as an icon and a name. setDeviceClassPreview or invalidateAll sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under
 * the lock, reads the preview's resource id and name, and applies both whenever either bit is set.
 * No observable fields are tracked, so edits inside the same preview object appear only after the
 * setter is called again or the binding is invalidated.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemZigbeePreviewBindingImpl extends ItemZigbeePreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all three views are located through layout tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.ImageView icon;
    @NonNull
    private final android.widget.TextView nameText;

    public ItemZigbeePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemZigbeePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers a full refresh, because the 0x3 mask covers it.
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
        // Only id 5 is accepted; other ids return false and leave the preview unchanged.
        if (5 == variableId) {
            setDeviceClassPreview((com.garvador.mesmart.model.bind.DeviceClassPreview) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDeviceClassPreview(@Nullable com.garvador.mesmart.model.bind.DeviceClassPreview DeviceClassPreview) {
        this.mDeviceClassPreview = DeviceClassPreview;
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
        int deviceClassPreviewSrc = 0;
        java.lang.String deviceClassPreviewName = null;
        // map non-flag ref var to a local var: deviceClassPreview
        com.garvador.mesmart.model.bind.DeviceClassPreview deviceClassPreview = mDeviceClassPreview;
        // deviceClassPreview != null
        boolean deviceClassPreviewJavaLangObjectNull = false;

        // A null preview leaves resource id 0 and a null name, and both are still applied.
        if ((dirtyFlags & 0x3L) != 0) {



                // localize variables for thread safety
                // deviceClassPreview != null
                deviceClassPreviewJavaLangObjectNull = (deviceClassPreview) != (null);
                if (deviceClassPreviewJavaLangObjectNull) {
                    deviceClassPreviewSrc = deviceClassPreview.getSrc();
                    deviceClassPreviewName = deviceClassPreview.getName();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The resource id goes to the project's image adapter.
            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.icon, deviceClassPreviewSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, deviceClassPreviewName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceClassPreview
        flag 1 (0x2L): null
    flag mapping end*/
}
