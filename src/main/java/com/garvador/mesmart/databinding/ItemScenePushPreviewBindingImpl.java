/*
 * Binds one push target item into a row of icon, name and checkbox, with the checkbox kept in step
 * with the item's isPush observable both ways. Three dirty bits drive executeBindings: 0x1 when
 * isPush changes, 0x2 when the item is set, 0x4 on invalidateAll. Icon and name are rewritten only
 * for 0x2 or 0x4, the check state for any bit, and the checkbox listener is attached only on a
 * full bind. A tap flows through the inverse listener into isPush and comes back as bit 0x1.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one ScenePushPreview: icon, name and a checkbox two-way bound to its isPush observable.
 */
public class ItemScenePushPreviewBindingImpl extends ItemScenePushPreviewBinding  {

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
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox pushCheck;
    // listeners
    private InverseBindingListener pushCheckandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox's checked state changes; with no item, or an item whose isPush is
        // null, the tap is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of scenePushPreview.isPush.get()
            //         is scenePushPreview.isPush.set(checked)
            boolean checked = pushCheck.isChecked();
            com.garvador.mesmart.model.scene.ScenePushPreview scenePushPreview = ItemScenePushPreviewBindingImpl.this.scenePushPreview;
            androidx.databinding.ObservableBoolean scenePushPreviewIsPush = scenePushPreview != null ? scenePushPreview.isPush() : null;
            if (scenePushPreviewIsPush != null) {
                // Writing isPush notifies the observer registered as field 0, which sets bit 0x1
                // and rebinds; setChecked then finds the box already in that state and changes
                // nothing, so the loop ends.
                scenePushPreviewIsPush.set(((boolean) (checked)));
            }
        }
    };

    public ItemScenePushPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemScenePushPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: scenePushPreview.isPush, registered as field 0.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.pushCheck = (androidx.appcompat.widget.AppCompatCheckBox) bindings[3];
        this.pushCheck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only one that attaches the checkbox listener; dropping the other
                // bits here loses nothing, since 0x4 falls inside every mask.
                mDirtyFlags = 0x4L;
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
        // Only id 5 is taken; another id returns false, and an object of another type fails the
        // cast.
        if (5 == variableId) {
            setScenePushPreview((com.garvador.mesmart.model.scene.ScenePushPreview) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setScenePushPreview(@Nullable com.garvador.mesmart.model.scene.ScenePushPreview ScenePushPreview) {
        this.scenePushPreview = ScenePushPreview;
        synchronized(this) {
            // Bit 0x2 makes the next pass read icon, name and isPush from the new item, so the
            // observer moves off the old item's isPush.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScenePushPreviewIsPush((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScenePushPreviewIsPush(androidx.databinding.ObservableBoolean ScenePushPreviewIsPush, int fieldId) {
        // ObservableBoolean.set reports its change with field id 0, the whole-object id; returning
        // true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int scenePushPreviewRes = 0;
        java.lang.String scenePushPreviewName = null;
        androidx.databinding.ObservableBoolean scenePushPreviewIsPush = null;
        boolean scenePushPreviewIsPushGet = false;
        com.garvador.mesmart.model.scene.ScenePushPreview scenePushPreview = this.scenePushPreview;

        if ((dirtyFlags & 0x7L) != 0) {

                // Bit 0x1 alone skips these reads, so a toggle of isPush rewrites only the
                // checkbox. With a null item, res stays 0 and name stays null.
                if ((dirtyFlags & 0x6L) != 0 && scenePushPreview != null) {
                    // read scenePushPreview.res
                    scenePushPreviewRes = scenePushPreview.getRes();
                    // read scenePushPreview.name
                    scenePushPreviewName = scenePushPreview.getName();
                }

                // read scenePushPreview.isPush
                scenePushPreviewIsPush = scenePushPreview != null ? scenePushPreview.isPush() : null;
                // Registering again on every pass moves the observer to the current item's isPush,
                // or drops it when that is null, so a recycled row stops following its previous
                // item.
                updateRegistration(0, scenePushPreviewIsPush);

                if (scenePushPreviewIsPush != null) {
                    // read scenePushPreview.isPush.get()
                    scenePushPreviewIsPushGet = scenePushPreviewIsPush.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.iconImage, scenePushPreviewRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, scenePushPreviewName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pushCheck, scenePushPreviewIsPushGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // A null change listener plus the inverse listener means only taps reach isPush; this
            // is done once per full bind, as the listener object never changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pushCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, pushCheckandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scenePushPreview.isPush
        flag 1 (0x2L): scenePushPreview
        flag 2 (0x4L): null
    flag mapping end*/
}
