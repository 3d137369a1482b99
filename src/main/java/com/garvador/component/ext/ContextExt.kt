/*
 * Extension shortcuts that fetch the location and Wi-Fi system services and load a drawable
 * through ContextCompat.
 */
package com.garvador.component.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.wifi.WifiManager
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

val Context.locationManager: LocationManager
    get() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

/**
 * The Wi-Fi service is fetched through applicationContext, so the manager is not bound to the
 * calling Activity's context.
 */
val Context.wifiManager: WifiManager
    get() = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

fun drawableOf(context: Context, @DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
