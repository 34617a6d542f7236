package com.solvalin.wenyuelfes.base_wenyuelfes

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import imagedecoder.Decoder
import imageloader.Components
import imageloader.Loader
import imageloader.LoaderFactory
import io.microshow.rxffmpeg.RxFFmpegInvoke
import android.display.KvStore
import android.display.StartupInitializer

class BaseApplication : Application(), LoaderFactory {
    override fun onCreate() {
        super.onCreate()
        // Set first, so application is readable by everything later in onCreate.
        instance = this
        MMKV.initialize(this)
        RxFFmpegInvoke.getInstance().setDebug(true)
        //注册微信广播
        initWeChat()
        //是否首次启动
        if (!KvStore.instance.getBoolean("TAG_FIRST_LAUNCH", true)) {
            // Runs only once the first-launch flag is stored as false; with no stored value it
            // defaults to true and is skipped.
            StartupInitializer.instance.initialize(this)
        }
    }

    private fun initWeChat() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        // 将该app注册到微信
        mWxApi.registerApp("YOUR_WECHAT_APP_ID")
        //将应用的appId注册到微信
        registerReceiver(object : BroadcastReceiver() {
            // Registers again whenever WeChat sends its refresh broadcast.
            override fun onReceive(context: Context, intent: Intent) {
                mWxApi.registerApp("YOUR_WECHAT_APP_ID")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    override fun createLoader(): Loader {
        val builder: Loader.Builder = Loader.Builder(this)
        val configBuilder = Components.Builder()
        // Decoder.Factory is the only component added to the loader.
        configBuilder.add(
            Decoder.Factory()
        )
        return builder.components(configBuilder.build()).setEnabled(true).build()
    }

    companion object {
        /**
         * Reading this before initWeChat runs throws, since it is lateinit.
         */
        lateinit var mWxApi: IWXAPI
        var tencent: Tencent? = null

        private var instance: BaseApplication? = null

        /**
         * Throws NullPointerException if read before onCreate has set instance.
         */
        val application: BaseApplication
            get() = instance!!
    }
}
