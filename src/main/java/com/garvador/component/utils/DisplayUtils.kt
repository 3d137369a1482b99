/*
 * Converts dp to pixels and reads the screen width from the application context's display metrics.
 */
package com.garvador.component.utils

import com.garvador.component.BaseApplication

object DisplayUtils {

    val instance get() = this

    //dp转为px
    fun dp2px(dp: Int): Int {
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which truncates to 28.
        return (dp * (BaseApplication.getContext().resources?.displayMetrics?.density as Float) + 0.5f).toInt()
    }

    //获取屏幕宽度
    val screenWidth: Int
        get() = BaseApplication.getContext().resources?.displayMetrics?.widthPixels as Int

    @JvmName("screenWidthOf")
    fun getScreenWidth() = screenWidth
}
