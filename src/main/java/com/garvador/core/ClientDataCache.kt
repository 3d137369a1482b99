/*
 * A process-wide single slot keeps the most recent request that could not be sent, and each new
 * cacheable request overwrites the previous one.
 */
package com.garvador.core

/**
 * @ClassName:      ClientDataCache
 * @Description:    客户端数据缓存
 */
class ClientDataCache {

    var cachedCmd: CmdRequest? = null

    companion object {

        fun cacheIfNeeded(cmd: CmdRequest?) {
            // Commands 20000, 20001 and 20011 leave the slot untouched; a null request falls to
            // else and empties it.
            when (cmd?.cmd) {
                //过滤忽略的指令
                "20000",
                "20001",
                "20011" -> {}
                else -> {
                    instance.cachedCmd = cmd
                }
            }
        }

        fun clearIfMatches(cmd: String?) {
            if (instance.cachedCmd?.cmd == cmd) {
                instance.cachedCmd = null
            }
        }

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ClientDataCache() }
    }

}
