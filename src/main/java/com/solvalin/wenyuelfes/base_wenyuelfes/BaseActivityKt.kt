/*
 * Base for activities whose layout comes from a ViewBinding of type VB: onCreate has
 * ActivityBindingHelper set the content view and then calls the subclass hooks. The class also
 * offers toolbar setup and one loading dialog, built on first use and shared by showLoading and
 * dismissLoading.
 */
package com.solvalin.wenyuelfes.base_wenyuelfes

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import binding.ActivityBindingHelper
import com.dylanc.viewbinding.base.ActivityBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.LoadingDialog

/**
 * 基本活动
 */
abstract class BaseActivityKt<VB : ViewBinding> : AppCompatActivity(),
    ActivityBinding<VB> {
    private var loadingDialog: LoadingDialog? = null
    private val bindingDelegate = ActivityBindingHelper<VB>()
    override val binding: VB
        get() = bindingDelegate.binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the hooks so that binding is already usable inside initView, initData and
        // initListener, which are always called in that order.
        setContentViewWithBinding()
        initView()
        initData()
        initListener()
    }

    /**
     * 初始化视图
     */
    protected abstract fun initView()

    /**
     * 初始化监听器
     */
    protected abstract fun initListener()

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    override fun Activity.setContentViewWithBinding() {
        // Runs the helper's own setContentViewWithBinding with this activity as receiver, so the
        // helper keeps the inflated binding that the binding property reads.
        with(bindingDelegate) { this@setContentViewWithBinding.setContentViewWithBinding() }
    }

    open fun setupToolbar(mToolbar: Toolbar, title: String?) {
        setSupportActionBar(mToolbar)
        //替代ActionBar默认title
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar.title = title
        //设置导航图标的click监听
        mToolbar.setNavigationOnClickListener {
            this.finish()
        }
    }

    /**
     * Creates the dialog on the first call and reuses it after that; the message is set on every
     * call, but show runs only while the dialog is hidden.
     */
    fun showLoading(msg: String) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.setMessage(msg)
        if (loadingDialog!!.isShowing) return
        loadingDialog!!.show()
    }

    fun dismissLoading() {
        // Exceptions thrown while dismissing are caught and printed rather than passed to the
        // caller.
        try {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
