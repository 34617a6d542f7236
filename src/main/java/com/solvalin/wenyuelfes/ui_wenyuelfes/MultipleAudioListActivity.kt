/*
 * Lists device audio for picking several clips and hands them to ffmpeg through runAudioTask.
 * mediaList keeps the full query result, while the adapter shows a filtered or sorted view of it.
 * selected holds the chosen clips in tap order and is shared by reference with BottomDialog. Each
 * MediaInfo's selectNumber mirrors its place in selected. One AudioPlayer instance plays row
 * previews and is released in onDestroy.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.query.AudioQuery
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.databinding.ActivityMultipleAudioListBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.adapter.MultipleAudioAdapter
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.BottomDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.SelectFilesDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.AudioPlayer
import storage.OutputPathResolver

/**
 * 音频合并 / 音频混音 (INTENT_TAG "INTENT_AUDIO_MERGE" or "INTENT_AUDIO_MIX"): tapping a row
 * selects or unselects it (selectNumber = its place in [selected]); viewConfirm lists the choice
 * in BottomDialog, whose confirm joins the clips one after the other (merge) or overlays them
 * (mix, as long as the longest) into a new mp3 opened in AudioPlayActivity.
 */
class MultipleAudioListActivity : BaseActivityKt<ActivityMultipleAudioListBinding>() {

    /**
     * Any tag other than exactly "INTENT_AUDIO_MIX", including a missing one, means merge.
     */
    private var merge = true
    private var mediaList = ArrayList<MediaInfo>()
    private val selected = ArrayList<MediaInfo>()
    private lateinit var adapter: MultipleAudioAdapter
    private val player = AudioPlayer.getInstance()
    private val hintDialog by lazy { HintDialog(this) }

    override fun initView() {
        merge = intent.getStringExtra("INTENT_TAG") != "INTENT_AUDIO_MIX"
        adapter = MultipleAudioAdapter(this)
        binding.viewRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.viewRecyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.empty_view)
    }

    override fun initData() {
        setupToolbar(binding.viewToolbar, if (merge) "音频合并" else "音频混音")
        lifecycleScope.launch {
            // The query runs on the IO dispatcher and the adapter is filled back on the main
            // thread; lifecycleScope drops the work if the screen is destroyed first.
            mediaList = withContext(Dispatchers.IO) { AudioQuery.loadAudio(this@MultipleAudioListActivity) }
            adapter.setList(mediaList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // A row counts as selected while selectNumber > 0. Removal matches by identity, and
            // the row itself is zeroed because renumber only touches clips still in the list. With
            // A=1, B=2, C=3, tapping B leaves A=1, C=2 and B=0.
            if (item.selectNumber > 0) {
                selected.removeAll { it === item }
                item.selectNumber = 0
            } else {
                selected.add(item)
            }
            renumber(selected)
        }
        adapter.addChildClickViewIds(R.id.im_play, R.id.avi)
        adapter.setOnItemChildClickListener { _, view, position ->
            adapter.data.forEach { it.play = false }
            if (view.id == R.id.im_play) {
                adapter.data[position].play = true
                player.play(adapter.data[position].path)
            } else {
                player.stop()
            }
            adapter.notifyDataSetChanged()
        }
        // When playback ends on its own, the play icons are reset the same way.
        player.setOnCompletionListener {
            adapter.data.forEach { it.play = false }
            adapter.notifyDataSetChanged()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Filters always start from the full mediaList with a case-insensitive match, so
                // an empty query shows every clip again and any earlier sort order is lost.
                adapter.setList(mediaList.filter { it.displayName.contains(s.toString(), true) })
            }
        })
        binding.viewSort.setOnClickListener {
            SelectFilesDialog(this, object : SelectFilesDialog.FileSelectCallback {
                override fun onFileSelected(type: String) {
                    // Sorts only what the adapter currently shows, so a search filter stays
                    // applied. Any type not listed here sorts newest first, not just TIME_DESC.
                    val list = when (type) {
                        "NAME_ASC" -> adapter.data.sortedBy { it.displayName }
                        "NAME_DESC" -> adapter.data.sortedByDescending { it.displayName }
                        "SIZE_ASC" -> adapter.data.sortedBy { it.size }
                        "SIZE_DESC" -> adapter.data.sortedByDescending { it.size }
                        "TIME_ASC" -> adapter.data.sortedBy { it.lastModified }
                        else -> adapter.data.sortedByDescending { it.lastModified }
                    }
                    adapter.setList(list)
                }
            }).show()
        }
        binding.viewConfirm.setOnClickListener {
            val dialog = BottomDialog(this, selected, object : BottomDialog.OnRemoveListener {
                override fun onRemove(item: MediaInfo) {
                    // Called before the dialog removes the clip from [selected].
                    item.selectNumber = 0
                    // The clip is left out by identity here because it is still in selected; this
                    // keeps the remaining numbers gapless.
                    renumber(selected.filter { it !== item })
                }
            })
            dialog.setOnConfirm { join() }
            dialog.show()
        }
    }

    private fun renumber(list: List<MediaInfo>) {
        list.forEachIndexed { i, item -> item.selectNumber = i + 1 }
        adapter.notifyDataSetChanged()
    }

    private fun join() {
        if (selected.size < 2) {
            hintDialog.showHint("请至少选择两个音频")
            return
        }
        val n = selected.size
        val output = OutputPathResolver.resolve(this, ".mp3", if (merge) "音频合并" else "音频混音")
        // Input i is the clip numbered i+1. For three clips, merge gives
        // "[0:a][1:a][2:a]concat=n=3:v=0:a=1" and mix gives "amix=inputs=3:duration=longest".
        val filter = if (merge) (0 until n).joinToString("") { "[$it:a]" } + "concat=n=$n:v=0:a=1"
        else "amix=inputs=$n:duration=longest"
        val args = arrayListOf("ffmpeg", "-y")
        selected.forEach { args.addAll(listOf("-i", it.path)) }
        // -vn keeps any video stream, such as embedded cover art, out of the mp3.
        args.addAll(listOf("-filter_complex", filter, "-vn", output))
        runAudioTask(args.toTypedArray(), output, hintDialog)
    }
}
