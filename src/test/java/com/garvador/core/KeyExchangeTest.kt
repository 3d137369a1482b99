/*
 * Checks the key handshake run through MessageDispatcher. A 20000 message carrying an RSA public
 * key makes the client answer with a new 16-character session key, encrypted under that public
 * key. A 20001 reply starts the client only when resultCode is "1", and only then does keyForState
 * take the new key. RecordingClient plays the connection by collecting every outgoing request and
 * noting when onStart runs.
 */
package com.garvador.core

import com.garvador.core.dispatch.MessageDispatcher
import com.garvador.core.utils.CommandFactory
import com.google.gson.JsonParser
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A client that only records what the handlers make it do. */
class RecordingClient : BaseClient(ClientType.SERVER) {
    val sent = mutableListOf<CmdRequest>()
    var started = false
    override fun onStart() { started = true }
    override fun send(request: CmdRequest?) { request?.let { sent += it } }
    override fun onConnected() {}
    override fun onStateChanged() {}
    override fun onDisconnected() {}
}

class KeyExchangeTest {

    @Test
    fun sessionKeyGoesOutUnderRsaAndIsUsedOnceAccepted() {
        CommandFactory.setUserIdListener { 10001L }
        val rsa = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val client = RecordingClient()
        val pubkey = Base64.getEncoder().encodeToString(rsa.public.encoded)

        MessageDispatcher.instance.dispatch("""{"cmd":"20000","pubkey":"$pubkey"}""", client)
        val request = client.sent.single()
        assertEquals(BaseClient.KeyType.DEFAULT, request.keyType)
        val newkey = JsonParser.parseString(request.cmd).asJsonObject["newkey"].asString
        // NoPadding decryption returns a block the size of the modulus, so the leading zero bytes
        // are trimmed before the key is compared.
        val raw = Cipher.getInstance("RSA/ECB/NoPadding").apply { init(Cipher.DECRYPT_MODE, rsa.private) }
            .doFinal(Base64.getDecoder().decode(newkey))
        assertEquals(16, client.key.length)
        assertEquals(client.key, String(raw).trimStart('\u0000'))
        // Until the server accepts the key, keyForState still holds its earlier value, so the new
        // key is not yet in use.
        assertEquals("REPLACE_AES_KEY_", client.keyForState)

        MessageDispatcher.instance.dispatch("""{"cmd":"20001","resultCode":"0"}""", client)
        // resultCode "0" leaves the client unstarted.
        assertFalse(client.started)
        MessageDispatcher.instance.dispatch("""{"cmd":"20001","resultCode":"1"}""", client)
        assertTrue(client.started)
        assertEquals(client.key, client.keyForState)
    }
}
