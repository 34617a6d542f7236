/*
 * Tests the document-to-text flow end to end. The home screen opens the file list, the list is
 * sorted and searched, and tapping a row opens TextShowActivity, whose text is copied to the
 * clipboard. Media answers media-store queries from an in-memory SQLite table under the "media"
 * authority. setUp writes six files to disk and inserts each one with a size and a modification
 * time. notes.md is stored as well but is expected to stay out of the list. The free-use limit
 * shows when a second non-empty document brings up ShowVipDialog. After VIP state is written to
 * KvStore, every document opens.
 */
package com.solvalin.wenyuelfes

import android.Manifest
import android.content.*
import android.database.sqlite.SQLiteDatabase
import android.display.DocumentTextExtractor
import android.display.KvStore
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore.Files
import android.provider.MediaStore.Files.FileColumns as C
import android.view.View
import android.view.View.MeasureSpec.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.solvalin.wenyuelfes.ui_wenyuelfes.*
import com.solvalin.wenyuelfes.ui_wenyuelfes.adapter.FilesAdapter
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.ShowVipDialog
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.*
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File

/** Documents -> sort, search -> text -> copy; free-use limit. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest {
    /** The media store's files table (in memory): runs DocumentQuery's selection and order. */
    class Media : ContentProvider() {
        /**
         * The columns have no declared types, so SQLite keeps whatever values are inserted. The
         * column names match MediaStore's FileColumns.
         */
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files(_display_name, _data, mime_type, _size, date_modified)")
        }
        override fun onCreate() = true
        /**
         * The URI is ignored. The app's projection, selection, arguments and sort order go
         * straight to SQLite, so its real WHERE and ORDER BY clauses are what get tested.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            db.query("files", p, s, a, null, null, o)
        /**
         * Every insert lands in the one table, and the given URI is returned unchanged.
         */
        override fun insert(u: Uri, v: ContentValues?) = u.also { db.insert("files", null, v) }
        override fun getType(u: Uri): String? = null
        /**
         * Deletes and updates change nothing and report 0 rows.
         */
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dir: File
    /**
     * This is date_modified descending: a_empty 400, b 300, d.pdf 200, c.docx 100, e.doc 50.
     * notes.md has 500 but is left out.
     */
    private val all = listOf("a_empty.txt", "b.txt", "d.pdf", "c.docx", "e.doc") // newest first

    /** Writes a document and adds it to the media store, as the scanner would. */
    private fun doc(name: String, mime: String, time: Long, write: (File) -> Unit) = File(dir, name).let { f ->
        write(f)
        // The size is read after write has run, so _size is the real file length.
        app.contentResolver.insert(Files.getContentUri("external"), ContentValues().apply {
            put(C.DISPLAY_NAME, name); put(C.DATA, f.path); put(C.MIME_TYPE, mime)
            put(C.SIZE, f.length()); put(C.DATE_MODIFIED, time)
        })
    }

    @Before
    fun setUp() {
        TestSupport.resetStore()
        // "media" is the MediaStore authority, so Files.getContentUri("external") resolves to this
        // provider.
        Robolectric.setupContentProvider(Media::class.java, "media")
        // PDFBox for Android has to be initialised with a context before it loads its resources.
        PDFBoxResourceLoader.init(app)
        dir = File(Environment.getExternalStorageDirectory(), "Documents").apply { mkdirs() }
        doc("a_empty.txt", "text/plain", 400) { it.writeText("") }
        doc("b.txt", "text/plain", 300) { it.writeText("hello txt") }
        doc("c.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", 100) { f ->
            XWPFDocument().use { d -> d.createParagraph().createRun().setText("hello docx"); f.outputStream().use(d::write) }
        }
        doc("d.pdf", "application/pdf", 200) { f ->
            PDDocument().use { d ->
                for (t in listOf("page one", "page two")) PDPageContentStream(d, PDPage().also(d::addPage)).use {
                    // One line of Helvetica text per page at (50, 700), giving two pages in order.
                    it.beginText(); it.setFont(PDType1Font.HELVETICA, 12f); it.newLineAtOffset(50f, 700f); it.showText(t); it.endText()
                }
                d.save(f)
            }
        }
        // LibreOffice names its output after the input's base name, so e.txt becomes e.doc in f's
        // folder, which is f itself.
        doc("e.doc", "application/msword", 50) { f -> // Word 97 format, written by LibreOffice
            val src = File(dir.parentFile, "e.txt").apply { writeText("hello doc") }
            // UserInstallation gives soffice its own profile folder next to the documents.
            TestSupport.run("soffice", "-env:UserInstallation=file://${dir.parent}/lo", "--headless",
                "--convert-to", "doc", "--outdir", f.parent, src.path)
        }
        // This is the newest file, yet the expected list does not include it.
        doc("notes.md", "text/markdown", 500) { it.writeText("notes") }
    }

    private fun idle() = TestSupport.await { true }

    @Test
    fun documentsToText() {
        ShadowEnvironment.addExternalDir("sdcard") // the storage volume PermissionX asks about
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.viewFile).performClick()
        idle()
        // The list screen is built from the intent the home screen started, so it gets the same
        // extras.
        val a = Robolectric.buildActivity(FileListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.viewRecyclerView)
        fun names() = (rv.adapter as FilesAdapter).data.map { it.displayName }
        // The list loads asynchronously, so the test waits for the first rows.
        TestSupport.await { names().isNotEmpty() }
        assertEquals(all, names())

        fun sort(id: Int) = a.findViewById<View>(R.id.viewSort).performClick()
            .let { ShadowDialog.getLatestDialog().findViewById<View>(id).performClick(); names() }
        assertEquals(all.sorted(), sort(R.id.viewNameASC))
        // Sorts by length on disk from largest to smallest. a_empty.txt is 0 bytes, so it comes
        // last.
        assertEquals(all.sortedBy { File(dir, it).length() }.reversed(), sort(R.id.viewSizeDESC))
        assertEquals(all.reversed(), sort(R.id.viewTimeASC))
        fun search(s: String) = a.findViewById<EditText>(R.id.et_search).setText(s).let { idle(); names() }
        // Search results come back in the query's newest-first order, not in the time-ascending
        // order chosen just before. That puts c.docx (100) before e.doc (50), and "doc" also
        // matches ".docx".
        assertEquals(listOf("c.docx", "e.doc"), search("doc"))
        assertEquals(listOf("a_empty.txt", "b.txt"), search("txt"))
        assertEquals(all, search(""))

        /** The text TextShowActivity shows and copies after a tap, or null. */
        fun tap(name: String): String? {
            TestSupport.row(rv, names().indexOf(name)).performClick()
            idle()
            // Returns null when the tap opens no activity, for example when a hint or the VIP
            // dialog shows instead.
            val t = Robolectric.buildActivity(TextShowActivity::class.java, shadowOf(a).nextStartedActivity ?: return null)
                .setup().get()
            idle()
            t.findViewById<View>(R.id.btSure).performClick()
            val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
            // The copied text must equal what the screen displays.
            return clip.also { assertEquals(it, t.findViewById<EditText>(R.id.input_text).text.toString()) }
        }
        // An empty document gives the hint and spends no free use.
        assertNull(tap("a_empty.txt"))
        assertEquals("暂未获取到内容！", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvHint).text.toString())
        // The shown text ends in a newline even though the file was written without one. Being
        // non-empty, this tap uses up the one free use.
        assertEquals("hello txt\n", tap("b.txt"))
        // The free use is already gone, so this document is refused.
        assertNull(tap("c.docx"))
        assertTrue(ShadowDialog.getLatestDialog() is ShowVipDialog)

        KvStore.putValue("USER_STATES", "USER_STATES_VIP")
        // VIP lasts until one day from now (86,400,000 ms).
        KvStore.putValue("USER_VIP_TIME", "${System.currentTimeMillis() + 86_400_000}")
        assertEquals("hello docx", tap("c.docx")!!.trim())
        assertEquals("hello doc", tap("e.doc")!!.trim())
        // The "\r" characters are stripped, so only the page order and count are compared.
        assertEquals("page one\npage two\n", tap("d.pdf")!!.replace("\r", "")) // each page once, in order
        assertEquals("hello txt\n", tap("b.txt"))
    }

    @Test
    fun brokenWordFileHasNoText() {
        val bad = File(dir, "bad.doc").apply { writeText("not OLE2") }
        var r: String? = null
        // The assertion right after this call relies on the callback having run before extractText
        // returns.
        DocumentTextExtractor.extractText(bad.path) { r = it }
        assertEquals("", r) // FileListActivity gives the hint for it
    }
}
