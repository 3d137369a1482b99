/*
 * Kotlin lambda forms of the data binding change callbacks, so callers pass a function instead of
 * subclassing a callback class.
 */
package com.garvador.component.ext

import androidx.databinding.Observable
import androidx.databinding.ObservableList

/**
 * Each call adds another callback. The callback object is not returned to the caller, so code here
 * keeps no handle to it.
 */
fun Observable.bindPropertyChanged(callback: (Observable?, Int) -> Unit) {
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = callback(sender, propertyId)
    })
}

/**
 * Top-level form for callers that pass the Observable as an argument. On the JVM both functions
 * would get the same static name and signature, and the JvmName keeps them apart.
 */
@JvmName("bindPropertyChangedOf")
fun bindPropertyChanged(observable: Observable, callback: (Observable?, Int) -> Unit) =
    observable.bindPropertyChanged(callback)

/**
 * callback gets the list after every kind of change (set, insert, move, remove).
 */
fun <T> ObservableList<T>.bindListChanged(callback: (ObservableList<T>) -> Unit) {
    // The start, count and position arguments are dropped, so the callback always sees only the
    // whole list and cannot tell which items changed.
    addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = callback(sender)
        override fun onItemRangeChanged(sender: ObservableList<T>, start: Int, count: Int) = callback(sender)
        override fun onItemRangeInserted(sender: ObservableList<T>, start: Int, count: Int) = callback(sender)
        override fun onItemRangeMoved(sender: ObservableList<T>, from: Int, to: Int, count: Int) = callback(sender)
        override fun onItemRangeRemoved(sender: ObservableList<T>, start: Int, count: Int) = callback(sender)
    })
}
