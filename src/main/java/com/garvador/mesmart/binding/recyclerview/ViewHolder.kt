package com.garvador.mesmart.binding.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * @param [binding] 数据交互
 * @param [viewType] 布局类型
 */
open class ViewHolder(
    val binding: ViewDataBinding,
    private val viewType: Int
) : RecyclerView.ViewHolder(binding.root)
