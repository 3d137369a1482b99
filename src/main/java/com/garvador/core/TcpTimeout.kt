package com.garvador.core

//自定义错误类型
class TcpTimeout(message: String? = null) : Exception(message)
