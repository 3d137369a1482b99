package com.garvador.component

import android.app.Activity
import com.garvador.component.manager.AppManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class FirstActivity : Activity()

class SecondActivity : Activity()

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AppManagerTest {

    private inline fun <reified T : Activity> open(): T =
        Robolectric.buildActivity(T::class.java).setup().get().also { AppManager.pushActivity(it) }

    private fun openActivities() = AppManager.instance().activityStack().mapNotNull { it.get() }

    @After
    fun tearDown() = AppManager.finishAll()

    @Test
    fun topAndFinishTop() {
        val first = open<FirstActivity>()
        val second = open<SecondActivity>()
        assertSame(second, AppManager.currentActivity())
        AppManager.finishTop()
        assertTrue(second.isFinishing)
        assertSame(first, AppManager.currentActivity())
    }

    @Test
    fun finishByClassAndFilter() {
        val first = open<FirstActivity>()
        val second = open<SecondActivity>()
        val third = open<SecondActivity>()
        AppManager.finishActivity<SecondActivity>()
        assertTrue(second.isFinishing && third.isFinishing)
        assertEquals(listOf(first), openActivities())

        val fourth = open<SecondActivity>()
        // Everything but the first screen closes, as after a device search.
        AppManager.purgeStack(filter = { it::class.java != FirstActivity::class.java })
        assertTrue(fourth.isFinishing)
        assertFalse(first.isFinishing)
        assertEquals(listOf(first), openActivities())
    }

    @Test
    fun finishAllEmptiesTheStack() {
        val first = open<FirstActivity>()
        AppManager.finishActivity(first)
        assertTrue(first.isFinishing)
        open<SecondActivity>()
        AppManager.finishAll()
        assertNull(AppManager.currentActivity())
    }
}
