/*
 * Fills a help row from a DeviceClassPreview: an image resource id goes to the icon and the name
 * goes to the text. setDeviceClass sets flag 0x1 and invalidateAll sets 0x2. executeBindings takes
 * the flags and, if either is set, reads both values and writes them. The arrow image takes no
 * data and is only looked up so that the base class can expose it. No observables are registered,
 * so updates come only through setDeviceClass or invalidation.
 */
package com.garvador.mesmart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.palmwifi.mesmart_app.R;

public class ItemProductHelpBindingImpl extends ItemProductHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The arrow has no binding expression, so it is found by id at slot 3.
    sViewsWithIds.put(R.id.img_right_arrow, 3);
            }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemProductHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: root 0, icon 1, name 2, arrow 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProductHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the icon is slot 1, the arrow slot 3
        // and the name slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared only on the views that were found by tag; the arrow, found by id,
        // is left as it is.
        this.iconImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) forces the first pass. It falls inside the 0x3 mask, so the icon
                // and name are written at construction.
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
        // Variable id 5 is the only one accepted; other ids return false.
        if (5 == variableId) {
            setDeviceClass((com.garvador.mesmart.model.bind.DeviceClassPreview) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDeviceClass(@Nullable com.garvador.mesmart.model.bind.DeviceClassPreview DeviceClass) {
        this.deviceClass = DeviceClass;
        synchronized(this) {
            // Flag 0 (0x1) marks a new device class before the rebind request.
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
        // If deviceClass is null, src stays 0 and is still passed to the icon setter.
        int deviceClassSrc = 0;
        java.lang.String deviceClassName = null;
        com.garvador.mesmart.model.bind.DeviceClassPreview deviceClass = this.deviceClass;

        if ((dirtyFlags & 0x3L) != 0) {

                // Both values are read together, because both views are written under the same
                // mask.
                if (deviceClass != null) {
                    // read deviceClass.src
                    deviceClassSrc = deviceClass.getSrc();
                    // read deviceClass.name
                    deviceClassName = deviceClass.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon gets an int resource value through a custom adapter, while the name uses
            // the standard TextView adapter.
            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.iconImage, deviceClassSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, deviceClassName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceClass
        flag 1 (0x2L): null
    flag mapping end*/
}
