package com.garvador.component.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

/**
 * Starts activities with extras given as name-value pairs; every value is put as a Serializable,
 * the way the target screens read it back.
 */
object ActivityStarter {

    fun start(context: Context, cls: Class<out Activity>, vararg params: Pair<String, Any?>) =
        startWithParams(context, cls, params)

    fun startActivity(context: Context, cls: Class<out Activity>, vararg params: Pair<String, Any?>) =
        startWithParams(context, cls, params)

    /**
     * From a Context that is not an activity, Android needs FLAG_ACTIVITY_NEW_TASK on the intent.
     */
    fun startWithParams(context: Context, cls: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = context.createIntent(cls)
        // A value that is not Serializable throws ClassCastException here; a null value is put as
        // a null extra.
        params.forEach { (name, value) -> intent.putExtra(name, value as Serializable?) }
        context.startActivity(intent)
    }

    fun newTask(intent: Intent): Intent = intent.newTask()

    fun toIntent(intent: Intent): Intent = intent
}

fun Context.start(cls: Class<out Activity>, vararg params: Pair<String, Any?>) =
    ActivityStarter.startWithParams(this, cls, params)

fun Context.createIntent(cls: Class<*>): Intent = Intent(this, cls)

fun Context.intentFor(cls: Class<*>): Intent = createIntent(cls)

/**
 * These add to the flags already set and return the same intent, so calls chain.
 */
fun Intent.newTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

fun Intent.clearTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

fun Intent.clearTop(): Intent = addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

/**
 * The flags an intent started from outside an activity (a notification) needs: a task of its own,
 * reusing the screen if it is already open.
 */
fun Intent.withLaunchFlags(): Intent = newTask().clearTop()

