/*
 * Binds one generated audio entry per row, showing its name, duration, modification date and size,
 * with no play state; WorkActivity uses it for its list.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes.adapter

import android.content.Context
import android.text.format.Formatter
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingQuickAdapter
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.databinding.ItemWorkBinding
import android.display.TimeFormatter

//自行合成音频适配器
class AudioWorkAdapter(context: Context) :
	BaseBindingQuickAdapter<MediaInfo, ItemWorkBinding>() {

	override fun convert(
		holder: BaseBindingQuickAdapter.BaseBindingHolder,
		item: MediaInfo
	) {
		val viewBinding = holder.viewBinding
		viewBinding.run {
			tvName.text = item.displayName
			tvDuration.text =
				TimeFormatter.formatMinutesSeconds(item.duration) ?: "未知时长"
			// lastModified is scaled by 1000 before formatting, and the fallback text appears when
			// formatDate returns null.
			tvTime.text =
				TimeFormatter.formatDate(item.lastModified * 1000) ?: "未知年代"
			tvSize.text =
				Formatter.formatFileSize(context, item.size) ?: "未知大小"
		}
	}
}
