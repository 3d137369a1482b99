/*
 * Binds the scene push preview screen to a ScenePushPreviewVm: an app bar with menu and navigation
 * callbacks, a TipView, and a NestedScrollView holding a RecyclerView. The VM's listVisibility and
 * emptyVisibility observables sit in slots 0 and 1, so a change to either marks bit 0x1 or 0x2 and
 * reruns only its blocks. The callbacks and layout manager are plain reads, refreshed only when
 * setViewModel sets 0x4 or invalidateAll sets 0x8. executeBindings takes and clears the bits under
 * the lock before touching any view.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityScenePushPreviewBindingImpl extends ActivityScenePushPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView mboundView1;
    @NonNull
    private final com.garvador.mesmart.uc.widget.TipView mboundView2;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public ActivityScenePushPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of bound views, bindings[0] to bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityScenePushPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, ids 0 and 1.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garvador.mesmart.uc.widget.TipView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Slot 0, listVisibility: fieldId 0 marks bit 0x1 and returns true so the base class schedules
     * a rebind; other ids are ignored.
     */
    private boolean onScrollVisibilityChanged(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }            return true;
        }
        return false;
    }
    /**
     * Slot 1, emptyVisibility, marking bit 0x2.
     */
    private boolean onTipVisibilityChanged(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask executeBindings tests (0xf, 0xc, 0xd, 0xe), so it forces
                // a complete pass.
                mDirtyFlags = 0x8L;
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
        // Only variable id 8, the view model, is accepted.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.scene.push.ScenePushPreviewVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.scene.push.ScenePushPreviewVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is also in every mask, so a new VM re-reads everything and moves both
            // registrations to its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onScrollVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onTipVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one locked step, so a change during the pass schedules
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.garvador.mesmart.ui.scene.push.ScenePushPreviewVm viewModel = mViewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelMenuClickAction = null;
        androidx.databinding.ObservableInt viewModelListVisibility = null;
        int viewModelListVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelEmptyVisibility = null;
        int viewModelEmptyVisibilityGet = 0;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelNavigationClick = null;
        com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper viewModelLayoutManager = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is VM plus all; the menu click, navigation click and layout manager are not
            // observable and change only here.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.navigationClick
                    viewModelNavigationClick = viewModel.getNavigationClick();
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.menuClickAction
                    viewModelMenuClickAction = viewModel.getOnMenuClick();
                }
            }
            // 0xd is listVisibility (0x1) with VM and all. For example, a listVisibility change
            // alone leaves dirty bits 0x1, which pass this test and the scroll view's but fail 0xc
            // and 0xe, so only the scroll view's visibility is set.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.listVisibility
                    viewModelListVisibility = viewModel.getListVisibility();
                }
                // Runs even when the value is null, so slot 0 stops listening to an old VM's
                // field.
                updateRegistration(0, viewModelListVisibility);


                if (viewModelListVisibility != null) {
                    viewModelListVisibilityGet = viewModelListVisibility.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyVisibility
                    viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                }
                updateRegistration(1, viewModelEmptyVisibility);


                if (viewModelEmptyVisibility != null) {
                    viewModelEmptyVisibilityGet = viewModelEmptyVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.mboundView1, viewModelMenuClickAction);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.mboundView1, viewModelNavigationClick);
            // The adapter receives the VM itself plus the layout manager read above.
            com.garvador.mesmart.binding.recyclerview.RecyclerViewBindingAdapter.bindRecyclerView(this.mboundView4, viewModel, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // emptyVisibility drives the TipView and listVisibility the NestedScrollView around
            // the list; both ints go straight to setVisibility, and with a null VM the default 0
            // equals View.VISIBLE.
            this.mboundView2.setVisibility(viewModelEmptyVisibilityGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(viewModelListVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listVisibility
        flag 1 (0x2L): viewModel.emptyVisibility
        flag 2 (0x4L): viewModel
    flag mapping end*/
}
