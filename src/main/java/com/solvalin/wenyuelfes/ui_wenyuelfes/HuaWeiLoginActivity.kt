/*
 * Offers two login routes, WeChat authorisation and a phone number with an SMS code, and both end
 * in the same stored state. The WeChat route sends an auth request through the shared API object
 * on BaseApplication, and initView registers listeners on the WX_CODE_SUCCESS and WX_CODE_FAIL bus
 * channels to receive the result. The success code is then exchanged with the server for a
 * LoginBean. Either successful route shows a loading message and waits one second. It then writes
 * USER_BEAN, USER_STATES and, for members, USER_VIP_TIME, posts LOGIN_SUCCESS and
 * LOGIN_SUCCESS_PERSON sticky data, and closes the screen.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.Observer
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseApplication
import com.solvalin.wenyuelfes.bean_wenyuelfes.LoginBean
import com.solvalin.wenyuelfes.bean_wenyuelfes.PhoneBean
import com.solvalin.wenyuelfes.databinding.ActivityHuaWeiLoginBinding
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiManager
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiObserver
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiResponse
import com.solvalin.wenyuelfes.tools_wenyuelfes.LiveDataBus
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import android.display.KvStore
import android.display.StatusBarHelper

class HuaWeiLoginActivity : BaseActivityKt<ActivityHuaWeiLoginBinding>() {
    private var verifyCode : String? = null
    /**
     * The timer is kept so onDestroy can cancel a running countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The dialog is built on first use, so a session that never shows a hint never creates it.
     */
    private val hintDialog: HintDialog by lazy {
        HintDialog(this)
    }

    // 启动获取验证码的倒计时
    private fun startCountdown() {
        // The countdown lasts 60000 ms with one tick per 1000 ms; the click handler disabled the
        // button, and only onFinish re-enables it.
        countDownTimer = object : CountDownTimer(60000, 1000) { // 60秒，每1秒更新一次
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, for example 59400 ms remaining shows "59s".
                val secondsRemaining = millisUntilFinished / 1000
                binding.viewGetCode.text = "${secondsRemaining}s"
            }

            override fun onFinish() {
                binding.viewGetCode.text = "获取验证码"
                binding.viewGetCode.isEnabled = true
            }
        }.start()
    }


    /**
     * Each code that arrives starts a fresh wxLogin request, and both observers use this activity
     * as their lifecycle owner.
     */
    private fun observeWxLogin() {
        // 微信授权成功监听
        LiveDataBus.with<String>("WX_CODE_SUCCESS").observeSticky(this, false, Observer { wxCode ->
                // 显示加载框
                showLoading("正在登陆中...")
                // 请求登录接口
                ApiManager.wxLogin(this, wxCode).observe(this, object : ApiObserver<LoginBean>() {
                    // postDelayed keeps "verifying" on screen for one second before the state is
                    // saved and the screen closes; the runnable is posted on the login button's
                    // view.
                    override fun onSuccess(response: ApiResponse<LoginBean>?) {
                        // 显示验证中的加载框
                        showLoading("正在验证中...")
                        binding.viewLogin.postDelayed({
                            // 保存用户信息
                            KvStore.putParcelable("USER_BEAN", response?.data)
                            KvStore.putValue("USER_LOGIN_WAY", "USER_LOGIN_WECHAT")
                            // 判断用户vip状态
                            if (response?.data!!.isVIP == true) {
                                KvStore.putValue("USER_STATES", "USER_STATES_VIP")
                                KvStore.putValue("USER_VIP_TIME", response!!.data!!.v_t.toString())
                            } else {
                                KvStore.putValue("USER_STATES", "USER_STATES_LOGIN")
                            }
                            // 关闭加载框
                            dismissLoading()
                            // Two events are posted, one under a separate person key, before
                            // finish() closes the screen.
                            LiveDataBus.with<String>("LOGIN_SUCCESS").setStickyData("LOGIN_SUCCESS")
                            LiveDataBus.with<String>("LOGIN_SUCCESS_PERSON").setStickyData("LOGIN_SUCCESS_PERSON")
                            finish() // 关闭登录页
                        }, 1000)
                    }

                    // Unlike the phone route, this route shows a loading message before the
                    // request, so failure must dismiss it.
                    override fun onFailure(errorCode: Int, message: String?) {
                        // 关闭加载框
                        dismissLoading()
                        hintDialog.showHint("登陆失败！")
                    }
                })

            })

        // 微信授权失败监听
        LiveDataBus.with<String>("WX_CODE_FAIL").observeSticky(this, false, Observer { e ->
                hintDialog.showHint(e)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置状态栏的样式
        StatusBarHelper.setStatusBarStyle(this, false, true)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops later onTick or onFinish calls from writing to the button after
        // the screen is destroyed.
        countDownTimer?.cancel()
    }

    override fun initListener() {
        binding.viewBack.setOnClickListener { finish() }
        binding.viewLogin.setOnClickListener {
            // If the client is not installed, only a hint is shown and no request is sent.
            if (BaseApplication.mWxApi.isWXAppInstalled) {
                val req = SendAuth.Req()
                // This requests user-info scope, and this screen picks up the result on the
                // WX_CODE_SUCCESS and WX_CODE_FAIL channels registered in observeWxLogin.
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                BaseApplication.mWxApi.sendReq(req) // 调用微信登录接口
            }else {
                hintDialog.showHint("您还未安装微信客户端！")
            }
        }
        //获取验证码
        binding.viewGetCode.setOnClickListener {
            if (isValidPhone(binding.viewPhone.text.toString())) {
                // Disabling the button before the request blocks repeat taps. It stays disabled
                // until the countdown's onFinish, even when the request fails.
                binding.viewGetCode.isEnabled = false
                requestPhoneCode(binding.viewPhone.text.toString())
            } else
                hintDialog.showHint("请输入正确的手机号码！")
        }
        //手机号码登录
        binding.viewPhoneLogin.setOnClickListener {
            // Only the phone number is checked here; the typed code is sent as it stands, even
            // when empty.
            if (isValidPhone(binding.viewPhone.text.toString())) {
                // The server checks the code that was sent by SMS.
                loginWithPhone(binding.viewPhone.text.toString(), binding.viewCode.text.toString() )
            } else
                hintDialog.showHint("请输入正确的手机号码！")
        }
    }

    override fun initView() {
        observeWxLogin()
    }

    override fun initData() {}

    private fun requestPhoneCode(phone: String) {
        // The countdown starts before the request, so it keeps running after a failure hint.
        startCountdown() // 启动倒计时
        ApiManager.getPhoneCode(phone).observe(this, object : ApiObserver<String>() {
            override fun onSuccess(response: ApiResponse<String>?) {
                verifyCode = response?.data
            }

            override fun onFailure(errorCode: Int, message: String?) {
                hintDialog.showHint("获取验证码失败！请稍后重试")
            }
        })
    }

    private fun isValidPhone(phone: String): Boolean {
        // 11位手机号正则表达式
        val regex = Regex("^1[3-9]\\d{9}\$")
        return regex.matches(phone)
    }

    private fun loginWithPhone(phone: String, code: String) {
        ApiManager.getPhoneLogin(phone,  code).observe(this, object : ApiObserver<PhoneBean>() {
            override fun onSuccess(response: ApiResponse<PhoneBean>?) {
                // Unlike the WeChat route, the loading message appears only after the server has
                // accepted the code.
                showLoading("正在验证中...")
                binding.viewLogin.postDelayed({
                    // 保存用户信息
                    KvStore.putParcelable("USER_BEAN_PHONE", response?.data)
                    // The person page reads the member from USER_BEAN; the phone number stands as the name.
                    response?.data?.let { KvStore.putParcelable("USER_BEAN", LoginBean(it.memberId, it.isVIP, it.v_t, LoginBean.Wx(it.phone, null))) }
                    // 判断用户vip状态
                    if (response?.data!!.isVIP) {
                        KvStore.putValue("USER_STATES", "USER_STATES_VIP")
                        KvStore.putValue("USER_VIP_TIME", response!!.data!!.v_t.toString())
                    } else {
                        KvStore.putValue("USER_STATES", "USER_STATES_LOGIN")
                    }
                    // 关闭加载框
                    dismissLoading()
                    LiveDataBus.with<String>("LOGIN_SUCCESS").setStickyData("LOGIN_SUCCESS")
                    LiveDataBus.with<String>("LOGIN_SUCCESS_PERSON").setStickyData("LOGIN_SUCCESS_PERSON")
                    finish() // 关闭登录页
                }, 1000)
            }

            // No loading message has been shown on this path, so failure only needs the hint.
            override fun onFailure(errorCode: Int, message: String?) {
                hintDialog.showHint("登录失败！请稍后重试")
            }
        })
    }
}
