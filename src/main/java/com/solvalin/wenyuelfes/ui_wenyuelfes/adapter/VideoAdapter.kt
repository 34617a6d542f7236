/*
 * Binds MediaInfo entries to video rows. Each row shows a bold name, one summary line of duration,
 * date and file size, and a rounded thumbnail that Coil takes from the first frame of the file at
 * item.path.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes.adapter

import android.content.Context
import android.text.format.Formatter
import coil.load
import coil.request.videoFrameMillis
import coil.transform.RoundedCornersTransformation
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingQuickAdapter
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.databinding.ItemVideoBinding
import android.display.TimeFormatter

class VideoAdapter(context: Context) : BaseBindingQuickAdapter<MediaInfo, ItemVideoBinding>() {

    override fun convert(holder: BaseBindingHolder, item: MediaInfo) {
        with(holder.viewBinding) {

            viewName.text = item.displayName

            // lastModified is multiplied by 1000 before formatDate, so 1,700,000 becomes
            // 1,700,000,000.
            viewElse.text =
                "${TimeFormatter.formatMinutesSeconds(item.duration)} | ${TimeFormatter.formatDate(item.lastModified * 1000)} | ${
                    Formatter.formatFileSize(context, item.size)
                }"

            // 粗体
            viewName.paint.isFakeBoldText = true

            // The load is posted so that it runs after the current bind returns rather than during
            // it.
            viewImg.post{
                // 取视频首帧作为圆角缩略图
                viewImg.load(item.path) {
                    transformations(RoundedCornersTransformation(16f))
                    videoFrameMillis(0L)
                }
            }

        }
    }
}
