/*
 * Holds one row's layout resource and the data-binding variable id the row receives, set through
 * chained setters or create(); both stay 0 until set.
 */
package com.garvador.mesmart.binding.recyclerview

import androidx.annotation.LayoutRes

/**
 * 条目布局与绑定变量的配置
 */
class ItemViewConfig {
    /**
     * [ViewDataBinding]集合数据与view交互
     */
    var variableId: Int = 0
        private set

    /**
     * 布局文件
     */
    @LayoutRes
    var layoutId: Int = 0
        private set

    fun setVariableId(variableId: Int): ItemViewConfig {
        this.variableId = variableId
        return this
    }

    fun setLayoutId(@LayoutRes layoutId: Int): ItemViewConfig {
        this.layoutId = layoutId
        return this
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as ItemViewConfig
        return variableId == that.variableId && layoutId == that.layoutId
    }

    /**
     * Mixes the two ids as 31 * variableId + layoutId, so variableId 2 with layoutId 5 gives 67,
     * and it agrees with equals, which compares the same two fields.
     */
    override fun hashCode(): Int {
        var result = variableId
        result = 31 * result + layoutId
        return result
    }

    fun variableId() = variableId

    fun layoutRes() = layoutId

    companion object {
        /**
         * Each setter returns this, so both calls chain on one new instance.
         */
        fun create(variableId: Int, @LayoutRes layoutId: Int): ItemViewConfig {
            return ItemViewConfig().setVariableId(variableId).setLayoutId(layoutId)
        }

    }
}
