/*
 * Runs the session-key exchange and heartbeat for a BaseClient. On 20000 it reads the public key,
 * sets a random 16-character key on the client, RSA-encrypts its bytes, encodes them with
 * ByteCodec and sends them as a 20001 command. A 20001 reply with resultCode "1" marks the key as
 * POSSESS and calls onStart. The 20000 step must therefore come first for onStart to run with a
 * key in place.
 */
package com.garvador.core.dispatch

import com.garvador.component.utils.JsonUtils
import com.garvador.core.BaseClient
import com.garvador.core.ClientInterface
import com.garvador.core.cmd.key.Recv20000
import com.garvador.core.cmd.key.Recv20001
import com.garvador.core.cmd.key.Recv20011
import com.garvador.core.cmd.key.Send20001
import com.garvador.core.utils.ByteCodec
import com.garvador.core.utils.CommandFactory
import com.garvador.core.utils.RsaEncryptor
import app.log.core.AppLog

object KeyCommandHandler {
    fun handle(baseClient: BaseClient, cmd: String, json: String) {
        when (cmd) {
            "20000" -> {
                // Encrypt a freshly generated session key with the received public key and send it back
                val recv = JsonUtils.deserialize<Recv20000>(json)?.pubkey
                recv?.let {
                    AppLog.info("Key Getting Success")
                    // The key is stored before encryption, so it stays set even when rsaEncrypt
                    // returns null and nothing is sent.
                    baseClient.key = ByteCodec.randomString(16)
                    // toByteArray uses UTF-8 by default in Kotlin, so the encrypted bytes are the
                    // key's UTF-8 form.
                    val encrypt = RsaEncryptor.rsaEncrypt(it, baseClient.key.toByteArray())
                    encrypt?.let {
                        val base64Encode = ByteCodec.encode(it)
                        baseClient.send(CommandFactory.send20001(Send20001(base64Encode)))
                    }
                }
            }
            "20001" -> {
                val recv = JsonUtils.deserialize<Recv20001>(json)?.takeIf { it.resultCode == "1" }
                recv?.let {
                    AppLog.info("Key Setting Success")
                    baseClient.keyState = BaseClient.KeyState.POSSESS
                    baseClient.onStart()
                } ?: run {
                    AppLog.error("Key Setting Failure")
                }
            }
            "20011" -> {
                val recv = JsonUtils.deserialize<Recv20011>(json)
                // Heartbeat replies are only forwarded on success; a null parse sends no notice.
                recv?.let {
                    ClientInterface.notifySuccess("HEARTBEAT", it, cmd)
                }
            }
        }
    }
}
