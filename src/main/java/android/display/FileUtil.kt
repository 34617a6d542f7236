package android.display

import android.media.MediaMetadataRetriever
import java.io.File

object FileUtil {

    /** Deletes the file at [path]; false when it is missing or cannot be deleted. */
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        return file.isFile && file.delete()
    }

    /** Duration of an audio or video file in ms; 0 when it cannot be read. */
    fun getDuration(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }
}
