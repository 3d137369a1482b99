package com.garvador.mesmart.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.palmwifi.mesmart_app.R
import com.garvador.component.utils.DisplayUtils

/**
 * 工具类：负责背景色明暗度的调整（0.0~1.0）
 */
object ColorUtils {
    val colorCodec = ColorCodec

    /**
     * The device colour codes: "RRRGGGBBB" for a colour, "000000000AAA" for the sun colour at a brightness.
     */
    object ColorCodec {
        // 解析 alpha 透明度值（rgba 字符串第 10~12 位），返回 0~1
        fun parseBrightness(colorRgba: String): Float {
            // Needs exactly 12 characters with alpha in the last three; "255000000128" gives 128/255 ≈
            // 0.50. Any other length or a non-digit gives 0.5.
            return colorRgba.takeIf { it.length == 12 }
                ?.substring(9, 12)
                ?.toIntOrNull()
                ?.let { alpha ->
                    alpha / 255f  // 转换公式：alpha值（0~255） → 0~1
                } ?: 0.5f  // 无效值返回默认值
        }

        // 按亮度（0.0~1.0）调整颜色，返回 9 位 RGB 数字字符串
        fun encode(color: Int, brightness: Float): String {
            // 约束参数在有效范围内（0.0~1.0）
            val clampedBrightness = brightness.coerceIn(
                0f, 1f
            )

            // 获取颜色的 HSV 表示
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)

            // Both halves meet at 0.5 with full saturation and value. Example: 0.25 gives value 0.2 +
            // 0.4 = 0.6, and 0.75 gives saturation 1 - 0.4 = 0.6.
            if (clampedBrightness <= 0.5f) {
                // 0.0~0.5 范围：饱和度最大，明度随亮度变化
                hsv[1] = 1f
                hsv[2] = 0.2f + brightness / 0.625f
            } else {
                // 0.5~1.0 范围：明度最大，饱和度随亮度升高而降低
                hsv[1] = 1 - (brightness - 0.5f) * 1.6f
                hsv[2] = 1f
            }

            // 转换回 RGB 颜色
            return formatColor(Color.HSVToColor(hsv))
        }

        // 颜色拆分：将颜色转换为（基准色 + 透明度）
        fun splitColorAndAlpha(@ColorInt color: Int): Pair<Int, Float> {
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)

            val baseColor: Int
            val alpha: Float

            // Needs exact equality, so only fully saturated colors take the value branch.
            if (1f == hsv[1]) {  // Saturation =1
                // 由明度反推透明度，限制在 0~0.5
                val slope = (hsv[2] - 0.2f) * 0.625f
                alpha = if (slope <= 0f) {
                    0f
                } else if (slope >= 0.5f) {
                    0.5f
                } else {
                    slope
                }
                // Both branches return the hue at full saturation and full value, so only alpha
                // differs.
                baseColor = Color.HSVToColor(
                    floatArrayOf(
                        hsv[0],  // 原始色调值
                        1f,              // 饱和度最大
                        1f                 // 明度最大
                    )
                )
            } else {
                // 由饱和度反推透明度，限制在 0.5~1
                val slope = (1f - hsv[1]) / 1.6f + 0.5f
                alpha = if (slope <= 0.5f) {
                    0.5f
                } else if (slope < 1f) {
                    slope
                } else {
                    1f
                }
                baseColor = Color.HSVToColor(
                    floatArrayOf(
                        hsv[0],  // 原始色调值
                        1f,              // 饱和度最大
                        1f                 // 明度最大
                    )
                )
            }
            return baseColor to alpha
        }

        /**
         * 从数字字符串解析带透明度的基准色
         * @param rgbaStr 九位（RGB）或十二位（RGBA）数字颜色编码，三位一组
         * @return Pair<基准色, 透明度> 或 null（无效输入）
         */
        fun parseColor(rgbaStr: String?): Pair<Int, Float>? {
            // Only the first nine digits are read, so alpha digits are ignored and alpha comes from
            // saturation or value instead.
            if (rgbaStr == null || (rgbaStr.length != 12 && rgbaStr.length != 9)) return null
            val colorStr = rgbaStr.substring(0, 9)
            val color = ColorUtils.parseColor(colorStr)
            return splitColorAndAlpha(color)
        }

        // 透明度（0~1）转换为 12 位数字字符串：前 9 位为 0，后 3 位为 alpha（0~255）
        fun encodeSunColor(alpha: Float): String {
            val clampedAlpha = alpha.coerceIn(0f, 1f)
            // For example, 0.5 gives Math.round(127.5) = 128, which is "000000000128".
            return "000000000" + "%03d".format(
                Math.round(255 * clampedAlpha)
            )
        }

        // RGB 颜色编码转换为字符串格式（每个组件占 3 位）
        fun formatColor(color: Int): String {
            // The alpha byte is dropped and each channel is zero-padded to 3 digits; 0xFF8000 gives
            // "255128000".
            val red = "%03d".format(
                color shr 16 and 0xFF         // 取 r 的低 8 位
            )
            val green = "%03d".format(
                color shr 8 and 0xFF         // 取 g 的低 8 位
            )
            val blue = "%03d".format(
                color and 0xFF           // 取 b 的低 8 位
            )
            return red + green + blue
        }
    }

    fun createGradientDrawable(color: Int, shape: Int, context: Context): GradientDrawable {
        return GradientDrawable().apply {
            this.shape = shape
            setColor(color)
            // Uses a 1dp grey stroke with 4dp corners.
            setStroke(DisplayUtils.dp2px(1), ContextCompat.getColor(context, R.color.colorGrey))
            cornerRadius = DisplayUtils.dp2px(4).toFloat()
        }
    }

    // RGB 字符串解析为颜色编码
    // 示例：parseColor("255255255") → Color.WHITE
    // 解析 RGB 值（rgba 字符串前 9 位，每个组件占 3 位）; a sun colour code ("000000000AAA") keeps
    // its brightness as the alpha, any other colour is opaque
    fun parseColor(rgb: String): Int {
        // A non-digit throws NumberFormatException, and a string shorter than nine characters
        // throws StringIndexOutOfBoundsException.
        return Color.argb(
            if (rgb.length == 12 && rgb.startsWith("000000000")) rgb.substring(9, 12).toInt() else 255,
            rgb.substring(0, 3).toInt(),     // R
            rgb.substring(3, 6).toInt(),    // G
            rgb.substring(6, 9).toInt()    // B
        )
    }

    // The colour at the brightness the tint's alpha carries (a sun colour code parsed by parseColor)
    fun tintColor(color: Int, tint: Int): String = ColorCodec.encode(color, Color.alpha(tint) / 255f)
}
