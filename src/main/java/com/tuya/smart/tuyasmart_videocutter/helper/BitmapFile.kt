/*
 * Writes a bitmap to the given path as a JPEG, replacing any file there.
 */
package com.tuya.smart.tuyasmart_videocutter.helper

import android.graphics.Bitmap
import java.io.FileOutputStream

fun writeToFile(bitmap: Bitmap, path: String) {
    FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
}
