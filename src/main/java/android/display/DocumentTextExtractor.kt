/*
 * Extracts plain text from txt, doc, docx and pdf files and hands it to a callback. extractText
 * chooses a parser by file suffix and invokes the callback synchronously on the calling thread. No
 * callback is made for any other suffix. Each parser catches its own exceptions and prints the
 * stack trace. When nothing was read, the parser returns an empty string instead of failing. PDF
 * parsing first makes sure PDFBox's resource loader is initialized with the application context.
 */
package android.display

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException

import org.apache.poi.hwpf.HWPFDocument
import org.apache.poi.poifs.filesystem.POIFSFileSystem
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument

import com.solvalin.wenyuelfes.base_wenyuelfes.BaseApplication
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper

object DocumentTextExtractor {

    /**
     * 解析txt文件内容
     */
    private fun extractTxt(filePath: String): String {
        var result = ""
        val file = File(filePath)
        // A missing file yields an empty string and reports nothing.
        if (!file.exists()) return result
        try {
            BufferedReader(FileReader(file)).use { br ->
                while (true) {
                    val line = br.readLine() ?: break
                    // readLine strips the line terminator, so each line is terminated again with
                    // \n. A file holding "a\r\nb" becomes "a\nb\n".
                    result += "$line\n"
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Text read before the I/O error is discarded.
            return ""
        }
        return result
    }

    /**
     * 解析doc文件内容
     */
    private fun extractDoc(filePath: String): String {
        var result = ""
        try {
            FileInputStream(filePath).use { inputStream ->
                val fs = POIFSFileSystem(inputStream)
                // HWPF reads the older binary Word format out of the OLE2 container opened just
                // above. use closes the document once its text has been taken.
                val document = HWPFDocument(fs)
                result = document.use { it.getText().toString() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 解析Docx文件内容
     */
    private fun extractDocx(filePath: String): String {
        var result = ""
        try {
            FileInputStream(filePath).use { inputStream ->
                val document = XWPFDocument(inputStream)
                val extractor = XWPFWordExtractor(document)
                result = extractor.use { it.getText() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 解析PDF文件内容
     */
    private fun extractPdf(filePath: String): String {
        // One stripper is shared across all pages of the document.
        try {
            // PDFBox reads its glyph lists and font metrics from the app assets.
            if (!PDFBoxResourceLoader.isReady()) PDFBoxResourceLoader.init(BaseApplication.application)
            val stripper = PDFTextStripper()
            var result = ""
            PDDocument.load(File(filePath)).use { pdfDocument ->
                for (i in 1..pdfDocument.numberOfPages) {
                    // Setting the start and end to the same number makes each getText call emit
                    // exactly one page. Pages count from 1, so a 3-page file runs i = 1, 2, 3 and
                    // appends the pages in order.
                    stripper.setStartPage(i)
                    stripper.setEndPage(i)
                    result += stripper.getText(pdfDocument)
                    println(result)
                }
            }
            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 解析文档内容
     * [filePath] 文件路径
     * [callback] 解析文档的回调
     */
    fun extractText(filePath: String, callback: (String) -> Unit) {
        // Suffix matching is case-sensitive, so "A.PDF" matches no branch and the callback is
        // never invoked.
        when {
            filePath.endsWith(".pdf") -> callback.invoke(this.extractPdf(filePath))
            filePath.endsWith(".txt") -> callback.invoke(this.extractTxt(filePath))
            // A ".docx" path does not end with ".doc", so the order of the two Word branches does
            // not change which parser runs.
            filePath.endsWith(".doc") -> callback.invoke(this.extractDoc(filePath))
            filePath.endsWith(".docx") -> callback.invoke(this.extractDocx(filePath))
        }
    }
}
