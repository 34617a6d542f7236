package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Intent
import android.display.KvStore
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.bean_wenyuelfes.LoginBean
import com.solvalin.wenyuelfes.bean_wenyuelfes.OrderAliBean
import com.solvalin.wenyuelfes.bean_wenyuelfes.OrderInfoBean
import com.solvalin.wenyuelfes.bean_wenyuelfes.PayRulsetBean
import com.solvalin.wenyuelfes.bean_wenyuelfes.Price
import com.solvalin.wenyuelfes.databinding.ActivityVipBinding
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiManager
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiObserver
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiResponse
import com.solvalin.wenyuelfes.tools_wenyuelfes.LiveDataBus
import com.solvalin.wenyuelfes.ui_wenyuelfes.adapter.VipAdapter
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog

/**
 * VIP purchase: prices from the server (getPrice2), one chosen (Price.select), WeChat or Alipay.
 * Paying creates the order on the server (wechatPay / aLiPay) and then asks for its state (queryOrder);
 * only a paid answer stores the VIP state and posts PAY_SUCCESS.
 */
class VipActivity : BaseActivityKt<ActivityVipBinding>() {
    private val hintDialog by lazy { HintDialog(this) }
    private val adapter by lazy { VipAdapter(this) }
    private var weChat = true

    override fun initView() {
        setupToolbar(binding.toolbar, "开通VIP")
        binding.recyclerview.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerview.adapter = adapter
        choosePayment(true)
    }

    override fun initData() {
        ApiManager.getPrice2().observe(this, object : ApiObserver<List<Price>>() {
            override fun onSuccess(response: ApiResponse<List<Price>>?) {
                adapter.setList(response?.data.orEmpty())
            }

            override fun onFailure(errorCode: Int, errorMsg: String?) {
                hintDialog.showHint("获取价格失败：$errorMsg")
            }
        })
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { i, price -> price.select = i == position }
            adapter.notifyDataSetChanged()
        }
        binding.weChatPay.setOnClickListener { choosePayment(true) }
        binding.aLiPay.setOnClickListener { choosePayment(false) }
        binding.payXY.setOnClickListener {
            startActivity(Intent(this, AgreementActivity::class.java).putExtras(bundleOf("INTENT_TAG" to "INTENT_DEAL")))
        }
        binding.viewPay.setOnClickListener { pay() }
    }

    private fun choosePayment(weChat: Boolean) {
        this.weChat = weChat
        binding.weChatSelect.isChecked = weChat
        binding.aLiPaySelect.isChecked = !weChat
    }

    private fun pay() {
        val member = KvStore.getStore()?.decodeParcelable("USER_BEAN", LoginBean::class.java)?.memberId
        if (KvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN") == "USER_STATES_NOTLOGIN" || member == null) {
            startActivity(Intent(this, LoginActivity::class.java).putExtras(bundleOf()))
            return
        }
        val price = adapter.data.firstOrNull { it.select } ?: return hintDialog.showHint("请选择会员套餐")
        showLoading("正在创建订单...")
        if (weChat) {
            ApiManager.wechatPay(member, price.id).observe(this, object : ApiObserver<OrderInfoBean>() {
                override fun onSuccess(response: ApiResponse<OrderInfoBean>?) = checkOrder(member, response?.data?.orderId)
                override fun onFailure(errorCode: Int, errorMsg: String?) = payFailed(errorMsg)
            })
        } else {
            ApiManager.aLiPay(member, price.id).observe(this, object : ApiObserver<OrderAliBean>() {
                override fun onSuccess(response: ApiResponse<OrderAliBean>?) = checkOrder(member, response?.data?.orderId)
                override fun onFailure(errorCode: Int, errorMsg: String?) = payFailed(errorMsg)
            })
        }
    }

    /** Asks the server whether the order was paid; nothing else makes the member a VIP. */
    private fun checkOrder(member: String, orderId: String?) {
        showLoading("正在确认支付结果...")
        ApiManager.queryOrder(member, orderId).observe(this, object : ApiObserver<PayRulsetBean>() {
            override fun onSuccess(response: ApiResponse<PayRulsetBean>?) {
                dismissLoading()
                val result = response?.data
                if (result?.paid == true) paid(result.v_t) else hintDialog.showHint("支付未完成")
            }

            override fun onFailure(errorCode: Int, errorMsg: String?) = payFailed(errorMsg)
        })
    }

    private fun paid(vipTime: Long) {
        KvStore.putValue("USER_STATES", "USER_STATES_VIP")
        KvStore.putValue("USER_VIP_TIME", vipTime.toString())
        KvStore.getStore()?.decodeParcelable("USER_BEAN", LoginBean::class.java)?.let {
            KvStore.putParcelable("USER_BEAN", it.copy(isVIP = true, v_t = vipTime))
        }
        LiveDataBus.with<String>("PAY_SUCCESS").post(vipTime.toString())
        Toast.makeText(this, "支付成功，您已开通VIP", Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun payFailed(msg: String?) {
        dismissLoading()
        hintDialog.showHint("支付失败：$msg")
    }
}
