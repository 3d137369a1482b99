/*
 * Binds a ProductFaq's title and description onto a single collapsible card that is also the root
 * view. setFaq marks flag 0x1 and the constructor's invalidateAll marks 0x2. executeBindings takes
 * and clears those flags, then pushes both strings through the card's binding adapters. Nothing
 * observable is watched, so a change inside the faq object shows only after setFaq is called again
 * or the binding is invalidated.
 */
package com.garvador.mesmart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemProductFaqBindingImpl extends ItemProductFaqBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
    sIncludes = null;
    // No view needs an id lookup; the only view is the root at slot 0.
    sViewsWithIds = null;
            }
    // views
    @NonNull
    private final com.garvador.mesmart.uc.widget.CollapsibleCardView cardView;

    public ItemProductFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, index 0, for the root card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemProductFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            );

        this.cardView = (com.garvador.mesmart.uc.widget.CollapsibleCardView) bindings[0];
        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks the first full pass. The 0x3 mask in executeBindings includes
                // it, so the card is filled even before setFaq is called.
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
        // Only variable id 5 maps to the faq. Other ids return false.
        if (5 == variableId) {
            setFaq((com.garvador.mesmart.model.profile.ProductFaq) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFaq(@Nullable com.garvador.mesmart.model.profile.ProductFaq Faq) {
        this.faq = Faq;
        synchronized(this) {
            // Flag 0 (0x1) records a new faq object before the rebind request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Changes made while this pass runs set new bits and schedule another pass.
            mDirtyFlags = 0;
        }
        com.garvador.mesmart.model.profile.ProductFaq faq = this.faq;
        java.lang.String faqDescription = null;
        java.lang.String faqTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null faq leaves both strings null, and they are still passed to the adapters.
                if (faq != null) {
                    // read faq.description
                    faqDescription = faq.getDescription();
                    // read faq.title
                    faqTitle = faq.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description is bound before the title. Both calls go through the card's binding
            // adapter, not through plain TextView setters.
            com.garvador.mesmart.binding.adapter.CollapsibleCardBindingAdapter.bindDescriptionText(this.cardView, faqDescription);
            com.garvador.mesmart.binding.adapter.CollapsibleCardBindingAdapter.bindTitleText(this.cardView, faqTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faq
        flag 1 (0x2L): null
    flag mapping end*/
}
