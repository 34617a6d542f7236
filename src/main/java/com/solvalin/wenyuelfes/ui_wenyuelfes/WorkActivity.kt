/*
 * Lists the audio files found in a txtturn folder under the shared Music directory and opens a
 * player for the tapped one. initView sets up the toolbar and RecyclerView, loads the list, then
 * subscribes to the REFRESH_AUDIO_LIST bus key so each later event reloads it. Loading reads the
 * folder on the IO dispatcher, keeps the result in items, and hands it to AudioWorkAdapter on the
 * main thread. Tapping a row starts AudioPlayActivity with that row's path.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.databinding.ActivityWorkBinding
import com.solvalin.wenyuelfes.tools_wenyuelfes.LiveDataBus
import com.solvalin.wenyuelfes.ui_wenyuelfes.adapter.AudioWorkAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.query.AudioQuery

class WorkActivity : BaseActivityKt<ActivityWorkBinding>() {
	private var adapter: AudioWorkAdapter? = null
	private var items: MutableList<MediaInfo>? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun initListener() {
	}

	override fun initView() {
		val mToolbar = binding.viewToolbar
		setupToolbar(mToolbar, "音频作品")

		// initRecycler has to run before loadAudioFiles, because loadAudioFiles dereferences
		// adapter with !! once the query finishes.
		initRecycler()
		loadAudioFiles()
		observeRefreshEvent()
	}

	override fun initData() {
	}

	private fun observeRefreshEvent() {
		val liveData = LiveDataBus.with<String>("REFRESH_AUDIO_LIST")
		// The event payload is ignored, so any post on this key simply repeats the folder query.
		liveData.observeSticky(this, false) { loadAudioFiles() }
	}

	private fun loadAudioFiles() {
		lifecycleScope.launch {
			// The directory query runs off the main thread. lifecycleScope resumes on the main
			// thread afterwards, so setList below runs there, and the coroutine is cancelled if
			// the activity is destroyed.
			withContext(Dispatchers.IO) {
				//list 返回的是 获取自定义生成的音频文件列表

				val outputPath = Environment.getExternalStorageDirectory()
					.absolutePath + "/" + Environment.DIRECTORY_MUSIC + "/txtturn"
				items = AudioQuery.loadAudio(this@WorkActivity, outputPath)
			}

			adapter!!.setList(items)
		}
	}

	private fun initRecycler() {
		val linearLayoutManager = LinearLayoutManager(this)
		linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
		binding.viewRecyclerView.layoutManager = linearLayoutManager
		(binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
		adapter = AudioWorkAdapter(this)
		binding.viewRecyclerView.adapter = adapter
		// Clicks on these two child views go to the child click listener instead of opening the
		// player.
		adapter!!.addChildClickViewIds(R.id.avi, R.id.im_play)
		adapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
			openPlayer(
				adapter, view, position
			)
		}
		adapter!!.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
			onItemChildClick(
				adapter, view, position
			)
		}
		adapter!!.setEmptyView(R.layout.empty_view)
	}

	private fun openPlayer(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
//		打开播放器
		val intent = Intent(this, AudioPlayActivity::class.java)
		intent.putExtras(
			bundleOf(
				"INTENT_TAG" to (adapter.data[position] as MediaInfo).path
			)
		)
		startActivity(intent)
	}

	private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		// 处理子项点击事件
		when (view.id) {

		}
	}
}
