/*
 * Returns the index of the first occurrence of one byte sequence in another, at or after a start
 * offset, or -1. It uses the Knuth–Morris–Pratt method: a prefix table built from the pattern lets
 * the scan move forward without re-reading the source.
 */
package com.garvador.core.utils

object BytePatternMatcher {
    
    fun indexOfBytes(originalBytes: ByteArray, searchBytes: ByteArray, startIdx: Int): Int {
        val pi = IntArray(searchBytes.size)
        var index = 0

        // pi[i] is the length of the longest proper prefix of the pattern that ends at i; for
        // "ABAB" it becomes 0,0,1,2.
        var i = 1
        while (i < searchBytes.size) {
            val j = i + 1
            while (index > 0 && searchBytes[index] != searchBytes[i]) {
                index = pi[index - 1]
            }

            if (searchBytes[index] == searchBytes[i]) {
                ++index
            }

            pi[i] = index
            i = j
        }

        index = 0
        if (originalBytes.size != 0 && startIdx <= originalBytes.size) {
            if (startIdx >= originalBytes.size) {
                return -1
            }

            i = startIdx
            while (true) {
                val j = i + 1
                while (index > 0 && searchBytes[index] != originalBytes[i]) {
                    index = pi[index - 1]
                }

                if (searchBytes[index] == originalBytes[i]) {
                    ++index
                }

                if (index == searchBytes.size) {
                    // The match ends at i, so a 3-byte match ending at 7 starts at 5.
                    return i - searchBytes.size + 1
                }

                if (j >= originalBytes.size) {
                    return -1
                }

                i = j
            }
        } else {
            return -1
        }
    }
}
