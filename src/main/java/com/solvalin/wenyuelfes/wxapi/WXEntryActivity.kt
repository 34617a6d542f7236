/*
 * Serves as the WeChat SDK's callback screen: onCreate and onNewIntent pass the intent to the
 * shared mWxApi, which calls back onReq or onResp, and both of those finish the activity. Only
 * SendAuth responses are posted on LiveDataBus; any other response just closes the screen. The
 * failure post carries a user-facing message chosen by error code.
 */
package com.solvalin.wenyuelfes.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseApplication
import com.solvalin.wenyuelfes.tools_wenyuelfes.LiveDataBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/** Receives the WeChat app's answers; a sign-in answer goes out on the bus as WX_CODE_SUCCESS (the code) or WX_CODE_FAIL. */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When handleIntent returns false no callback will follow, so the screen closes here.
        if (!BaseApplication.mWxApi.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest delivery.
        setIntent(intent)
        BaseApplication.mWxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                LiveDataBus.with<String>("WX_CODE_SUCCESS").post(resp.code)
            } else {
                LiveDataBus.with<String>("WX_CODE_FAIL").post(
                    when (resp.errCode) {
                        BaseResp.ErrCode.ERR_USER_CANCEL -> "您取消了微信授权！"
                        BaseResp.ErrCode.ERR_AUTH_DENIED -> "您拒绝了微信授权！"
                        else -> "微信授权失败！"
                    }
                )
            }
        }
        finish()
    }
}
