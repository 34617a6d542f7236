/*
 * Binds AdBean items as expandable text cards. Title and content are shown, and isOpen decides
 * whether the content is limited to two lines with an expand prompt or opened with a collapse
 * prompt.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes.adapter

import android.content.Context
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingQuickAdapter
import com.solvalin.wenyuelfes.bean_wenyuelfes.AdBean
import com.solvalin.wenyuelfes.databinding.ItemTextjsonBinding

class TextQuickAdapter(context: Context) :
    BaseBindingQuickAdapter<AdBean, ItemTextjsonBinding>() {

    override fun convert(holder: BaseBindingHolder, item: AdBean) {

        with(holder.viewBinding) {
            tvTitle.text = item.ad_title
            tvContent.text = item.ad_content

            // isOpen is forced non-null, so a null flag throws here, and 100 lines acts as the
            // expanded limit.
            if (item.isOpen!!){
                tvContent.maxLines = 100
                tvLook.text = "收起"
                imLook.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_expand_less_24))
            }else{
                tvContent.maxLines = 2
                tvLook.text = "查看全部"
                imLook.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_expand_more_24))
            }
        }

    }
}
