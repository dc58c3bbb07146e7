/*
 * Renders an activity's window into a PNG under the run's working folder.
 */
package com.syrafen.wmpad

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File

/**
 * Writes what an activity shows to target/screens/<name>.png (needs GraphicsMode NATIVE).
 */
fun screenshot(activity: Activity, name: String): File {
    val root = activity.window.decorView
    // The window must already be laid out: a zero width or height makes createBitmap throw.
    val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bmp))
    val file = File("target/screens/$name.png")
    file.parentFile!!.mkdirs()
    file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
