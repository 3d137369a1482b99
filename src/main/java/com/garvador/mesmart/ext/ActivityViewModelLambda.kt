/*
 * Gives Koin a ViewModelOwner built from the activity, created each time invoke runs.
 */
package com.garvador.mesmart.ext

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * 以 activity 作为 ViewModel 的持有者
 */
class ActivityViewModelLambda(private val activity: ComponentActivity) : Function0<ViewModelOwner> {

    override fun invoke() = ViewModelOwner.from(activity, activity)

}
