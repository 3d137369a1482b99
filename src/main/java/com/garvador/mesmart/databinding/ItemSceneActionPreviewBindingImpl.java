/*
 * Fills a scene-action preview card: an enabled marker whose visibility comes from the model, an
 * action image from a resource int, and the action name. setSceneActionPreview marks 0x1 and
 * invalidateAll marks 0x2. executeBindings clears the flags and, if either bit is set, reads the
 * three values and writes the three views. There are no observables, so changes inside a bound
 * preview appear only after it is set again or the binding is invalidated.
 */
package com.garvador.mesmart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSceneActionPreviewBindingImpl extends ItemSceneActionPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
    sIncludes = null;
    // Every view is either the root or bound, so none needs an id lookup.
    sViewsWithIds = null;
            }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final android.widget.ImageView enabledImage;
    @NonNull
    private final android.widget.ImageView actionImage;
    @NonNull
    private final android.widget.TextView actionNameText;

    public ItemSceneActionPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: card 0, enabled image 1, action image 2, name 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSceneActionPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched.
        super(bindingComponent, root, 0
            );

        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.enabledImage = (android.widget.ImageView) bindings[1];
        this.enabledImage.setTag(null);
        this.actionImage = (android.widget.ImageView) bindings[2];
        this.actionImage.setTag(null);
        this.actionNameText = (android.widget.TextView) bindings[3];
        this.actionNameText.setTag(null);

        setRootTag(root);
        // Queues the first bind once the fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) makes the first pass write all three views through the 0x3 mask.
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
        // Only variable id 5 is handled; other ids return false.
        if (5 == variableId) {
            setSceneActionPreview((com.garvador.mesmart.model.scene.SceneActionPreview) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSceneActionPreview(@Nullable com.garvador.mesmart.model.scene.SceneActionPreview SceneActionPreview) {
        this.sceneActionPreview = SceneActionPreview;
        synchronized(this) {
            // Flag 0 (0x1) marks a new preview.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a set that happens during binding schedule
            // its own pass.
            mDirtyFlags = 0;
        }
        int sceneActionPreviewActionRes = 0;
        java.lang.String sceneActionPreviewActionName = null;
        // The default 0 is View.VISIBLE, so with a null preview the enabled image is shown.
        int sceneActionPreviewEnabledVisibility = 0;
        com.garvador.mesmart.model.scene.SceneActionPreview sceneActionPreview = this.sceneActionPreview;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null preview, the resource stays 0, the name stays null and the marker
                // stays visible.
                if (sceneActionPreview != null) {
                    // read sceneActionPreview.actionRes
                    sceneActionPreviewActionRes = sceneActionPreview.getActionRes();
                    // read sceneActionPreview.actionName
                    sceneActionPreviewActionName = sceneActionPreview.getActionName();
                    // read sceneActionPreview.enabledVisibility
                    sceneActionPreviewEnabledVisibility = sceneActionPreview.getEnabledVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The visibility int from the model goes straight to setVisibility, so it must be one
            // of the View visibility constants.
            this.enabledImage.setVisibility(sceneActionPreviewEnabledVisibility);
            // The resource int goes through a custom adapter, which receives 0 when the preview is
            // null.
            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.actionImage, sceneActionPreviewActionRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionNameText, sceneActionPreviewActionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sceneActionPreview
        flag 1 (0x2L): null
    flag mapping end*/
}
