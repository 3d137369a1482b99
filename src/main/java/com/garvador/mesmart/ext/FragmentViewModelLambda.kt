/*
 * Gives Koin a ViewModelOwner built from the fragment, created each time invoke runs.
 */
package com.garvador.mesmart.ext

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * 以 fragment 作为 ViewModel 的持有者
 */
class FragmentViewModelLambda(private val fragment: Fragment) : Function0<ViewModelOwner> {

    override fun invoke() = ViewModelOwner.from(fragment, fragment)

}
