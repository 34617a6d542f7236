/*
 * Binds file-conversion entries to list rows. Each row shows the name in bold, the duration, date
 * and readable size, marks the entry as online or local, and styles a status badge from
 * taskStatus. Every bind sets the view state in both branches of each choice, so a recycled row
 * never keeps another entry's visibility, badge background or text colour.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.View
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingQuickAdapter
import com.solvalin.wenyuelfes.bean_wenyuelfes.listPageBeanItem
import com.solvalin.wenyuelfes.databinding.ItemTextBinding
import android.display.TimeFormatter

class TextListQuickAdapter(context: Context) : BaseBindingQuickAdapter<listPageBeanItem, ItemTextBinding>() {

    override fun convert(holder: BaseBindingHolder, item: listPageBeanItem) {
        with(holder.viewBinding) {
            // An empty objectName marks the entry as online, and any non-empty name shows the
            // local marker instead.
            if (item.objectName.isEmpty()) {
                viewOnline.visibility = View.VISIBLE
                viewLocal.visibility = View.GONE
            } else {
                viewOnline.visibility = View.GONE
                viewLocal.visibility = View.VISIBLE
            }

            //时长
            val duration = TimeFormatter.formatMinutesSeconds(item.duration)
            val lastModified = TimeFormatter.formatDate(item.lastModified)
            val size = Formatter.formatFileSize(context, item.size)
            tvSize.text = size
            // The trailing separator visually joins the duration to the date shown next in
            // tvLastModified.
            tvTime.text = "$duration  |  "
            tvLastModified.text = lastModified
            tvName.text = item.displayName
            //设置粗体
            tvName.paint.setFakeBoldText(true)

            //转换结果
            when (item.taskStatus) {
                "Success" -> {
                    //转换成功
                    tvStatus.text = "转换成功"
                    tvStatus.background = context.resources.getDrawable(R.drawable.background_vip_title)
                    tvStatus.setTextColor(context.resources.getColor(R.color.app_white))
                }
                "Failure" -> {
                    //转换失败
                    tvStatus.text = "转换失败"
                    tvStatus.background = context.resources.getDrawable(R.drawable.background_gray)
                    tvStatus.setTextColor(context.resources.getColor(R.color.app_textNormal))
                }
                else -> {
                    //不知道是什么类型
                    tvStatus.text = "点击查看"
                    tvStatus.background = context.resources.getDrawable(R.drawable.background_purple_frame)
                    tvStatus.setTextColor(context.resources.getColor(R.color.colorPrimary))
                }
            }
        }
    }
}
