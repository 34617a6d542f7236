/*
 * Application entry point that stores itself for global access through application, initializes
 * MMKV and registers with WeChat. StartupInitializer runs only when KvStore holds false for
 * TAG_FIRST_LAUNCH; with no stored value the default of true skips it. The class also acts as
 * Coil's ImageLoaderFactory.
 */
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
import coil.decode.VideoFrameDecoder
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import io.microshow.rxffmpeg.RxFFmpegInvoke
import android.display.KvStore
import android.display.StartupInitializer

class BaseApplication : Application(), ImageLoaderFactory {
    override fun onCreate() {
        super.onCreate()
        // Set first so that application works for anything started below; reading application
        // before this point throws a NullPointerException from instance!!.
        instance = this
        MMKV.initialize(this)
        RxFFmpegInvoke.getInstance().setDebug(true)
        //注册微信广播
        initWeChat()
        //是否首次启动
        if (!KvStore.getBoolean("TAG_FIRST_LAUNCH", true)) {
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
            override fun onReceive(context: Context, intent: Intent) {
                mWxApi.registerApp("YOUR_WECHAT_APP_ID")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    /**
     * Builds the Coil loader with VideoFrameDecoder, so video sources can be decoded to a frame,
     * and with crossfade on for loaded images.
     */
    override fun newImageLoader(): ImageLoader {
        val builder: ImageLoader.Builder = ImageLoader.Builder(this)
        val configBuilder = ComponentRegistry.Builder()
        // VideoFrameDecoder.Factory is the only component added to the loader.
        configBuilder.add(
            VideoFrameDecoder.Factory()
        )
        return builder.components(configBuilder.build()).crossfade(true).build()
    }

    companion object {
        /**
         * Assigned in initWeChat during onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mWxApi: IWXAPI
        var tencent: Tencent? = null

        private var instance: BaseApplication? = null

        val application: BaseApplication
            get() = instance!!
    }
}
