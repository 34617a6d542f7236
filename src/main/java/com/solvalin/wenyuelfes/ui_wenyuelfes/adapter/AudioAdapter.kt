/*
 * Binds one original audio entry per row: its name, duration, modification date and size, each
 * with a fallback text when formatting yields null. The row's play flag chooses between two looks.
 * While playing, the avi view replaces the play icon and all four texts turn red; otherwise the
 * play icon shows, the name takes the normal colour and the rest take the secondary colour.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.View
import androidx.core.content.ContextCompat
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingQuickAdapter
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.databinding.ItemAudioBinding
import android.display.TimeFormatter

//原音频适配器
class AudioAdapter(context: Context) :
	BaseBindingQuickAdapter<MediaInfo, ItemAudioBinding>() {

	override fun convert(
		holder: BaseBindingQuickAdapter.BaseBindingHolder,
		item: MediaInfo
	) {
		val viewBinding = holder.viewBinding
		viewBinding.tvName.text = item.displayName
		viewBinding.tvDuration.text =
			TimeFormatter.formatMinutesSeconds(item.duration) ?: "未知时长"
		// lastModified is multiplied by 1000 before formatting, so a stored value of 2 reaches
		// formatDate as 2000.
		viewBinding.tvTime.text =
			TimeFormatter.formatDate(item.lastModified * 1000) ?: "未知年代"
		viewBinding.tvSize.text =
			Formatter.formatFileSize(context, item.size) ?: "未知大小"
		val red = ContextCompat.getColor(context, R.color.app_colorRed)
		val normal = ContextCompat.getColor(context, R.color.app_textNormal)
		val second = ContextCompat.getColor(context, R.color.app_textSecondary)
		viewBinding.run {
			// Both branches set every visibility and colour, so a recycled row never keeps the
			// previous item's look.
			if (item.play) {
				avi.visibility = View.VISIBLE
				imPlay.visibility = View.GONE
				tvName.setTextColor(red)
				tvDuration.setTextColor(red)
				tvTime.setTextColor(red)
				tvSize.setTextColor(red)
			} else {
				imPlay.visibility = View.VISIBLE
				avi.visibility = View.GONE
				tvName.setTextColor(normal)
				tvDuration.setTextColor(second)
				tvTime.setTextColor(second)
				tvSize.setTextColor(second)

			}
		}
	}
}
