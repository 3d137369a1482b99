package com.garvador.mesmart.binding.recyclerview.multi

/**
 * Row of a multi-type list: 0 header, 1 title, 2 sub row.
 */
abstract class MultiTypeItem {
    /**
     * MultiItemAdapter treats only 1 as a title; every other value is laid out as a sub row.
     */
    abstract val itemType: Int
}
