package com.solvalin.wenyuelfes.net_wenyuelfes

/**
 * Where the app's server is. Every network call (ApiManager, speech/OCR clients) builds on [baseUrl].
 * The JVM system property "wenyuelfes.server" overrides the default; ApiManager.base() adds a missing final "/".
 */
object ApiConfig {
    @JvmStatic
    var baseUrl: String = System.getProperty("wenyuelfes.server") ?: "http://127.0.0.1:8765/"

    /** Client id / secret sent to the speech token endpoint (oauth/2.0/token). */
    const val speechClientId = "wenyuelfes-app"
    const val speechClientSecret = "wenyuelfes-secret"
}
