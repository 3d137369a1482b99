/*
 * Maps air conditioner grouping to integers: ALL is -1, UNGROUPED is 0 and GROUP is 1.
 */
package com.garvador.core.enums

/**
 * 空调分组类型
 */
enum class ThermGroupType(val value: Int) {
    UNGROUPED(0),
    ALL(-1),
    GROUP(1);
}
