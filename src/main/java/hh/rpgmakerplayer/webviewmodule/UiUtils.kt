/*
 * Gathers static helpers that copy a bundled asset to a file once, pull the first capture group
 * out of text, and switch an Activity to immersive full screen. None of them keep any state
 * between calls.
 */
package hh.rpgmakerplayer.webviewmodule

import android.app.Activity
import android.content.Context
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern

class UiUtils {

    companion object {
        fun copyassetfile(context: Context, assetsname: String, savepath: String, savename: String) {
            val savefilename = "$savepath/$savename"
            val saveDir = File(savepath)
            if(!saveDir.exists()){
                // mkdir creates only the last level of the path, so the parent of savepath must
                // already exist or the copy below fails.
                saveDir.mkdir()
            }
            try {
                val saveFile=File(savefilename)
                // If a file already exists at the target path, it is never overwritten, even when
                // its contents differ from the asset.
                if(!saveFile.exists()){
                    context.resources.assets.open(assetsname).use { input ->
                        FileOutputStream(savefilename).use { fileOutputStream ->
                            val buffer = ByteArray(1024000)
                            var byteCount = 0
                            // read returns -1 at the end of the stream, so the loop stops at any
                            // count that is not above zero.
                            while (input.read(buffer).also { byteCount = it } > 0) {
                                fileOutputStream.write(buffer, 0, byteCount);
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                // A copy that failed part way is removed, so a later call copies the asset again.
                File(savefilename).delete()
            }
        }

        fun getRegex(text: String?, regex: String?): String? {
            if (text != null) {
                val pattern = Pattern.compile(regex)
                val matcher = pattern.matcher(text)
                // Returns group 1 of the first match only, so regex needs a capturing group.
                while (matcher.find()) {
                    return matcher.group(1)
                }
            }
            return null
        }

        fun setFullScreen(context: Context) {
            // Any other kind of Context is ignored, and the call has no effect.
            if (context is Activity) {
                // The LAYOUT flags lay content out as if the bars were hidden, so it does not jump
                // when they appear. IMMERSIVE_STICKY lets a swipe show the bars briefly before
                // they hide again.
                context.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }

}
