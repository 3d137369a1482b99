/*
 * Holds a device icon resource and a push visibility that defaults to View.INVISIBLE.
 */
package com.garvador.mesmart.model.scene

import android.view.View

class SceneActionPush(val deviceRes: Int, val pushVisibility: Int = View.INVISIBLE)
