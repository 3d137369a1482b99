/*
 * A process-wide registry maps each command key to one RequestCallback, which response handling
 * then notifies by key; notifications for keys with no registered callback do nothing.
 */
package com.garvador.core

import com.garvador.core.cmd.base.Base

/**
 * @ClassName:      ClientInterface
 * @Description:    客户端回调
 */
class ClientInterface {

    val callbacks = HashMap<String, RequestCallback>()

    companion object {
        fun register(key: String, value: RequestCallback) {
            // Registering the same key again replaces its earlier callback, so only the last
            // registration is notified.
            if (instance.callbacks.containsKey(key)) {
                unregister(key)
            }
            instance.callbacks[key] = value
        }

        fun unregister(key: String) {
            instance.callbacks.remove(key)
        }

        fun notifyFailure(key: String, cmd: String) {
            instance.callbacks[key]?.onFailure(cmd)
        }

        fun notifySuccess(key: String, base: Base, cmd: String) {
            instance.callbacks[key]?.onSuccess(base, cmd)
        }

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ClientInterface() }
    }

}
