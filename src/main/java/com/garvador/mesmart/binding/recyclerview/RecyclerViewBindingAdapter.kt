@file:JvmName("RecyclerViewBindingAdapter")

package com.garvador.mesmart.binding.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.annotation.ItemTitleLayout
import com.garvador.mesmart.binding.recyclerview.multi.MultiItemVm
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm

/**
 * Items are bound to variable 5 (BR.item) of the row layouts.
 */
private const val ITEM_VARIABLE_ID = 5

/**
 * Shows the view model's adapter with the row layout of its [ItemLayout]; the layout manager and
 * decoration come from [layoutManagerHelper]. Rebinding the same view model changes nothing.
 */
fun <T> RecyclerView.bindSglItems(vm: SglItemVm<T>?, layoutManagerHelper: LayoutManagerHelper?) {
    // The identity check stops a repeated binding pass with the same view model from running setup
    // again, so the layout manager is not rebuilt and the decoration is not added twice.
    if (vm == null || layoutManagerHelper == null || adapter === vm.adapter) return
    // The annotation is read from the runtime class. Kotlin annotations are not inherited, so the
    // concrete view model class must carry @ItemLayout itself, or the !! throws.
    val layout = vm.javaClass.getAnnotation(ItemLayout::class.java)!!.layout
    // The adapter is configured before it is attached below, so it already has its row layout when
    // the RecyclerView first asks it for rows.
    vm.adapter.setup(ItemViewConfig.create(ITEM_VARIABLE_ID, layout), layoutManagerHelper)
    setupList(layoutManagerHelper)
    adapter = vm.adapter
}

/**
 * As [bindSglItems], with title rows from the view model's [ItemTitleLayout].
 */
fun <R, T> RecyclerView.bindMultiItems(vm: MultiItemVm<R, T>?, layoutManagerHelper: LayoutManagerHelper?) {
    if (vm == null || layoutManagerHelper == null || adapter === vm.adapter) return
    val layout = vm.javaClass.getAnnotation(ItemLayout::class.java)!!.layout
    // Both annotations are required on the concrete class. A missing @ItemTitleLayout throws here,
    // before any adapter state changes.
    val titleLayout = vm.javaClass.getAnnotation(ItemTitleLayout::class.java)!!.layout
    vm.adapter.setup(ItemViewConfig.create(ITEM_VARIABLE_ID, titleLayout), ItemViewConfig.create(ITEM_VARIABLE_ID, layout))
    setupList(layoutManagerHelper)
    adapter = vm.adapter
}

private fun RecyclerView.setupList(layoutManagerHelper: LayoutManagerHelper) {
    layoutManager = layoutManagerHelper.createLayoutManager(context)
    // addItemDecoration appends to the view's decorations. Binding a different view model to the
    // same RecyclerView adds this decoration again next to the earlier one.
    layoutManagerHelper.itemDecoration?.let { addItemDecoration(it) }
}

// The names the bindings call bindSglItems under.
fun <T> bindAdapter(view: RecyclerView, vm: SglItemVm<T>?, helper: LayoutManagerHelper?) = view.bindSglItems(vm, helper)
fun <T> bindItems(view: RecyclerView, vm: SglItemVm<T>?, helper: LayoutManagerHelper?) = view.bindSglItems(vm, helper)
fun <T> bindLayoutManager(view: RecyclerView, vm: SglItemVm<T>?, helper: LayoutManagerHelper?) = view.bindSglItems(vm, helper)
fun <T> bindRecyclerView(view: RecyclerView, vm: SglItemVm<T>?, helper: LayoutManagerHelper?) = view.bindSglItems(vm, helper)
