/*
 * Abstract base for a connection client, tagged SERVER or DEVICE, that holds a runtime-assigned
 * encryption key and a key-exchange state; subclasses supply onStart and send, and callers pick
 * either the fixed default key literal or the assigned key, explicitly by KeyType or through the
 * current KeyState.
 */
package com.garvador.core

/**
 * @ClassName:      BaseClient
 * @Description:    Client基类
 */
abstract class BaseClient(val clientType: ClientType) : AbsClient() {

    /**
     * 加密公钥
     */
    @Volatile
    var key = ""

    /**
     * 密钥交换状态
     */
    var keyState = KeyState.NONE

    /**
     * Minal结构中消息头数据长度 4个字节
     */
    val headerSize = 4

    abstract fun onStart()

    abstract fun send(request: CmdRequest?)

    val clientTypeName: String
        get() = clientType.name

    fun getKeyByType(keyType: KeyType): String {
        return when (keyType) {
            KeyType.DEFAULT -> "REPLACE_AES_KEY_"
            KeyType.PUBLIC -> key
        }
    }

    val keyForState: String
        get() {
            // Until keyState becomes POSSESS, the fixed default literal is returned, even if key
            // has already been assigned.
            return when (keyState) {
                KeyState.NONE -> "REPLACE_AES_KEY_"
                KeyState.POSSESS -> key
            }
        }

    companion object {}

    enum class ClientType {
        SERVER, DEVICE
    }

    enum class KeyType {
        DEFAULT, PUBLIC
    }

    enum class KeyState {
        NONE, POSSESS
    }

}
