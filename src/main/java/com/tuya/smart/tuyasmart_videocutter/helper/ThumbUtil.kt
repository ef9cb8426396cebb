/*
 * Pulls thumbCount frames from a media file on a new background thread, spaced thumbGap
 * milliseconds apart. Each frame is scaled to one eighth and written under the external cache
 * directory, and then the callback receives the file path and the frame index. The callback runs
 * on that worker thread. After release() nulls the retriever, the loop stops at its next
 * iteration; it stops too at a frame that can't be read. The worker and release() use the retriever
 * under the same lock, so it is never released while a frame is read.
 */
package com.tuya.smart.tuyasmart_videocutter.helper

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

class ThumbUtil(private val context: Context) {

    private var mMetadataRetriever: MediaMetadataRetriever? = MediaMetadataRetriever()
    private var mThread: Thread? = null


    fun getThumb(mediaPath: String,
                 thumbGap: Int, thumbCount: Int,
                 callback: (String, Int) -> Unit) {

        mThread = Thread {
            synchronized(this) { mMetadataRetriever?.setDataSource(mediaPath) }
            var gap = 0L
            for (index in 0 until thumbCount) {
                val thumb = synchronized(this) { mMetadataRetriever?.getFrameAtTime(gap) } ?: return@Thread
                // Divides each side by 8, so a 1920x1080 frame becomes 240x135.
                val thumbnail = Bitmap.createScaledBitmap(thumb, thumb.width / 8, thumb.height / 8, false)
                thumb.recycle()
                // When there is no external cache directory, the frame is neither written nor
                // reported, but gap still advances.
                context.externalCacheDir?.absolutePath?.let {
                    val filePath = "${it}/thumbnail_$index"
                    writeToFile(thumbnail, filePath)
                    callback(filePath, index)
                }
                // getFrameAtTime takes microseconds, so a thumbGap of 500 gives frames at 0,
                // 500000 and 1000000 µs, that is 0, 0.5 and 1 s.
                gap += thumbGap.toLong() * 1000
            }
        }
        mThread?.start()
    }

    @Synchronized
    fun release() {
        mMetadataRetriever?.release()
        mMetadataRetriever = null
    }


}
