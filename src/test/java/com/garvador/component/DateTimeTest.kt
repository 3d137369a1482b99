package com.garvador.component

import com.garvador.component.utils.DateHelper
import com.garvador.component.utils.DateTimeUtils
import com.garvador.component.utils.FileNameUtils
import com.garvador.component.utils.StampUtils
import com.garvador.component.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DateTimeTest {

    /**
     * Parses strictly in the US locale and requires the value to lie within 5 s of now, so a
     * swapped field or a stale value fails.
     */
    private fun assertNear(text: String, pattern: String) {
        val parsed = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text)!!
        assertTrue("$text is not now", Math.abs(System.currentTimeMillis() - parsed.time) < 5_000)
    }

    @Test
    fun logTimes() {
        // Log entries carry "yyyy-MM-dd HH:mm:ss", the date and the time split by one space.
        listOf(TimeUtils.currentTime(), TimeUtils.currentDate(), DateHelper.currentTime()).forEach {
            assertTrue(it, it.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")))
            assertNear(it, "yyyy-MM-dd HH:mm:ss")
        }
    }

    @Test
    fun timePickerReadsHourAndMinute() {
        val now = Calendar.getInstance()
        val text = DateTimeUtils.currentTime()
        // DateTimeUtils.currentTime gives six digits; only the first four are read by the picker.
        assertTrue(text, text.matches(Regex("\\d{6}")))
        // DialogTimePicker takes [0,2) as the hour and [2,4) as the minute.
        val minutes = text.substring(0, 2).toInt() * 60 + text.substring(2, 4).toInt()
        val expected = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        // The +1440 and mod let a one-minute rollover pass, even past midnight: 23:59 expected and
        // 00:00 read gives (0 - 1439 + 1440) % 1440 = 1.
        assertTrue(text, (minutes - expected + 1440) % 1440 <= 1)
    }

    @Test
    fun fileNameParts() {
        val stamp = StampUtils.stamp()
        // Fourteen digits, yyyyMMddHHmmss, with no separators, so it can go into a file name.
        assertTrue(stamp, stamp.matches(Regex("\\d{14}")))
        assertNear(stamp, "yyyyMMddHHmmss")
        // The apk name suffix is the day, so a second download on one day finds the first file.
        assertEquals(stamp.substring(0, 8), FileNameUtils.getSuffix())
    }
}
