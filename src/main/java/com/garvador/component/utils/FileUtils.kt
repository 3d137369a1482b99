/*
 * File helpers for appending text lines, creating directories, deleting trees and summing folder
 * sizes; failures in appendLines are logged through Logger rather than thrown.
 */
package com.garvador.component.utils

import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileWriter

object FileUtils {

    val instance get() = this

    /**
     * Locks on the FileUtils object, so concurrent appends to any file are written one after
     * another instead of interleaving.
     */
    @Synchronized
    fun appendLines(content: ArrayList<String>, filePath: String) {
        val file = File(filePath)
        val targetPath = file.parent
        createDirectory(targetPath)
        lateinit var writer: FileWriter
        try {
            writer = FileWriter(file, true)
            content.forEach {
                // Each entry ends with a space and CRLF, so [a, b] appends "a \r\n" and then "b
                // \r\n".
                writer.write(it + " \r\n")
            }
        } catch (e: Exception) {
            Logger.e("appendFile => ${e.message}")
            return
        }
        try {
            writer.close()
        } catch (e1: Exception) {
            Logger.e("appendFile => ${e1.message}")
        }
    }

    fun createDirectory(outputPath: String): Boolean {
        var result: Boolean? = null
        // Only a missing path is passed to mkdirs; a path that already exists yields false and
        // logs nothing.
        if (File(outputPath).let { if (!it.exists()) it else null }.also {
                result = it?.mkdirs()
            } != null) {
            Logger.d("createDirectory => $outputPath:$result")
        }
        return result ?: false
    }

    fun deleteRecursively(file: File) {
        if (file.isFile) {
            file.delete()
        } else if (file.isDirectory) {
            val files: Array<File>? = file.listFiles()
            if (!files.isNullOrEmpty()) {
                for (childFile in files) {
                    deleteRecursively(childFile)
                }
                // Children are removed first because File.delete fails on a non-empty directory.
                file.delete()
            } else {
                //空目录直接删除
                file.delete()
            }
        }
    }

    fun deleteFile(filePath: String): Boolean {
        val file = File(filePath)
        return file.exists() && file.delete()
    }

    fun getFolderSize(file: File): Long {
        var size = 0L
        if (file.exists().not()) return size
        // listFiles is null for a plain file, so a file argument sizes as 0.
        file.listFiles()?.forEach {
            size += if (it.isDirectory) getFolderSize(it) else it.length()
        }
        return size
    }
}

/** The same file helper under the name other callers use. */
typealias FileHelper = FileUtils
