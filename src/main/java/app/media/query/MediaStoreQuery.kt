/*
 * query builds a fixed projection, asks the content resolver for rows sorted newest first and maps
 * each row to a MediaInfo by column index.
 */
package app.media.query

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo

/**
 * One MediaStore query turned into MediaInfo rows (size in bytes, lastModified in seconds,
 * duration in ms). No provider or no rows gives an empty list.
 */
internal object MediaStoreQuery {

    fun query(
        context: Context,
        uri: Uri,
        durationColumn: String?,
        selection: String? = null,
        selectionArgs: Array<String>? = null
    ): ArrayList<MediaInfo> {
        val list = ArrayList<MediaInfo>()
        // Column indices 0 to 3 read below follow this order; a duration column, if given, becomes
        // index 4.
        val projection = arrayListOf(
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED
        )
        if (durationColumn != null) projection.add(durationColumn)
        val cursor = context.contentResolver.query(
            uri, projection.toTypedArray(), selection, selectionArgs,
            MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
        ) ?: return list
        // use closes the cursor even if a getter throws.
        cursor.use { c ->
            while (c.moveToNext()) {
                // Rows without a DATA path are skipped.
                val path = c.getString(1) ?: continue
                // Without a display name the path's last segment is used: "/sdcard/Music/a.mp3"
                // gives "a.mp3".
                list.add(
                    MediaInfo(
                        displayName = c.getString(0) ?: path.substringAfterLast('/'),
                        path = path,
                        duration = if (durationColumn != null) c.getLong(4) else 0L,
                        lastModified = c.getLong(3),
                        size = c.getLong(2)
                    )
                )
            }
        }
        return list
    }
}
