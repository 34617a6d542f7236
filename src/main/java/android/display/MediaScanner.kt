/*
 * Asks the system media scanner to index one file and reports back when it is done. The
 * constructor connects immediately. Once connected, the file's absolute path is scanned with a
 * null MIME type. On completion the connection is closed and then the listener is told.
 */
package android.display

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri

import java.io.File

class MediaScanner(context: Context, filePath: String, listener: ScanListener) :
    MediaScannerConnection.MediaScannerConnectionClient {

    private val connection: MediaScannerConnection = MediaScannerConnection(context, this)

    private val file: File = File(filePath)

    private val listener: ScanListener = listener

    init {
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        connection.scanFile(file.absolutePath, null)
    }

    // uri 在扫描失败时为 null
    override fun onScanCompleted(path: String, uri: Uri?) {
        // The listener is notified even when the scan failed and uri is null.
        connection.disconnect()
        listener.onFinished()
    }

    interface ScanListener {
        fun onFinished()
    }
}
