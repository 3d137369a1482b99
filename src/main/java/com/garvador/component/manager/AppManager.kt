/*
 * Tracks open activities in one shared stack of weak references, so activities can be looked up or
 * finished without being kept alive. Callers push each activity, and the companion functions
 * remove cleared references before they read the top entry or match an activity. Finishing an
 * activity also drops its entry, and the single instance is created lazily under synchronization.
 */
package com.garvador.component.manager

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Stack

class AppManager {

    companion object {

        /**
         * With synchronized lazy mode, threads that race on first access still get one AppManager.
         */
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppManager() }
        val instance: AppManager
            get() = instanceHolder.value

        fun instance() = instance

        @JvmName("instanceOf")
        fun getInstance() = instance

        fun pushActivity(activity: Activity) {
            // A destroyed activity can be collected, but its empty reference stays until a purge;
            // the newest push is the last element.
            instance.activityStack.add(WeakReference(activity))
        }

        // 移除已被回收的 Activity 引用
        fun purgeStack(stack: Stack<WeakReference<Activity>>) {
            // Locks on the companion object while iterating, so two purges do not remove entries
            // at the same time.
            synchronized(this) {
                val iterator = stack.iterator()
                while (iterator.hasNext()) {
                    val temp = iterator.next()
                    if (temp.get() == null) {
                        iterator.remove()
                    }
                }
            }
        }

        fun checkStack(stack: Stack<WeakReference<Activity>>) = purgeStack(stack)

        /**
         * Finishes and removes every open activity for which filter is true.
         */
        fun purgeStack(filter: (Activity) -> Boolean): Unit =
            instance.activityStack.mapNotNull { it.get() }.filter(filter).forEach(::finishActivity)

        /**
         * Compares exact classes, so subclasses of T are left open; for example,
         * finishActivity<MainActivity>() finishes every tracked MainActivity.
         */
        inline fun <reified T : Activity> finishActivity() = purgeStack { it.javaClass == T::class.java }

        fun finishActivity(activity: Activity) {
            // Purges first, then removes every entry equal to activity, duplicates included,
            // through the iterator so removal is allowed mid-loop.
            purgeStack(instance.activityStack)
            val stackActivity = instance.activityStack.iterator()
            while (stackActivity.hasNext()) {
                val tempValue = stackActivity.next().get() ?: continue
                if (tempValue == activity) {
                    tempValue.finish()
                    stackActivity.remove()
                }
            }
        }

        fun finishAll() {
            val stack = instance.activityStack
            // Finishes live activities from oldest to newest, then clears the whole stack at once,
            // including cleared references.
            for (activityStack in stack) {
                activityStack.get()?.finish()
            }
            stack.clear()
        }

        fun currentActivity(): Activity? {
            purgeStack(instance.activityStack)
            // lastElement throws on an empty stack, hence the check; the result can still be null
            // if collected after the purge.
            if (instance.activityStack.isEmpty()) return null
            return instance.activityStack.lastElement().get()
        }

        fun finishTop(){
            purgeStack(instance.activityStack)
            val topActivity = instance.activityStack
            if (topActivity.size == 0) return
            // finishActivity both finishes the newest activity and removes its entry.
            topActivity.lastElement().get()?.let {
                finishActivity(it)
            }
        }
    }

    /**
     * The private setter stops replacement from outside, but the returned stack itself stays
     * mutable.
     */
    var activityStack = Stack<WeakReference<Activity>>()
        private set

    fun activityStack() = activityStack
}
