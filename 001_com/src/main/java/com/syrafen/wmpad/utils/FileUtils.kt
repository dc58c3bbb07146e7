/*
 * Copies plug-in jars from the app's assets into a private folder and marks each copy read-only.
 */
package com.syrafen.wmpad.utils

import android.content.Context
import java.io.File

object FileUtils {

    /**
     * The app's private folder for the plug-in jars copied out of assets.
     */
    fun getCacheDir(context: Context): File = context.getDir("dex", Context.MODE_PRIVATE)

    /**
     * Copies the asset assetName over dest; an IOException goes to the caller.
     */
    fun copyFilesFromAssets(context: Context, assetName: String, dest: File) {
        // Both streams are closed by use before the read-only flag is set, so the flag lands on a
        // complete file; an existing dest is overwritten.
        context.assets.open(assetName).use { input ->
            dest.outputStream().use { input.copyTo(it) }
        }
        // Android 14 loads no writable dex file.
        dest.setReadOnly()
    }
}
