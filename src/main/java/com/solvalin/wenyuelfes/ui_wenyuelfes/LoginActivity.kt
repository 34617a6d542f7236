/*
 * Runs the login screen, which signs the user in through WeChat or QQ once the user has accepted
 * the agreement and privacy policy. WeChat login sends an authorization request to the WeChat app.
 * This activity then waits for a code on the WX_CODE_SUCCESS or WX_CODE_FAIL bus channels and
 * trades the code with the server through ApiManager.wxLogin. QQ login goes from loginQQ to
 * mIUiListener (reached through onActivityResult), then to getQQUserInfo and finally to
 * requestQQLogin, which reads the openId field set along the way. Both paths store the returned
 * LoginBean and the membership state in KvStore, post sticky LOGIN_SUCCESS events and close the
 * screen after a one-second delay.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseApplication
import com.solvalin.wenyuelfes.bean_wenyuelfes.LoginBean
import com.solvalin.wenyuelfes.bean_wenyuelfes.QQLogin
import com.solvalin.wenyuelfes.databinding.ActivityLoginBinding
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiManager
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiObserver
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiResponse
import com.solvalin.wenyuelfes.tools_wenyuelfes.LiveDataBus
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.selectXieYiDialog
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import android.display.KvStore
import android.display.StatusBarHelper

class LoginActivity : BaseActivityKt<ActivityLoginBinding>() {

    /**
     * Shared listener for the QQ login result. It parses the response JSON into QQLogin. If
     * parsing fails, it prints the error and stops without telling the user.
     */
    private val mIUiListener: IUiListener = object : IUiListener {
        override fun onComplete(response :Any ) {
            val qqLogin: QQLogin? = try {
                val token = object : TypeToken<QQLogin>() {}
                Gson().fromJson<QQLogin>(response.toString(), token.type)
            }catch (e:Exception){
                println("try exception,${e.message}")
                null
            }
            if(qqLogin!=null){
                // The SDK takes the expiry as a string, so expires_in is converted here.
                BaseApplication.tencent!!.setAccessToken(qqLogin.access_token,qqLogin.expires_in.toString())
                BaseApplication.tencent!!.openId = qqLogin.openid
                // requestQQLogin later reads this field with !!, so this step must run before it.
                openId = qqLogin.openid
                getQQUserInfo()
            }
        }

        // Errors, cancellations and warnings are ignored, so the user sees no hint in these cases.
        override fun onError(e: UiError) {}
        override fun onCancel() {}
        override fun onWarning(p0: Int) {}
    }

    override fun initView() {

        LiveDataBus.with<String>("WX_CODE_FAIL").observeSticky(this,false){
            hintDialog.showHint(it)
        }
        // The payload on this channel is the WeChat authorization code, which is sent to the
        // server for a LoginBean.
        LiveDataBus.with<String>("WX_CODE_SUCCESS").observeSticky(this,false){
            showLoading("正在登陆中...")
            ApiManager.wxLogin(this, it).observe(this,object : ApiObserver<LoginBean>(){
                override fun onSuccess(response: ApiResponse<LoginBean>?) {
                    showLoading("正在验证中...")
                    // The 1000 ms delay keeps the "verifying" loading text on screen before the
                    // result is stored and the activity finishes.
                    binding.viewBack.postDelayed({
                        KvStore.putParcelable("USER_BEAN", response?.data)
                        KvStore.putValue("USER_LOGIN_WAY", "USER_LOGIN_WECHAT")
                        // Comparing with == true treats a null isVIP as non-member. Only members
                        // get USER_VIP_TIME, written as v_t converted to a string.
                        if (response?.data!!.isVIP == true){
                            //会员
                            KvStore.putValue("USER_STATES", "USER_STATES_VIP")
                            KvStore.putValue("USER_VIP_TIME", response!!.data!!.v_t.toString())
                        } else{
                            //不是会员
                            KvStore.putValue("USER_STATES", "USER_STATES_LOGIN")
                        }
                        dismissLoading()
                        // The events are posted as sticky data, so observers that register after
                        // this screen closes still receive them.
                        LiveDataBus.with<String>("LOGIN_SUCCESS").setStickyData("LOGIN_SUCCESS")
                        LiveDataBus.with<String>("LOGIN_SUCCESS_PERSON").setStickyData("LOGIN_SUCCESS_PERSON")
                        finish()
                    },1000)

                }

                // The failure code and message are not used; the user always sees the same fixed
                // hint.
                override fun onFailure(code: Int, msg: String?) {
                    dismissLoading()
                    hintDialog.showHint("登陆失败！")
                }

            })
        }
    }
    override fun initData() {
        initPolicyText()
    }
    override fun initListener() {
        binding.viewBack.setOnClickListener { finish() }
        binding.viewLogin.setOnClickListener {
            // If the user has already agreed, login proceeds directly. Otherwise the agreement
            // dialog appears first, and on agreement it ticks the checkbox and repeats the same
            // WeChat request.
            if (agreed){
                if (!BaseApplication.mWxApi.isWXAppInstalled) {
                    hintDialog.showHint("您还未安装微信客户端！")
                    return@setOnClickListener
                }
                // The reply from WeChat does not come back to this method. This activity only
                // hears about it through the WX_CODE_* channels observed in initView.
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                BaseApplication.mWxApi.sendReq(req)
            }else{
                selectXieYiDialog(this@LoginActivity,object : selectXieYiDialog.AgreementCallback{
                    override fun onAgree() {
                        // Setting isChecked also fires the checkbox listener, which sets agreed
                        // too; the explicit assignment just below gives the same result either
                        // way.
                        binding.viewCheck.isChecked = true
                        agreed = true
                        if (!BaseApplication.mWxApi.isWXAppInstalled) {
                            hintDialog.showHint("您还未安装微信客户端！")
                            return
                        }
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "wechat_sdk_demo_test"
                        BaseApplication.mWxApi.sendReq(req)
                    }
                }).showDialog()
            }
        }
        // Besides the dialog, the checkbox is the only way agreed changes.
        binding.viewCheck.setOnCheckedChangeListener { _, isChecked ->  agreed = isChecked}
        binding.viewLoginQQ.setOnClickListener {
            if (agreed){
                loginQQ()
            }else{
                selectXieYiDialog(this@LoginActivity,object : selectXieYiDialog.AgreementCallback{
                    override fun onAgree() {
                        binding.viewCheck.isChecked = true
                        agreed = true
                        loginQQ()
                    }
                }).showDialog()
            }
        }
    }
    /**
     * The result is forwarded to the Tencent SDK so that mIUiListener receives the QQ login
     * callback; without this step QQ login never completes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener)
    }
    //Qq
    private fun loginQQ() {
        // Login starts only when no valid session exists. With a valid session this method does
        // nothing, and no server login happens.
        if (!BaseApplication.tencent!!.isSessionValid) {
            // The permission grant is set here, after agreement has been confirmed, and before the
            // SDK login call.
            Tencent.setIsPermissionGranted(true)
            BaseApplication.tencent!!.login(this, "all", mIUiListener)
        }
    }

    private var openId:String? = null

    /**
     * Starts as false, and both login buttons check it before doing anything.
     */
    private var agreed = false


    private fun getQQUserInfo() {
        // The UserInfo request uses the token that mIUiListener stored, so it depends on that
        // callback having run first.
        val mInfo = UserInfo(this, BaseApplication.tencent!!.qqToken)
        mInfo.getUserInfo(object : IUiListener {
            override fun onComplete(response: Any?) {
                // The profile JSON is parsed into the same QQLogin type. The object passed to
                // requestQQLogin comes from this profile response, not from the token response.
                val qqLogin: QQLogin? = try {
                    val token = object : TypeToken<QQLogin>() {}
                    Gson().fromJson<QQLogin>(response.toString(), token.type)
                }catch (e:Exception){
                    println("try exception,${e.message}")
                    null
                }
                if(qqLogin!=null){
                    requestQQLogin(qqLogin)
                }
            }

            override fun onCancel() {}
            override fun onError(e: UiError?) {}
            override fun onWarning(p0: Int) {}
        })
    }

    private fun initPolicyText(){
        val spannableStringEffect = SpannableString("我已阅读并同意《用户协议》和《隐私政策》")

        val agreementSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                val context: Context = this@LoginActivity
                val intent = Intent(context, AgreementActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to "INTENT_DEAL"))
                context.startActivity(intent)

            }
        }

        val policySpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                val context: Context = this@LoginActivity
                val intent = Intent(context, AgreementActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to "INTENT_POLICY"))
                context.startActivity(intent)

            }
        }

        // Colours the whole 20-character string black.
        spannableStringEffect.setSpan(ForegroundColorSpan(Color.BLACK), 0, spannableStringEffect.length, 0)
        // "我已阅读并同意" takes indices 0 to 6. So 《用户协议》 covers 7 to 12 (end 13 exclusive), "和" sits at
        // 13, and 《隐私政策》 covers 14 to 19 (end 20). Changing the text means recomputing these
        // offsets.
        spannableStringEffect.setSpan(agreementSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringEffect.setSpan(policySpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.viewPolicy.text = spannableStringEffect
        // ClickableSpan links only respond to taps when LinkMovementMethod is set on the TextView.
        binding.viewPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The dialog is created on first use, which happens after the activity exists.
     */
    private val hintDialog by lazy { HintDialog(this)  }

    private fun requestQQLogin(qqLogin:QQLogin){
        showLoading("正在登陆中...")
        // openId!! requires mIUiListener to have stored the openid earlier in the same QQ login.
        ApiManager.QQLogin(openId!!,qqLogin).observe(this,object : ApiObserver<LoginBean>(){
            override fun onSuccess(response: ApiResponse<LoginBean>?) {
                showLoading("正在验证中...")
                // Uses the same one-second delay and the same storage and events as the WeChat
                // path.
                binding.viewLogin.postDelayed({
                    KvStore.putParcelable("USER_BEAN", response?.data)
                    if (response?.data!!.isVIP == true){
                        //会员
                        KvStore.putValue("USER_STATES", "USER_STATES_VIP")
                        KvStore.putValue("USER_VIP_TIME", response!!.data!!.v_t.toString())
                    } else{
                        //不是会员
                        KvStore.putValue("USER_STATES", "USER_STATES_LOGIN")
                    }
                    dismissLoading()
                    LiveDataBus.with<String>("LOGIN_SUCCESS").setStickyData("LOGIN_SUCCESS")
                    LiveDataBus.with<String>("LOGIN_SUCCESS_PERSON").setStickyData("LOGIN_SUCCESS_PERSON")
                    finish()
                },1000)

            }

            override fun onFailure(code: Int, msg: String?) {
                dismissLoading()
                hintDialog.showHint("登陆失败！")
            }

        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the status bar style after super.onCreate has set up the window.
        StatusBarHelper.setStatusBarStyle(this, false, false)
    }

}
