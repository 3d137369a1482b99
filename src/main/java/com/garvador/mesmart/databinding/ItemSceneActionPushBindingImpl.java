/*
 * Binds one push action item into a frame holding a device icon and a push mark. Setting the item
 * raises a dirty bit and asks for a rebind. executeBindings then takes the bits, reads the item's
 * icon resource and visibility, and writes them to the two image views. Nothing on the item is
 * observed, so later changes to it show only after the item is set again or the binding is
 * invalidated.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one SceneActionPush: the device icon and the push mark's visibility.
 */
public class ItemSceneActionPushBindingImpl extends ItemSceneActionPushBinding  {

    /**
     * There are no included layouts and no extra id lookups; the three views are found by tag, in
     * order root, device image, push image.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView deviceImage;
    @NonNull
    private final android.widget.ImageView pushImage;

    public ItemSceneActionPushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSceneActionPushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deviceImage = (android.widget.ImageView) bindings[1];
        this.deviceImage.setTag(null);
        this.pushImage = (android.widget.ImageView) bindings[2];
        this.pushImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, but bit 0x2 alone falls in the 0x3 mask of
                // executeBindings, so the whole row is bound again.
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
        // Only variable 5 is taken, the item variable the list adapters bind with; any other id
        // returns false so the caller can tell it wasn't taken.
        if (5 == variableId) {
            setSceneActionPush((com.garvador.mesmart.model.scene.SceneActionPush) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSceneActionPush(@Nullable com.garvador.mesmart.model.scene.SceneActionPush SceneActionPush) {
        this.sceneActionPush = SceneActionPush;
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
            // Flags are taken and cleared under the lock, so a set that lands while the views are
            // written marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sceneActionPushDeviceRes = 0;
        int sceneActionPushPushVisibility = 0;
        com.garvador.mesmart.model.scene.SceneActionPush sceneActionPush = this.sceneActionPush;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item both values stay 0: resource 0 goes to setGlideSrc, and
                // visibility 0 is View.VISIBLE, so the push mark shows.
                if (sceneActionPush != null) {
                    // read sceneActionPush.deviceRes
                    sceneActionPushDeviceRes = sceneActionPush.getDeviceRes();
                    // read sceneActionPush.pushVisibility
                    sceneActionPushPushVisibility = sceneActionPush.getPushVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.deviceImage, sceneActionPushDeviceRes);
            this.pushImage.setVisibility(sceneActionPushPushVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sceneActionPush
        flag 1 (0x2L): null
    flag mapping end*/
}
