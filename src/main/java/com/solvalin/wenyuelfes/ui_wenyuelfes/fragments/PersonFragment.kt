/*
 * Shows the profile screen: avatar, name and membership lines come from values in KvStore, and
 * each row opens another activity or performs a small action. refreshUserView reads the stored
 * USER_STATES key and picks one of three layouts. It runs once in onViewCreated and again whenever
 * a PAY_SUCCESS, LOGIN_SUCCESS_PERSON or LOGIN_EDIT bus event arrives, while WX_CODE_FAIL messages
 * go to the shared hint dialog. onAvatarClick reads the same state key, so the login screen opens
 * only while no login is stored. onViewCreated starts the pulsing animation on the VIP button,
 * draws the state, registers observers and then wires the click listeners.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import coil.load
import coil.transform.CircleCropTransformation
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseApplication
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingFragment
import com.solvalin.wenyuelfes.bean_wenyuelfes.LoginBean
import com.solvalin.wenyuelfes.databinding.FragmentPersonBinding
import com.solvalin.wenyuelfes.tools_wenyuelfes.LiveDataBus
import com.solvalin.wenyuelfes.ui_wenyuelfes.IdeaActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.LoginActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.SetActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.TextListActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.VipActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.WorkActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import java.text.SimpleDateFormat
import java.util.Date
import android.display.KvStore

class PersonFragment : BaseBindingFragment<FragmentPersonBinding>() {

    /**
     * Last value read from USER_STATES; refreshUserView overwrites it on every call and reads it
     * only within that same call.
     */
    private var userState = ""
    /**
     * Profile decoded from the USER_BEAN parcelable; only the logged-in and VIP branches read it,
     * for the avatar URL and nickname.
     */
    private var loginBean: LoginBean? = null
    /**
     * Raw expiry read from USER_VIP_TIME, defaulting to "0" when the key is absent; passed
     * straight to formatDate.
     */
    private var vipTimes: String = ""
    /**
     * Created on first use because requireActivity() only works once the fragment is attached; one
     * dialog instance is reused for every hint on this screen.
     */
    private val hintDialog by lazy { HintDialog(requireActivity()) }

    private val items = mutableListOf<String>()

    /**
     * Each subscription uses this fragment as the lifecycle owner. Three of the four keys trigger
     * the same full redraw and ignore their payload; only WX_CODE_FAIL uses its string, as the
     * dialog text.
     */
    private fun observeStickyEvents() {
        LiveDataBus.with<String>("WX_CODE_FAIL").observeSticky(this, false, Observer<String> {
            hintDialog.showHint(it)
            // 在这里处理粘性事件通知
        })
        LiveDataBus.with<String>("PAY_SUCCESS").observeSticky(this, false, Observer<String> { refreshUserView() })

        /**
         * 登录成功刷新
         */
        LiveDataBus.with<String>("LOGIN_SUCCESS_PERSON").observeSticky(this, false, Observer<String> { refreshUserView() })
        /**
         * 修改资料返回监听
         */
        LiveDataBus.with<String>("LOGIN_EDIT").observeSticky(this, false, Observer<String> { refreshUserView() })
    }


    /**
     * Treats the string as epoch milliseconds and formats it as year.month.day in the device's
     * default time zone, e.g. "0" gives 1970.01.01 where that zone is UTC. A null argument stops
     * at the !! and non-numeric text stops in toLong.
     */
    private fun formatDate(date: String?): String {
        val datetime: Long = date!!.toLong()
        val date = Date(datetime)
        val format = SimpleDateFormat("yyyy.MM.dd")
        return format.format(date)
    }

    /**
     * 修改用户显示状态
     */
    private fun refreshUserView() {
        // A missing key falls back to USER_STATES_NOTLOGIN, so a store with no login data draws
        // the logged-out layout; any value other than the three handled strings leaves the views
        // as they were.
        userState =
            KvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN").toString()
        when (userState) {
//          非登录状态
            "USER_STATES_NOTLOGIN" -> {
                // Uses the circle-cropped local drawable in place of a remote avatar.
                binding.viewPersonImg.load(R.mipmap.mine_person) {
                    transformations(
                        CircleCropTransformation()
                    )
                }
                binding.viewPersonName.text = "点击上方头像登录↑↑↑"
                binding.viewVipTitle.text = "VIP8大会员特权"
                binding.viewVipTime.text = "转换时长不受限制"
            }
//          登录但是未开通状态
            "USER_STATES_LOGIN" -> {
                // Decoded again on every refresh, so profile changes saved after a login or edit
                // are picked up.
                loginBean = KvStore.getStore()?.decodeParcelable("USER_BEAN", LoginBean::class.java)
                binding.viewPersonImg.load(loginBean!!.wx?.headimgurl) {
                    transformations(
                        CircleCropTransformation()
                    )
                }
                binding.viewPersonName.text = loginBean!!.wx?.nickname
                binding.viewVipTitle.text = "VIP8大会员特权"
                binding.viewVipTime.text = "转换时长不受限制"
            }

//          已经是VIP用户了
            "USER_STATES_VIP" -> {
                // Same decode as the logged-in branch; this branch also shows the expiry date and
                // relabels the VIP button.
                loginBean = KvStore.getStore()?.decodeParcelable("USER_BEAN", LoginBean::class.java)
                binding.viewPersonImg.load(loginBean!!.wx?.headimgurl) {
                    transformations(
                        CircleCropTransformation()
                    )
                }
                binding.viewPersonName.text = loginBean!!.wx?.nickname
                vipTimes = KvStore.getString("USER_VIP_TIME", "0").toString()
                binding.viewVipTitle.text = "尊贵的会员"
                // With the "0" default, a VIP state that has no stored time shows the epoch date.
                binding.viewVipTime.text = " 到期时间-${formatDate(vipTimes)}"
                binding.viewVip.text = "提前续费"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 头像点击事件
     */
    private fun onAvatarClick(view: View) {
        // Re-reads the store instead of using userState, so the check matches the stored value
        // even if no refresh has run since it changed.
        val state =
            KvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN").toString()
        if ("USER_STATES_NOTLOGIN" == state) {
            val context: Context = requireActivity()
            val intent = Intent(context, LoginActivity::class.java)
            // The extras bundle is empty, so the launched activity receives no arguments.
            intent.putExtras(bundleOf())
            context.startActivity(intent)
        } else {
            hintDialog.showHint("您已登录！")
        }
    }

    /**
     * 设置按钮点击
     */
    private fun openSettings(view: View) {
        // Like the other open* handlers, this starts the activity from the host activity's context
        // with empty extras and ignores the clicked view.
        val context: Context = requireActivity()
        val intent = Intent(context, SetActivity::class.java)
        intent.putExtras(bundleOf())
        context.startActivity(intent)
    }

    /**
     * 文字语音列表点击
     */
    private fun openTextList(view: View) {
        val context: Context = requireActivity()
        val intent = Intent(context, TextListActivity::class.java)
        intent.putExtras(bundleOf())
        context.startActivity(intent)
    }

    /**
     * 开通VIP界面
     */
    private fun openVip(view: View) {
        val context: Context = requireActivity()
        val intent = Intent(context, VipActivity::class.java)
        intent.putExtras(bundleOf())
        context.startActivity(intent)
    }

    /**
     * 我的作品列表
     */
    private fun openWork(view: View) {
        val context: Context = requireActivity()
        val intent = Intent(context, WorkActivity::class.java)
        intent.putExtras(bundleOf())
        context.startActivity(intent)
    }

    /**
     * 意见反馈界面
     */
    private fun openFeedback(view: View) {
        val context: Context = requireActivity()
        val intent = Intent(context, IdeaActivity::class.java)
        intent.putExtras(bundleOf())
        context.startActivity(intent)
    }

    /**
     * 拉起微信客服
     */
    private fun openCustomerService(view: View) {
        // There are three outcomes: no client installed, a client whose supported API level
        // reaches SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT, or a client too old for the request.
        if (!BaseApplication.mWxApi.isWXAppInstalled) {
            hintDialog.showHint("您还未安装微信客户端!")
        } else if (BaseApplication.mWxApi.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "YOUR_CORP_ID" // 企业ID
            req.url =
                "https://work.weixin.qq.com/kfid/YOUR_KF_ID" // 客服URL
            // The request goes through the shared API object held by BaseApplication; no response
            // is handled in this fragment.
            BaseApplication.mWxApi.sendReq(req)
        } else {
            hintDialog.showHint("微信暂不支持拉起客服，请升级微信！")
        }
    }

    /**
     * 复制QQ群号码
     */
    private fun copyQqNumber(view: View) {
        // Any exception, including a failed cast of the clipboard service, is swallowed, so the
        // hint appears only when the copy succeeds.
        try {
            val clipboardManager =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData: ClipData = ClipData.newPlainText("Label", "123456789")
            clipboardManager.setPrimaryClip(clipData)
            hintDialog.showHint("已复制到剪切板")
        } catch (e: Exception) {
        }
    }

    private fun startScaleAnimation(view: View) {
        // Scales X and Y from 1.0 to 1.1 around the view's centre (0.5 of its own width and
        // height).
        val scaleAnimation = ScaleAnimation(
            1f, 1.1f, 1f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 1000 // 设置动画持续时间，单位毫秒
        scaleAnimation.repeatCount = ScaleAnimation.INFINITE // 设置动画循环次数，INFINITE表示无限循环
        scaleAnimation.repeatMode = ScaleAnimation.REVERSE // 设置动画重复模式，REVERSE表示反向播放动画

        // With REVERSE and INFINITE repeats, each cycle grows for 1000 ms and then shrinks for
        // 1000 ms, giving a two-second pulse that never stops by itself.
        view.setAnimation(scaleAnimation)
        scaleAnimation.startNow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewQQLine.visibility = View.GONE
        startScaleAnimation(binding.viewVip)
        // Draws the stored state first; the observers registered next then redraw it on later
        // events.
        refreshUserView()
        observeStickyEvents()
        binding.viewPersonImg.setOnClickListener { onAvatarClick(it) }
        binding.viewMore.setOnClickListener { openSettings(it) }
        binding.viewTextList.setOnClickListener { openTextList(it) }
        binding.viewVip.setOnClickListener { openVip(it) }
        binding.viewAudioList.setOnClickListener { openWork(it) }
        binding.viewFeedback.setOnClickListener { openFeedback(it) }
        binding.viewQQLine.setOnClickListener { openCustomerService(it) }
        binding.viewQQ.setOnClickListener { copyQqNumber(it) }
    }
}
