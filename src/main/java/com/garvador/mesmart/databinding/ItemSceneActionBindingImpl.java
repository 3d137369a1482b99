/*
 * Renders a SceneAction row: main and sub titles, a message line whose container visibility comes
 * from the model, and a colour swatch drawn from a colour string. setSceneAction marks 0x1 and
 * invalidateAll marks 0x2. executeBindings clears the flags and, if either bit is set, reads all
 * five values in one go and writes all five views. The delete image is only looked up by id for
 * the base class to expose.
 */
package com.garvador.mesmart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.palmwifi.mesmart_app.R;

public class ItemSceneActionBindingImpl extends ItemSceneActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The delete image has no expression, so it is found by id at slot 6.
    sViewsWithIds.put(R.id.imgTaskActionDelete, 6);
            }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleMainText;
    @NonNull
    private final android.widget.TextView titleSubText;
    @NonNull
    private final android.widget.LinearLayout messageLayout;
    @NonNull
    private final android.widget.TextView messageText;
    @NonNull
    private final android.widget.ImageView colorImage;

    public ItemSceneActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, cover the root, five bound views and the delete image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSceneActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; slot 6 becomes actionDeleteImage.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleMainText = (android.widget.TextView) bindings[1];
        this.titleMainText.setTag(null);
        this.titleSubText = (android.widget.TextView) bindings[2];
        this.titleSubText.setTag(null);
        this.messageLayout = (android.widget.LinearLayout) bindings[3];
        this.messageLayout.setTag(null);
        this.messageText = (android.widget.TextView) bindings[4];
        this.messageText.setTag(null);
        this.colorImage = (android.widget.ImageView) bindings[5];
        this.colorImage.setTag(null);

        setRootTag(root);
        // The first pass is queued only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) forces the first write through the 0x3 mask.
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
        // Variable id 5 is the only accepted id; other ids return false.
        if (5 == variableId) {
            setSceneAction((com.garvador.mesmart.model.scene.SceneAction) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSceneAction(@Nullable com.garvador.mesmart.model.scene.SceneAction SceneAction) {
        this.sceneAction = SceneAction;
        synchronized(this) {
            // Flag 0 (0x1) records a new sceneAction.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Changes arriving during this pass set new bits and lead to another pass.
            mDirtyFlags = 0;
        }
        // The default 0 is View.VISIBLE, so a null sceneAction leaves the message layout shown
        // with empty text.
        int sceneActionViewMessageVisibility = 0;
        java.lang.String sceneActionTitleMain = null;
        java.lang.String sceneActionMessage = null;
        java.lang.String sceneActionTitleSub = null;
        java.lang.String sceneActionColor = null;
        com.garvador.mesmart.model.scene.SceneAction sceneAction = this.sceneAction;

        if ((dirtyFlags & 0x3L) != 0) {

                // All five getters run together under one mask, because every view is refreshed on
                // each pass.
                if (sceneAction != null) {
                    // read sceneAction.viewMessageVisibility
                    sceneActionViewMessageVisibility = sceneAction.getViewMessageVisibility();
                    // read sceneAction.titleMain
                    sceneActionTitleMain = sceneAction.getTitleMain();
                    // read sceneAction.message
                    sceneActionMessage = sceneAction.getMessage();
                    // read sceneAction.titleSub
                    sceneActionTitleSub = sceneAction.getTitleSub();
                    // read sceneAction.color
                    sceneActionColor = sceneAction.getColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleMainText, sceneActionTitleMain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleSubText, sceneActionTitleSub);
            // The visibility is set on the enclosing layout, not on messageText, so it hides or
            // shows the whole message line.
            this.messageLayout.setVisibility(sceneActionViewMessageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, sceneActionMessage);
            // The colour goes through a custom adapter as a string; a null sceneAction passes
            // null.
            com.garvador.mesmart.binding.ImageViewBinding.setRectGradientDrawable(this.colorImage, sceneActionColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sceneAction
        flag 1 (0x2L): null
    flag mapping end*/
}
