/*
 * Binds one media file per row with its name, modification date and size. The slot named for
 * duration shows the item's path, passed through PathFormatter.formatPath, instead.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes.adapter

import android.content.Context
import android.text.format.Formatter
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingQuickAdapter
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.databinding.ItemFilesBinding
import util.PathFormatter
import android.display.TimeFormatter

class FilesAdapter(context: Context) :
	BaseBindingQuickAdapter<MediaInfo, ItemFilesBinding>() {
	override fun convert(holder: BaseBindingQuickAdapter.BaseBindingHolder, item: MediaInfo) {
		val viewBinding = holder.viewBinding
		viewBinding.run {
			tvName.text = item.displayName
			tvDuration.text = PathFormatter.formatPath(item.path)
			// lastModified is multiplied by 1000 before formatDate, and a null result falls back
			// to fixed text.
			tvTime.text = TimeFormatter.formatDate(item.lastModified * 1000) ?: "未知年代"
			tvSize.text = Formatter.formatFileSize(context, item.size) ?: "未知大小"
		}
	}
}
