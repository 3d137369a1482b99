/*
 * Pager adapter that builds each page fragment from a class list the first time that page is asked
 * for, then reuses it.
 */
package com.garvador.component.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BaseFragmentAdapter(
    manager: FragmentManager,
    private val classList: List<Class<*>>
) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var fragmentCache: Array<Fragment?>

    init {
        fragmentCache = arrayOfNulls(classList.size)
    }

    override fun getCount(): Int {
        return fragmentCache.size
    }

    override fun getItem(position: Int): Fragment {
        if (fragmentCache[position] == null) {
            // Each class needs a no-argument constructor, or newInstance throws; the instance is
            // cached, so later calls return the same fragment.
            val fragmentClass = Class.forName(classList[position].name)
            fragmentCache[position] = fragmentClass.newInstance() as Fragment
        }
        return fragmentCache[position]!!
    }
}
