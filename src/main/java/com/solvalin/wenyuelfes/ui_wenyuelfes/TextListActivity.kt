/*
 * Lists the tasks of the user stored in MMKV and lets the user open or delete each one. loadList
 * fills items, and the adapter displays that list. A tap queries the task's status, then either
 * shows a hint or opens TextActivity. A long press opens a confirm dialog whose
 * DeleteConfirmListener calls deleteItem. Adapter positions are used directly as indexes into
 * items, so items must match what the adapter shows.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.bean_wenyuelfes.LoginBean
import com.solvalin.wenyuelfes.bean_wenyuelfes.QueryBean_oss
import com.solvalin.wenyuelfes.bean_wenyuelfes.listPageBeanItem
import com.solvalin.wenyuelfes.databinding.ActivityTextListBinding
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiManager
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiObserver
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiResponse
import com.solvalin.wenyuelfes.ui_wenyuelfes.adapter.TextListQuickAdapter
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.ConfirmDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import com.tencent.mmkv.MMKV
import android.display.KvStore

class TextListActivity : BaseActivityKt<ActivityTextListBinding>() {

    /**
     * Backing list passed to the adapter through setList; every callback reads and changes this
     * same list.
     */
    private var items = ArrayList<listPageBeanItem>()
    private var adapter: TextListQuickAdapter? = null
    private val hintDialog by lazy { HintDialog(this) }
    private var pageNumber: Int = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Deletes the task at position on the server. Only on success is it removed from items and the
     * list handed back to the adapter; on failure items is unchanged and a hint is shown.
     */
    private fun deleteItem(position: Int) {
        showLoading("正在删除中....")
        val kv: MMKV? = KvStore.getStore()
        // The logged-in user is kept in MMKV under "USER_BEAN"
        val loginBean: LoginBean? =
            kv?.decodeParcelable<LoginBean>("USER_BEAN", LoginBean::class.java)
        // memberId is null when no user is stored; the task id is sent as text.
        ApiManager.asrDelete(
            loginBean?.memberId,
            "${items[position].id}"
        ).observe(this,
            object : ApiObserver<String?>() {
                override fun onSuccess(apiResponse: ApiResponse<String?>?) {
                    dismissLoading()
                    items.removeAt(position)
                    adapter?.setList(items)

                }

                override fun onFailure(code: Int, str: String?) {
                    dismissLoading()
                    hintDialog.showHint("删除失败！请稍后重试")
                }

            })
    }


    /**
     * Fetches the user's tasks and appends them to items. Null data adds nothing but still
     * refreshes the adapter, which then shows the empty view if items is empty.
     */
    private fun loadList() {
        showLoading("数据加载中...")
        val kv: MMKV? = KvStore.getStore()
        val loginBean: LoginBean? =
            kv?.decodeParcelable<LoginBean>("USER_BEAN", LoginBean::class.java)
        ApiManager.asrListPage(
            "${loginBean?.memberId}"
        )
            .observe(this,
                object : ApiObserver<List<listPageBeanItem>?>() {
                    override fun onSuccess(apiResponse: ApiResponse<List<listPageBeanItem>?>?) {
                        dismissLoading()
                        if (apiResponse?.data != null) items.addAll(apiResponse.data as List<listPageBeanItem>)
                        adapter?.setList(items)
                    }

                    override fun onFailure(code: Int, str: String?) {
                        dismissLoading()
                        hintDialog.showHint("数据加载失败！请稍后重试")
                    }

                })
    }

    /**
     * The recycler view and adapter are set up before loadList, so the adapter is non-null by the
     * time the list arrives.
     */
    override fun initData() {
        setupToolbar(binding.viewToolbar, "转换列表")
        initRecyclerView()
        loadList()
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    private fun initRecyclerView() {
        val llm = LinearLayoutManager(this)
        llm.orientation = LinearLayoutManager.VERTICAL
        binding.viewRecyclerView.layoutManager = llm
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations =
            false
        adapter = TextListQuickAdapter(this)
        binding.viewRecyclerView.adapter = adapter
        adapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            this.onItemClick(
                adapter,
                view,
                position
            )
        }
        adapter!!.setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            this.onItemLongClick(
                adapter,
                view,
                position
            )
        }
        // Shown whenever the adapter's list is empty, including before loadList returns.
        adapter!!.setEmptyView(R.layout.empty_view)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Expects every item to carry a non-null taskId.
        queryTaskStatus(items[position]?.taskId!!, position)

    }

    /**
     * Returning true marks the long press as handled.
     */
    private fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        ConfirmDialog(
            this,
            DeleteConfirmListener(this, position)
        ).show(
            "温馨提示",
            "删除信息后无法再次查看",
            "确认删除"
        )
        return true
    }


    /**
     * Reads the first tasks_info entry and stores its status on the item. It then redraws that row
     * and branches on the status. "Running" shows a wait hint. "Success" opens TextActivity with
     * the query result, localUrl and displayName under BEAN, PATH and NAME. Anything else shows a
     * hint suggesting deletion. A null data or tasks_info interpolates to "null" and lands in that
     * last branch.
     */
    private fun queryTaskStatus(taskId: String, position: Int) {
        ApiManager.asrQuery(
            taskId
        )
            .observe(this,
                object : ApiObserver<QueryBean_oss?>() {
                    override fun onSuccess(apiResponse: ApiResponse<QueryBean_oss?>?) {
                        items.get(position).taskStatus = "${apiResponse?.data?.tasks_info?.get(0)?.task_status}"
                        adapter!!.notifyItemChanged(position)
                        if ("${apiResponse?.data?.tasks_info?.get(0)?.task_status}" == "Running") {
                            hintDialog.showHint("转换中...请您耐心等待~")
                        } else if ("${apiResponse?.data?.tasks_info?.get(0)?.task_status}" == "Success") {
                            val context: Context = this@TextListActivity
                            val intent = Intent(context, TextActivity::class.java)
                            intent.putExtras(
                                bundleOf(
                                    "BEAN" to apiResponse?.data,
                                    "PATH" to items[position].localUrl,
                                    "NAME" to items[position].displayName
                                )
                            )
                            context.startActivity(intent)
                        } else {
                            hintDialog.showHint("转换失败... 长按可删除订单~")
                        }

                    }

                    override fun onFailure(code: Int, str: String?) {
                        hintDialog.showHint("查询失败！请稍后重试")
                    }

                })
    }

    /**
     * Ties a confirm dialog to one row: confirm deletes the item at the position captured at
     * long-press time, cancel does nothing.
     */
    internal class DeleteConfirmListener(private val activity: TextListActivity, private val position: Int) : ConfirmDialog.ConfirmCallback {
        override fun onConfirm(obj: Any?) {
            activity.deleteItem(position)
        }

        override fun onCancel(obj: Any?) {}
    }
}
