package util

import java.io.File

object PathFormatter {

    /** The folder part of [path] for display, e.g. "/sdcard/Download/a.pdf" -> "/sdcard/Download". */
    fun formatPath(path: String?): String = path?.let { File(it).parent } ?: ""
}
