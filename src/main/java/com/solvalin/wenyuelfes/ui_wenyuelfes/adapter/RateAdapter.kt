/*
 * Binds a list of Number items to rows, writing each value as text into the row's tvNumber view.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes.adapter

import android.content.Context
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingQuickAdapter
import com.solvalin.wenyuelfes.databinding.ItemRateBinding

class RateAdapter(context: Context) :
    BaseBindingQuickAdapter<Number, ItemRateBinding>() {

    override fun convert(
        holder: BaseBindingHolder,
        item: Number,
    ) {
        // toInt truncates toward zero, so 4.7 shows as "4" and -2.9 as "-2".
        bindNumber(holder, item.toInt())
    }

    protected fun bindNumber(
        holder: BaseBindingHolder,
        item: Int,
    ) {
        with(holder.viewBinding) {
            tvNumber.text = item.toString()
        }
    }
}
