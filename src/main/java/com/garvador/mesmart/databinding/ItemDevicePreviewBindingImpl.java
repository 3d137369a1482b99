/*
 * Fills a device preview card from a DevicePreview. The card shows state, class and device icons,
 * a device name, an update icon's visibility, and two description lines, each with an icon, a
 * visibility and a text colour. Setting the model sets bit 0x1 and requests a rebind, and
 * executeBindings reads all thirteen getters and writes all the views together. No observables are
 * registered, so changes made inside the model appear only after it is set again or the binding is
 * invalidated.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDevicePreviewBindingImpl extends ItemDevicePreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No lookups by id: all ten views are found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardRoot;
    @NonNull
    private final android.widget.ImageView stateIcon;
    @NonNull
    private final android.widget.ImageView updateIcon;
    @NonNull
    private final android.widget.ImageView classIcon;
    @NonNull
    private final android.widget.ImageView deviceIcon;
    @NonNull
    private final android.widget.TextView deviceNameText;
    @NonNull
    private final android.widget.ImageView desIcon1;
    @NonNull
    private final android.widget.TextView description1Text;
    @NonNull
    private final android.widget.ImageView desIcon2;
    @NonNull
    private final android.widget.TextView description2Text;

    public ItemDevicePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the card, and 1 to 9 are the icons and texts in the order the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDevicePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base declares no views and 0 observable slots are used, so every view lives in a
        // private field of this class.
        super(bindingComponent, root, 0
            );
        this.cardRoot = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardRoot.setTag(null);
        this.stateIcon = (android.widget.ImageView) bindings[1];
        this.stateIcon.setTag(null);
        this.updateIcon = (android.widget.ImageView) bindings[2];
        this.updateIcon.setTag(null);
        this.classIcon = (android.widget.ImageView) bindings[3];
        this.classIcon.setTag(null);
        this.deviceIcon = (android.widget.ImageView) bindings[4];
        this.deviceIcon.setTag(null);
        this.deviceNameText = (android.widget.TextView) bindings[5];
        this.deviceNameText.setTag(null);
        this.desIcon1 = (android.widget.ImageView) bindings[6];
        this.desIcon1.setTag(null);
        this.description1Text = (android.widget.TextView) bindings[7];
        this.description1Text.setTag(null);
        this.desIcon2 = (android.widget.ImageView) bindings[8];
        this.desIcon2.setTag(null);
        this.description2Text = (android.widget.TextView) bindings[9];
        this.description2Text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; it falls inside the 0x3 mask tested in
                // executeBindings.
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
            setDevicePreview((com.garvador.mesmart.model.device.DevicePreview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 and notifies under id 5 before scheduling the rebind.
     */
    public void setDevicePreview(@Nullable com.garvador.mesmart.model.device.DevicePreview DevicePreview) {
        this.mDevicePreview = DevicePreview;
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
        // With a null model every int stays 0. Visibilities become View.VISIBLE, text colours
        // become 0x00000000, which is fully transparent, icons get resource 0, and texts get null.
        com.garvador.mesmart.model.device.DevicePreview devicePreview = mDevicePreview;
        int devicePreviewDesResVisibility1 = 0;
        java.lang.String devicePreviewDescription1 = null;
        int devicePreviewDeviceRes = 0;
        int devicePreviewDesColor1 = 0;
        int devicePreviewDesColor2 = 0;
        int devicePreviewUpdateVisibility = 0;
        int devicePreviewDesResVisibility2 = 0;
        int devicePreviewDesRes2 = 0;
        int devicePreviewClassRes = 0;
        java.lang.String devicePreviewDeviceName = null;
        int devicePreviewStateRes = 0;
        int devicePreviewDesRes1 = 0;
        java.lang.String devicePreviewDescription2 = null;

        // 0x3 = model bit 0x1 | full invalidate 0x2; all getters are read in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (devicePreview != null) {
                    // read DevicePreview.desResVisibility1
                    devicePreviewDesResVisibility1 = devicePreview.getDesResVisibility1();
                    // read DevicePreview.description1
                    devicePreviewDescription1 = devicePreview.getDescription1();
                    // read DevicePreview.deviceRes
                    devicePreviewDeviceRes = devicePreview.getDeviceRes();
                    // read DevicePreview.desColor1
                    devicePreviewDesColor1 = devicePreview.getDesColor1();
                    // read DevicePreview.desColor2
                    devicePreviewDesColor2 = devicePreview.getDesColor2();
                    // read DevicePreview.updateVisibility
                    devicePreviewUpdateVisibility = devicePreview.getUpdateVisibility();
                    // read DevicePreview.desResVisibility2
                    devicePreviewDesResVisibility2 = devicePreview.getDesResVisibility2();
                    // read DevicePreview.desRes2
                    devicePreviewDesRes2 = devicePreview.getDesRes2();
                    // read DevicePreview.classRes
                    devicePreviewClassRes = devicePreview.getClassRes();
                    // read DevicePreview.deviceName
                    devicePreviewDeviceName = devicePreview.getDeviceName();
                    // read DevicePreview.stateRes
                    devicePreviewStateRes = devicePreview.getStateRes();
                    // read DevicePreview.desRes1
                    devicePreviewDesRes1 = devicePreview.getDesRes1();
                    // read DevicePreview.description2
                    devicePreviewDescription2 = devicePreview.getDescription2();
                }
        }
        // Colours go straight to setTextColor, so getDesColor1 and getDesColor2 must return ARGB
        // colour values, not resource ids. Visibilities go straight to setVisibility and must be
        // View constants.
        if ((dirtyFlags & 0x3L) != 0) {

            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.stateIcon, devicePreviewStateRes);
            // updateIcon only has its visibility set; its image is never set by this binding.
            this.updateIcon.setVisibility(devicePreviewUpdateVisibility);
            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.classIcon, devicePreviewClassRes);
            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.deviceIcon, devicePreviewDeviceRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameText, devicePreviewDeviceName);
            // Each description line sets its icon source, then the icon's visibility, then the
            // text and its colour.
            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.desIcon1, devicePreviewDesRes1);
            this.desIcon1.setVisibility(devicePreviewDesResVisibility1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description1Text, devicePreviewDescription1);
            this.description1Text.setTextColor(devicePreviewDesColor1);
            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.desIcon2, devicePreviewDesRes2);
            this.desIcon2.setVisibility(devicePreviewDesResVisibility2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description2Text, devicePreviewDescription2);
            this.description2Text.setTextColor(devicePreviewDesColor2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): devicePreview
        flag 1 (0x2L): null
    flag mapping end*/
}
