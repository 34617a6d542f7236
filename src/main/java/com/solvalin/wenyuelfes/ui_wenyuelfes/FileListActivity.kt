/*
 * Lists documents from device storage in a searchable, sortable view and turns a tapped document
 * into text shown on another screen. After storage permission is granted, the documents load on
 * the IO dispatcher into mediaList and are handed to the FilesAdapter. The search box filters
 * mediaList by display name, and the sort dialog reorders whatever the adapter currently shows.
 * Tapping a row checks the usage limit, extracts the text behind a loading indicator, records one
 * use and opens TextShowActivity.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.databinding.ActivityFileListBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.adapter.FilesAdapter
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.SelectFilesDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.ShowVipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.query.DocumentQuery
import android.display.DocumentTextExtractor
import android.display.PermissionRequester
import vip.VipUsage

class FileListActivity : BaseActivityKt<ActivityFileListBinding>() {
    private val hintDialog: HintDialog by lazy { HintDialog(this) }


    /**
     * The full, unfiltered result of the last load. Each search filters from this list, so typing
     * never narrows an already filtered list.
     */
    private var mediaList = arrayListOf<MediaInfo>()


    /**
     * Null until setupRecycler runs. Later code dereferences it with !!.
     */
    private var adapter: FilesAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {

    }

    override fun initData() {
        val toolbar = binding.viewToolbar
        setupToolbar(toolbar, "文件选择")

        // This must run before the permission request, because the load callback calls
        // adapter!!.setList.
        setupRecycler()
        //权限请求及处理
        requestStoragePermission()
    }

    override fun initListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Runs on each edit with a case-sensitive substring match against mediaList. Empty
            // text matches every item, so clearing the box restores the full list. Rebuilding from
            // mediaList also discards any sort order chosen earlier.
            override fun afterTextChanged(p0: Editable?) {
                // 在 UI 线程异步更新适配器
                val filteredList = mediaList.filter {
                    // 过滤逻辑
                    it.displayName.contains(binding.etSearch.text)
                } as ArrayList<MediaInfo>
                binding.viewRecyclerView.post {
                    adapter!!.setNewInstance(filteredList)
                }
            }

        })

        binding.viewSort.setOnClickListener {
            SelectFilesDialog(this,object : SelectFilesDialog.FileSelectCallback {
                override fun onFileSelected(type: String) {
                    // Sorting is skipped when nothing is shown, for example when the search
                    // matched no rows.
                    if (adapter?.data?.isEmpty() == true) {
                        hintDialog.showHint("暂无音频！")
                        return
                    }
                    sortList(type)
                }
            }).show()
        }
    }

    /**
     * Sorts the adapter's current data, which may be a filtered subset, into a new list. For
     * example, with SIZE_DESC, sizes 100, 300 and 200 become 300, 200, 100. An unrecognised type
     * gives null, which is passed to setNewInstance unchanged.
     */
    private fun sortList(type:String) {
        var newList: List<MediaInfo>?
        try {
            newList = when(type){
                // 按名称升序 (A-Z)
                "NAME_ASC" -> adapter?.data?.sortedWith { a, b ->
                    a.displayName.compareTo(b.displayName)
                }

                // 按名称降序 (Z-A)
                "NAME_DESC" -> adapter?.data?.sortedWith { a, b ->
                    b.displayName.compareTo(a.displayName)
                }
                // 按日期升序 (旧→新)
                "TIME_ASC" -> adapter?.data?.sortedWith { a, b ->
                    a.lastModified.compareTo(b.lastModified)
                }

                // 按日期降序 (新→旧)
                "TIME_DESC" -> adapter?.data?.sortedWith { a, b ->
                    b.lastModified.compareTo(a.lastModified)
                }



                // 按大小升序 (小→大)
                "SIZE_ASC" -> adapter?.data?.sortedWith { a, b ->
                    a.size.compareTo(b.size)
                }

                // 按大小降序 (大→小)
                "SIZE_DESC" -> adapter?.data?.sortedWith { a, b ->
                    b.size.compareTo(a.size)
                }

                // 处理未知类型
                else -> null
            }

        } catch (e: Exception) {
            // If sorting throws, the list already shown is reinstated.
            newList = adapter?.data // 异常时返回原列表
        }
        adapter!!.setNewInstance(newList as MutableList<MediaInfo>?)
    }

    private fun onItemClick(
        activity: FileListActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // The limit is checked before any extraction. A use is recorded only after a non-empty
        // result, so failed extractions do not count against it.
        if(VipUsage.isLimitReached("TIMES_FILES_TEXT")){
            ShowVipDialog(activity,"TIMES_FILES_TEXT")
            return
        }
        // The position indexes the adapter's current data, so it stays correct after filtering or
        // sorting.
        val url = activity.adapter!!.data[i].path
        activity.extractText(url)
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {

    }

    private fun setupRecycler() {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.viewRecyclerView.layoutManager = manager
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = FilesAdapter(this)
        binding.viewRecyclerView.adapter = adapter
        adapter!!.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }

        adapter!!.setOnItemClickListener { adapter, view, position -> onItemClick(this@FileListActivity,adapter, view, position) }


        adapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)


        adapter!!.setEmptyView(R.layout.empty_view)
    }

    /**
     * 权限请求及处理
     */
    private fun requestStoragePermission() {
        // If any permission is denied, nothing loads and the list keeps showing the empty view.
        PermissionRequester.requestStoragePermissions(this) { isAllGranted ->
            if (isAllGranted) {
                lifecycleScope.launch {
                    // 启动协程
                    withContext(Dispatchers.IO) { // 在后台线程查询
                         // This replaces mediaList rather than mutating it. The following setList
                         // runs back on the main thread once withContext returns.
                         mediaList = DocumentQuery.loadDocuments(this@FileListActivity)
                    }
                    adapter!!.setList(mediaList)
                }
            }
        }
    }


    private fun extractText(path: String) {
        var text = ""
        lifecycleScope.launch {
            showLoading("文字提取中...")
            // Both branches dismiss the loading indicator. Only non-empty text is forwarded to
            // TextShowActivity, as a string extra under "INTENT_TAG".
            DocumentTextExtractor.extractText(path) { data ->
                if (data == null || data.isEmpty()) {
                    dismissLoading()
                    hintDialog.showHint("暂未获取到内容！")
                } else {
                    text = data
                    VipUsage.recordUsage("TIMES_FILES_TEXT")
                    dismissLoading()
                    // 处理提取的文本内容
                    val intent = Intent(this@FileListActivity, TextShowActivity::class.java)
                    intent.putExtras(bundleOf("INTENT_TAG" to text))
                    startActivity(intent)
                }
            }
        }

    }
}
