package hh.rpgmakerplayer.webviewmodule

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

class rpgPlayerView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    fun build() {
        // A local HTML5 game runs scripts, saves to DOM storage, reads its data files through
        // file URLs and plays sound without a user gesture.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.allowFileAccessFromFileURLs = true
        settings.mediaPlaybackRequiresUserGesture = false
        // Keeps links inside this view.
        webViewClient = WebViewClient()
    }

    fun Playgame(path: String, fullscreen: Boolean) {
        if (fullscreen) {
            UiUtils.setFullScreen(context)
        }
        loadUrl("file:/$path")
    }
}
