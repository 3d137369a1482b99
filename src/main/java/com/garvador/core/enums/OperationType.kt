/*
 * Maps the two operation kinds, status and value, to codes "1" and "2".
 */
package com.garvador.core.enums

/**
 * 操作类型
 */
enum class OperationType(val value: String) {
    STATUS("1"),
    VALUE("2");
}
