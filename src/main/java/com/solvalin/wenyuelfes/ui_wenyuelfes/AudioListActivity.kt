/*
 * Lists the device's audio files and lets the user filter them by name, sort them, preview-play
 * one at a time, and pass a chosen item to another screen. initView sets up the player and its
 * completion callback. initData builds the RecyclerView adapter and loads the audio list on the IO
 * dispatcher, and initListener wires the search box and the sort button. playingPosition is the
 * shared state: it holds the adapter index of the item whose play flag is true, or -1. Each path
 * that replaces the shown list calls resetPlaying first, so the flag and the player stay in step.
 * The INTENT_TAG extra decides where a tapped item goes.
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
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.databinding.ActivityAudioListBinding
import com.solvalin.wenyuelfes.tools_wenyuelfes.LiveDataBus
import com.solvalin.wenyuelfes.ui_wenyuelfes.adapter.AudioAdapter
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.SelectFilesDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.query.AudioQuery
import utils.AudioPlayer

/**
 * 音频选择
 */
class AudioListActivity : BaseActivityKt<ActivityAudioListBinding>() {
    /**
     * Holds the full unfiltered list loaded by initData. The search filter reads from it, so
     * clearing the text restores every item, while the adapter holds the shown subset or a sorted
     * copy.
     */
    private var mediaList = arrayListOf<MediaInfo>()  // 添加搜索功能用到的列表
    private lateinit var mediaPlayer: AudioPlayer
    private lateinit var adapter: AudioAdapter
    private lateinit var intentTag: String
    private val hintDialog: HintDialog by lazy {
        HintDialog(this)
    }
    /**
     * This is an index into adapter.data, not into mediaList, so it must be cleared before the
     * adapter's list is replaced or it would point at a different item.
     */
    private var playingPosition = -1 // 正在播放的音频位置，用于点击事件暂停等操作

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the row's play flag and stops the player before the player is released.
        resetPlaying()
        mediaPlayer.release()
    }

    /**
     * 初始化监听器已及进行设置操作
     */
    override fun initListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Stops playback first because playingPosition indexes the list that is about to
                // be replaced.
                resetPlaying()
                if (s.toString().isEmpty()) {
                    adapter.setList(mediaList)
                } else {
                    val list: MutableList<MediaInfo> = ArrayList()
                    for (item in mediaList) {
                        // Matching is a case-sensitive substring test because ignoreCase is false:
                        // "Rec" matches "Recording.mp3" but "rec" does not.
                        if (item.displayName.contains(s.toString(), false)) {
                            list.add(item)
                        }
                        binding.viewRecyclerView.post {
                            adapter.setList(list)
                        }
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        binding.viewSort.setOnClickListener {
            resetPlaying()
            // The callback sorts what the adapter currently shows, so a filtered subset is sorted
            // as it stands.
            val dialog = SelectFilesDialog(this, AudioFileSelectListener(this))
            dialog.show()
        }
    }

    private class AudioFileSelectListener(private val activity: AudioListActivity) : SelectFilesDialog.FileSelectCallback {
        override fun onFileSelected(s: String) {
            // The sort dialog can be opened on an empty list; in that case a hint is shown instead
            // of sorting.
            if (activity.adapter.data.isEmpty()) {
                activity.hintDialog.showHint("暂无音频！")
                return
            }
            activity.sortList(s)
        }
    }

    /**
     * 关闭音频播放
     */
    private fun resetPlaying() {
        // -1 means nothing is playing, so calling this twice in a row does nothing the second
        // time.
        if (playingPosition != -1) {
            adapter.data[playingPosition].play = false
            adapter.notifyItemChanged(playingPosition)
            playingPosition = -1
            mediaPlayer.stop()
        }
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // The string template turns a missing extra into the text "null". That matches no branch
        // in dispatchSelectedAudio, so a row tap then starts nothing.
        intentTag = "${intent.getStringExtra("INTENT_TAG")}"
        mediaPlayer = AudioPlayer.getInstance()
        mediaPlayer.setOnCompletionListener {
            // The adapter update is posted to the RecyclerView's queue. The check skips the work
            // when a stop has already cleared playingPosition.
            binding.viewRecyclerView.post {
                if (playingPosition > -1) {
                    val item = adapter.getItem(playingPosition)
                    item!!.play = false
                    adapter.notifyItemChanged(playingPosition)
                    playingPosition = -1
                }
            }
        }
    }

    /**
     * 初始化数据处理
     */
    override fun initData() {
        setupToolbar(binding.viewToolbar, "音频选择")
        // The adapter must exist before the coroutine below sets its list and before any listener
        // uses it.
        initRecyclerView()
        // lifecycleScope cancels the load if the activity is destroyed. setList runs after
        // withContext returns, back on the scope's main dispatcher.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                //加载所有媒体资源数据
                mediaList = AudioQuery.loadAudio(this@AudioListActivity)
            }
            adapter.setList(mediaList)
        }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.viewRecyclerView.layoutManager = layoutManager
        // 设置动画
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = AudioAdapter(this)
        binding.viewRecyclerView.adapter = adapter
        // Registering these ids sends taps on them to the child listener instead of the row
        // listener.
        adapter.addChildClickViewIds(R.id.avi, R.id.im_play)
        adapter.setOnItemClickListener { _, _, position -> // 点击事件
            dispatchSelectedAudio(adapter.data[position])
            resetPlaying()
        }
        adapter.setOnItemChildClickListener { baseAdapter, view, position -> // item 子都的点击事件
            when (view.id) {
                R.id.avi -> {
                    // 暂停音频播放
                    val item = baseAdapter.data[playingPosition] as MediaInfo
                    item.play = false
                    baseAdapter.notifyItemChanged(playingPosition)
                    playingPosition = -1
                    mediaPlayer.stop()
                }
                R.id.im_play -> {
                    // 暂停上一个播放的位置
                    if (playingPosition != -1) {
                        val item = baseAdapter.data[playingPosition] as MediaInfo
                        item.play = false
                        baseAdapter.notifyItemChanged(playingPosition)
                    }
                    // 播放音频
                    val item = baseAdapter.data[position] as MediaInfo
                    item.play = true
                    playingPosition = position
                    baseAdapter.notifyItemChanged(position)
                    mediaPlayer.play((baseAdapter.data[playingPosition] as MediaInfo).path!!)
                }
            }
        }
        adapter.setEmptyView(R.layout.empty_view) // 设置空布局
    }

    private fun dispatchSelectedAudio(audioInfo: MediaInfo) {
        // Four tags are recognised. INTENT_AUDIO_ADD returns the item over the LiveDataBus key
        // "INTENT_AUDIO" and closes this screen. The other three start a new activity and keep
        // this one in the back stack.
        when (intentTag) {
            "INTENT_AUDIO_ADD" -> {
                LiveDataBus.with<MediaInfo>("INTENT_AUDIO").post(audioInfo)
                finish()
            }
            "INTENT_AUDIO_TO_TEXT" -> {
                val intent = Intent(this, AudioToTextActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to audioInfo))
                startActivity(intent)
            }
            "INTENT_AUDIO_FORMAT" -> {
                val intent = Intent(this, AudioFormatActivity::class.java)
                // The format screen receives only the file path and INTENT_FORMAT set to false,
                // not the whole MediaInfo.
                intent.putExtras(bundleOf("INTENT_TAG" to audioInfo.path, "INTENT_FORMAT" to false))
                startActivity(intent)
            }
            "INTENT_AUDIO_CUT" -> {
                val intent = Intent(this, AudioCutActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to audioInfo))
                startActivity(intent)
            }
        }
    }

    /**
     * 音频排序
     */
    private fun sortList(s: String) {
        // If s matches none of the six keys, list stays null and null is passed to setNewInstance.
        var list: List<MediaInfo>? = null
        try {
            when (s) {
                "NAME_ASC" -> list = adapter.data?.sortedWith(NameAscComparator())
                "NAME_DESC" -> list = adapter.data?.sortedWith(NameDescComparator())
                "SIZE_ASC" -> list = adapter.data?.sortedWith(SizeAscComparator())
                "SIZE_DESC" -> list = adapter.data?.sortedWith(SizeDescComparator())
                "TIME_ASC" -> list = adapter.data?.sortedWith(TimeAscComparator())
                "TIME_DESC" -> list = adapter.data?.sortedWith(TimeDescComparator())
            }
        } catch (e: Exception) {
            // If sorting throws, the adapter's current data is kept unchanged.
            list = adapter.data
        }
        // sortedWith returns a new list, so the adapter receives a sorted copy. Playback was
        // already reset when the sort button was clicked.
        adapter.setNewInstance(list as MutableList<MediaInfo>?)
    }

    private class NameAscComparator : Comparator<MediaInfo> {
        override fun compare(o1: MediaInfo, o2: MediaInfo): Int {
            // compareValues puts nulls first. Strings compare by character code, so "Z.mp3" sorts
            // before "a.mp3".
            return compareValues(o1.displayName, o2.displayName)
        }
    }

    private class NameDescComparator : Comparator<MediaInfo> {
        override fun compare(o1: MediaInfo, o2: MediaInfo): Int {
            // Swapping the arguments reverses the ascending order; the other descending
            // comparators use the same swap.
            return compareValues(o2.displayName, o1.displayName)
        }
    }

    private class SizeAscComparator : Comparator<MediaInfo> {
        override fun compare(o1: MediaInfo, o2: MediaInfo): Int {
            // compareValues needs a Comparable type, so size and lastModified are compared by
            // their natural order.
            return compareValues(o1.size, o2.size)
        }
    }

    private class SizeDescComparator : Comparator<MediaInfo> {
        override fun compare(o1: MediaInfo, o2: MediaInfo): Int {
            return compareValues(o2.size, o1.size)
        }
    }

    private class TimeAscComparator : Comparator<MediaInfo> {
        override fun compare(o1: MediaInfo, o2: MediaInfo): Int {
            return compareValues(o1.lastModified, o2.lastModified)
        }
    }

    private class TimeDescComparator : Comparator<MediaInfo> {
        override fun compare(o1: MediaInfo, o2: MediaInfo): Int {
            return compareValues(o2.lastModified, o1.lastModified)
        }
    }
}
