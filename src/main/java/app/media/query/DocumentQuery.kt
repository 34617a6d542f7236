package app.media.query

import android.content.Context
import android.provider.MediaStore
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo

object DocumentQuery {

    private val MIME_TYPES = arrayOf(
        "text/plain",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/pdf"
    )
    private val EXTENSIONS = arrayOf("%.txt", "%.doc", "%.docx", "%.pdf")

    /**
     * txt, doc, docx and pdf files from the media store (by MIME type or file name), newest first.
     * Only names DocumentTextExtractor reads (lower-case suffix) are kept.
     */
    fun loadDocuments(context: Context): ArrayList<MediaInfo> {
        val column = MediaStore.Files.FileColumns.MIME_TYPE
        val data = MediaStore.Files.FileColumns.DATA
        val selection = (MIME_TYPES.map { "$column = ?" } + EXTENSIONS.map { "$data LIKE ?" })
            .joinToString(" OR ")
        return MediaStoreQuery.query(
            context,
            MediaStore.Files.getContentUri("external"),
            null,
            selection,
            MIME_TYPES + EXTENSIONS
        ).filterTo(ArrayList<MediaInfo>()) { info -> EXTENSIONS.any { info.path.endsWith(it.substring(1)) } }
    }
}
