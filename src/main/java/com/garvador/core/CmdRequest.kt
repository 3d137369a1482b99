package com.garvador.core

/**
 * 单次发送请求：
 * - cmd：请求文本。
 * - keyType：请求对应的键类型。
 */
class CmdRequest(val cmd: String, val keyType: BaseClient.KeyType)
