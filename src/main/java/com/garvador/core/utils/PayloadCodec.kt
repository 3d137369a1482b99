/*
 * Frames JSON as a delimiter, then the ciphertext length in four ASCII digits, then the AES
 * ciphertext, and strips that framing on receipt. encrypt and unpackPayload share
 * FrameCodec.delimiter and the four-digit length from ByteCodec.formatFourDigits.
 */
package com.garvador.core.utils

import com.garvador.core.FrameCodec

object PayloadCodec {
    
    fun encrypt(key: String, json: String): ByteArray? {
        val data = json.toByteArray()
        val encrypted = AesCipher.encrypt(key, "0000000000000000", data) ?: return null
        val delimiterBytes = FrameCodec.delimiter
        val length = ByteCodec.formatFourDigits(encrypted.size)
        val lengthBytes = length.toByteArray()
        val dl = ByteCodec.concatBytes(delimiterBytes, lengthBytes)
        return ByteCodec.concatBytes(dl, encrypted)
    }

    fun decrypt(key: String, json: ByteArray) : String {
        val data = unpackPayload(json, FrameCodec.delimiter)
        val decrypted = AesCipher.decrypt(key, "0000000000000000", data)
        // Bytes at or below space are trimmed from both ends; a null result from decryption yields
        // an empty string.
        return decrypted?.toString(Charsets.UTF_8)?.trim { it <= ' ' } ?: ""
    }
    
    fun unpackPayload(originalBytes: ByteArray, searchBytes: ByteArray): ByteArray {
        var originalBytes = originalBytes
        val length = BytePatternMatcher.indexOfBytes(originalBytes, searchBytes, 0)
        if (length != -1) {
            val temp = ByteArray(4)
            // The length digits are read from four bytes past the delimiter's start and the
            // payload from eight bytes past it, which matches encrypt's layout when the delimiter
            // is four bytes long. With no match, the input is returned unchanged.
            System.arraycopy(originalBytes, length + 4, temp, 0, 4)
            val dataLength = String(temp).toInt()
            val payload = ByteArray(dataLength)
            System.arraycopy(originalBytes, length + 4 + 4, payload, 0, dataLength)
            originalBytes = payload
        }

        return originalBytes
    }
}
