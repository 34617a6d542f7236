/*
 * Binds Price items to VIP plan cards with name, discount, price and original-price text, and
 * highlights the card whose select flag is set.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes.adapter

import android.content.Context
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingQuickAdapter
import com.solvalin.wenyuelfes.bean_wenyuelfes.Price
import com.solvalin.wenyuelfes.databinding.ItemVipBinding

class VipAdapter(context: Context) : BaseBindingQuickAdapter<Price, ItemVipBinding>() {

    override fun convert(holder: BaseBindingHolder, item: Price) {
        with(holder.viewBinding) {
            viewStartName.text = item.name
            viewStartTopName.text = item.discountDesc
            // amount is divided by 100 as a Double, so 1990 shows as "￥19.9" and 2000 as "￥20.0".
            viewStartPrice.text = "￥${item.amount.toDouble() / 100}"
            viewStartPriceYuan.text = item.originalPriceDesc.toString()

            // Both branches set the background, so a recycled card never keeps a stale highlight.
            if (item.select) {
                viewPayStartB.background =
                    context.resources.getDrawable(R.drawable.background_vip_select, null)
            } else {
                viewPayStartB.background =
                    context.resources.getDrawable(R.drawable.vip_unselect, null)
            }
        }
    }
}
