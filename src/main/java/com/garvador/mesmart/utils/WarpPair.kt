/*
 * Bundles an Activity class with named parameter pairs, declared Serializable.
 */
package com.garvador.mesmart.utils

import android.app.Activity
import java.io.Serializable

class WarpPair(val clazz: Class<out Activity>, vararg val params: Pair<String, Any?>) : Serializable
