/*
 * Lists the device's videos and opens a follow-up screen for the one the user taps. initData loads
 * the videos off the main thread into mediaList and hands them to the adapter. The search box and
 * the sort dialog then replace what the adapter shows: the search box filters mediaList, and the
 * sort dialog reorders the adapter's current data. A tap reads intentTag, which initView sets, to
 * choose the next activity. mediaList keeps the full loaded set, and the adapter's data holds the
 * list as it is currently filtered or sorted.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.media.query.VideoQuery
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.databinding.ActivityAudioListBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.adapter.VideoAdapter
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.SelectFilesDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoListActivity: BaseActivityKt<ActivityAudioListBinding>(){

    private var adapter: VideoAdapter? = null
    /**
     * Full unfiltered result of the video query; search always filters from here, so sorting never
     * changes it.
     */
    private var mediaList: java.util.ArrayList<MediaInfo> = ArrayList()
    /**
     * Holds "null" as text when the extra is absent, because toString is called on the nullable
     * result; then no branch in launchTargetActivity matches.
     */
    private lateinit var intentTag: String
    private val hintDialog: HintDialog by lazy {
        HintDialog(this)
    }
    /**
     * Sorting is skipped with a hint when the adapter's list is empty, so an empty screen is never
     * reordered.
     */
    class SortSelectListener(private val activity: VideoListActivity) : SelectFilesDialog.FileSelectCallback {
        override fun onFileSelected(sortTag: String) {
            if(activity.adapter?.data?.isEmpty() == true){
                activity.hintDialog.showHint("暂无音频！")
                return
            }
            activity.sortList(sortTag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(){
        intentTag = intent.getStringExtra("INTENT_TAG").toString()
    }

    override fun initData() {
        setupToolbar(binding.viewToolbar, "视频选择")
        setupRecyclerView()
        // The query runs on the IO dispatcher, and setList runs back on the main dispatcher of
        // lifecycleScope. setupRecyclerView must already have created the adapter.
        lifecycleScope.launch {
            withContext(Dispatchers.IO){
                mediaList = VideoQuery.loadVideo(this@VideoListActivity)
            }
            adapter!!.setList(mediaList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the text restores the whole loaded list and drops any sort order
                // applied since.
                if (s.toString().isEmpty()) {
                    adapter!!.setList(mediaList)
                } else {
                    val list = ArrayList<MediaInfo>()
                    for (mediaInfo in mediaList) {
                        // Matching is a case-sensitive substring test on displayName against the
                        // full list, not against the current view.
                        if (mediaInfo.displayName.contains(s.toString())) {
                            list.add(mediaInfo)
                        }
                        binding.viewRecyclerView.post {
                            adapter!!.setList(list)
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        binding.viewSort.setOnClickListener{
            val dialog = SelectFilesDialog(this@VideoListActivity, SortSelectListener(this@VideoListActivity))
            dialog.show()
        }
    }

    private fun setupRecyclerView(){
        binding.viewRecyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = VideoAdapter(this)
        binding.viewRecyclerView.adapter = adapter
        adapter!!.addChildClickViewIds(R.id.avi,R.id.im_play)
        // position indexes the adapter's current data, so after filtering or sorting it picks the
        // row the user sees.
        adapter!!.setOnItemClickListener{_, _, position ->
            launchTargetActivity(adapter!!.data[position])
        }
        adapter!!.setEmptyView(R.layout.empty_view)
    }

    private fun launchTargetActivity(mediaInfo: MediaInfo) {
        // Only two tags lead anywhere. The audio route passes the file path as a string, while the
        // text route passes the whole MediaInfo plus a false format flag. bundleOf accepts the
        // MediaInfo only if its type is one a Bundle supports.
        when (intentTag) {
            "INTENT_AUDIO_VIDEO" -> {
                val intent = Intent(this, VideoExtractAudioActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to mediaInfo.path))
                startActivity(intent)
            }
            "INTENT_VIDEO_TEXT" -> {
                val intent = Intent(this, VideoToTextActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "INTENT_TAG" to mediaInfo,
                        "INTENT_FORMAT" to false
                    )
                )
                startActivity(intent)
            }
        }
    }

    /**
     * Reorders whatever the adapter currently shows, so a filtered view stays filtered. For
     * example, with sizes 30, 10 and 20, SIZE_DESC gives 30, 20, 10. sortedWith returns a new
     * list, and an unknown tag yields null.
     */
    private fun sortList(sortTag: String){
        var list: List<MediaInfo>? = null
        try {
            list = when (sortTag) {
                "NAME_ASC" -> {
                    adapter?.data?.sortedWith(NameAscComparator())
                }
                "TIME_DESC" -> {
                    adapter?.data?.sortedWith(TimeDescComparator())
                }
                "TIME_ASC" -> {
                    adapter?.data?.sortedWith(TimeAscComparator())
                }
                "SIZE_DESC" -> {
                    adapter?.data?.sortedWith(SizeDescComparator())
                }
                "SIZE_ASC" -> {
                    adapter?.data?.sortedWith(SizeAscComparator())
                }
                "NAME_DESC" -> {
                    adapter?.data?.sortedWith(NameDescComparator())
                }
                else -> null
            }
        }catch (e: Exception){
            // If sorting throws, the current data is put back unchanged.
            if (adapter != null) {
                list = adapter?.data
            }
        }
        // setNewInstance replaces the adapter's backing list with the sorted copy. mediaList is
        // untouched, so emptying the search box restores the load order.
        adapter!!.setNewInstance(list as MutableList<MediaInfo>?)
    }

    /**
     * Each comparator compares one field with compareValues, which ranks null below any value. The
     * descending versions reverse the order by swapping the arguments.
     */
    private class NameDescComparator :Comparator<MediaInfo>{
        override fun compare(o1: MediaInfo, o2: MediaInfo): Int {
            return compareValues(o2.displayName, o1.displayName)
        }
    }

    private class NameAscComparator :Comparator<MediaInfo>{
        override fun compare(o1: MediaInfo, o2: MediaInfo): Int {
            return compareValues(o1.displayName, o2.displayName)
        }
    }

    private class TimeDescComparator :Comparator<MediaInfo>{
        override fun compare(o1: MediaInfo, o2: MediaInfo): Int {
            return compareValues(o2.lastModified, o1.lastModified)
        }
    }

    private class TimeAscComparator :Comparator<MediaInfo>{
        override fun compare(o1: MediaInfo, o2: MediaInfo): Int {
            return compareValues(o1.lastModified, o2.lastModified)
        }
    }

    private class SizeDescComparator :Comparator<MediaInfo>{
        override fun compare(o1: MediaInfo, o2: MediaInfo): Int {
            return compareValues(o2.size, o1.size)
        }
    }

    private class SizeAscComparator :Comparator<MediaInfo>{
        override fun compare(o1: MediaInfo, o2: MediaInfo): Int {
            return compareValues(o1.size, o2.size)
        }
    }

}
