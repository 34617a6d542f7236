/*
 * Binds audio rows for a multi-selection list: each row gets a one-based index, the usual name,
 * duration, date and size texts, a play state and a selection badge. The play flag swaps the play
 * icon for the avi view and paints every text in the primary colour. selectNumber drives the
 * badge.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.View
import androidx.core.content.ContextCompat
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingQuickAdapter
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.databinding.ItemMultipleAudioBinding
import android.display.TimeFormatter

class MultipleAudioAdapter(context: Context) : BaseBindingQuickAdapter<MediaInfo, ItemMultipleAudioBinding>() {
	override fun convert(holder: BaseBindingQuickAdapter.BaseBindingHolder, item: MediaInfo) {
		val viewBinding = holder.viewBinding
		viewBinding.run {
			tvName.text = item.displayName
			tvDuration.text = TimeFormatter.formatMinutesSeconds(item.duration) ?: "未知时长"
			tvTime.text = TimeFormatter.formatDate(item.lastModified * 1000) ?: "未知年代"
			tvSize.text = Formatter.formatFileSize(context, item.size) ?: "未知大小"
			// layoutPosition is zero-based, so the first row shows 1.
			tvNumber.text = (holder.layoutPosition + 1).toString()
			tvNumber.paint.isFakeBoldText = true
		}

		val theme = ContextCompat.getColor(context, R.color.colorPrimary)
		val normal = ContextCompat.getColor(context, R.color.app_textNormal)
		val second = ContextCompat.getColor(context, R.color.app_textSecondary)
		viewBinding.run {
			if (item.play) {
				avi.visibility = View.VISIBLE
				imPlay.visibility = View.GONE
				tvName.setTextColor(theme)
				tvDuration.setTextColor(theme)
				tvTime.setTextColor(theme)
				tvSize.setTextColor(theme)
				tvNumber.setTextColor(theme)
			} else {
				imPlay.visibility = View.VISIBLE
				avi.visibility = View.GONE
				tvName.setTextColor(normal)
				tvDuration.setTextColor(second)
				tvTime.setTextColor(second)
				tvSize.setTextColor(second)
				tvNumber.setTextColor(normal)
			}
			// Only positive values show the badge: selectNumber 3 shows "3". Zero or a negative
			// value hides it, which also clears the badge on a recycled row.
			if (item.selectNumber > 0) {
				tvSelectNumber.visibility = View.VISIBLE
				tvSelectNumber.text = item.selectNumber.toString()
			} else {
				tvSelectNumber.visibility = View.GONE
			}
		}
	}
}
