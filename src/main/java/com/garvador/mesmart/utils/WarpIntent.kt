/*
 * Bundles an Activity class with an Intent as one Serializable value.
 */
package com.garvador.mesmart.utils

import android.app.Activity
import android.content.Intent
import java.io.Serializable

class WarpIntent(val clazz: Class<out Activity>, val intent: Intent) : Serializable
