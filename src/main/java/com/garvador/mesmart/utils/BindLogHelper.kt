package com.garvador.mesmart.utils

import com.garvador.component.utils.DateHelper
import com.garvador.component.utils.FileUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Collections

object BindLogHelper {
    val instance get() = this

    /**
     * Lines stay in memory until clearLog(); stopWriteLog() does not clear them.
     */
    private var logLines = Collections.synchronizedList(arrayListOf<String>())

    fun appendLog(text: String) {
        logLines.add(DateHelper.currentTime() + " => " + text)
    }

    fun clearLog() {
        logLines.clear()
    }

    //停止写日志,并将文件保存到文件系统
    fun stopWriteLog(filePath: String) {
        // Nothing is written when there are no lines or the path is empty.
        if (logLines.isNotEmpty()) {
            if (filePath.isNotEmpty()) {
                // The coroutine writes a copy taken now, so a clearLog() or appendLog() right after
                // this call does not change what gets written.
                val lines = ArrayList(logLines)
                GlobalScope.launch {
                    FileUtils.instance.appendLines(lines, filePath)
                }
            }
        }
    }
}
