/*
 * Binds an app bar, a TabLayout and a RecyclerView to a ProductHelperVm. Two observables are
 * registered: the title string in slot 0 (bit 0x1) and the tab-visibility int in slot 1 (bit 0x2).
 * setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings snapshots these bits and
 * refreshes only the groups whose mask they hit: navigation, layout manager and tab listener on a
 * view-model change, and the title and tab visibility on their own bits as well.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityProductHelpBindingImpl extends ActivityProductHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView appBar;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    // 0x1: viewModel.title, 0x2: viewModel.tabVisibility, 0x4: viewModel, 0x8: invalidate-all
    private long dirtyFlags = -1;

    public ActivityProductHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, at indices 0 to 3: root, app bar, tab layout and recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private ActivityProductHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots; the tab layout at index 2 goes to the superclass, which stores it
        // in its public field.
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );


        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.appBar.setTag(null);
        // The recycler view is index 3 because index 2 is the tab layout handed to super.
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        // tabLayout was assigned in the superclass constructor, so it is already non-null when its
        // tag is cleared here.
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in masks 0xc, 0xd and 0xe, so every branch runs on the next pass.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; other ids return false.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.profile.ProductHelperVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.profile.ProductHelperVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in all three masks, so a new view model refreshes every view and re-registers
            // both observables.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title ObservableField and slot 1 the ObservableInt tab visibility; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.databinding.ObservableInt viewModelTabVisibility, int fieldId) {
        // Only fieldId 0, which ObservableInt.set sends, marks the visibility dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.title.get()
        java.lang.String viewModelTitleGet = null;
        // viewModel.navigationClick
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelNavigationClick = null;
        // viewModel.tabListener
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener viewModelTabListener = null;
        // viewModel.title
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        // viewModel
        com.garvador.mesmart.ui.profile.ProductHelperVm viewModel = mViewModel;
        // viewModel.tabVisibility.get()
        int viewModelTabVisibilityGet = 0;
        // viewModel.tabVisibility
        androidx.databinding.ObservableInt viewModelTabVisibility = null;
        // viewModel.createLayoutManager
        com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper viewModelCreateLayoutManager = null;

        // 0xc means the view model changed or everything was invalidated. navigationClick, the
        // layout manager and the tab listener are plain values, so the title or visibility bit
        // alone never re-reads them.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.navigationClick
                    viewModelNavigationClick = viewModel.getNavigationClick();
                    // read viewModel.createLayoutManager
                    viewModelCreateLayoutManager = viewModel.createLayoutManager();
                    // read viewModel.tabListener
                    viewModelTabListener = viewModel.getOnTabSelectedListener();
                }
        }

        // 0xd is the title bit 0x1 plus 0x4 and 0x8.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }

        // 0xe is the visibility bit 0x2 plus 0x4 and 0x8. For example, setting tabVisibility makes
        // dirtyFlags 0x2, so only this branch and the setVisibility block run.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.tabVisibility
                    viewModelTabVisibility = viewModel.getTabVisibility();
                }
                updateRegistration(1, viewModelTabVisibility);


                if (viewModelTabVisibility != null) {
                    // read viewModel.tabVisibility.get()
                    viewModelTabVisibilityGet = viewModelTabVisibility.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, viewModelNavigationClick);
            com.garvador.mesmart.binding.recyclerview.RecyclerViewBindingAdapter.bindRecyclerView(this.recyclerView, viewModel, viewModelCreateLayoutManager);
            // The view model's tab listener is the second argument; the third is always null here.
            com.garvador.mesmart.binding.TabLayoutBindingKt.bindTabSelectedListener(this.tabLayout, viewModelTabListener, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindTitleText(this.appBar, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With a null view model or observable the value stays 0, which is View.VISIBLE, so
            // the tabs are shown by default.
            this.tabLayout.setVisibility(viewModelTabVisibilityGet);
        }
    }
}
