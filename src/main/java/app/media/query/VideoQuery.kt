/*
 * Runs one MediaStoreQuery over the external video table, with the video duration column filling
 * MediaInfo.duration.
 */
package app.media.query

import android.content.Context
import android.provider.MediaStore
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo

object VideoQuery {

    /** Every video the media store knows, newest first. */
    fun loadVideo(context: Context): ArrayList<MediaInfo> =
        MediaStoreQuery.query(
            context,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Video.Media.DURATION
        )
}
