/*
 * Resolves a serverKey to an IDexDelegate. It reads dexMap.json from assets, copies the named jar
 * into the cache directory, loads the class through a DexClassLoader and instantiates it. Two
 * caches are kept: loaded classes by dexKey and delegate instances by mapKey. Several mapKeys can
 * therefore share one loaded class while each gets its own instance.
 */
package com.syrafen.wmpad.buz.dex

import android.content.Context
import com.syrafen.wmpad.utils.FileUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import dalvik.system.DexClassLoader
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class SerialDexManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val dexClassMap = hashMapOf<String, Class<out Any>>()

    private val delegatesMap = hashMapOf<String, IDexDelegate>()

    private fun findDex(serverKey: String?, mapKey: String?): IDexDelegate? {
        if (mapKey == null) {
            return null
        }
        // A cached delegate for mapKey is returned even when serverKey differs or is null.
        if (delegatesMap[mapKey] != null) {
            return delegatesMap[mapKey]
        }
        var dexKey: String? = null
        var fullClassName: String? = null
        if (serverKey == null) {
            return null
        }
        // dexMap.json maps each serverKey to an object holding dexName and fullClassName; a
        // serverKey with no entry makes the lookup return null.
        context.assets.open("dexMap.json").use { fis ->
            val jsonData = String(fis.readBytes(), Charset.forName("utf-8"))
            dexKey = JSONObject(jsonData).optJSONObject(serverKey)?.optString("dexName")
            if (dexKey == null) {
                return null
            }
            fullClassName =
                JSONObject(jsonData).optJSONObject(serverKey)?.optString("fullClassName")
            if (fullClassName == null) {
                return null
            }
        }
        dexKey?.let { dexKey ->
            fullClassName?.let { fullClassName ->
                if (dexClassMap[dexKey] == null) {
                    loadClass(dexKey, fullClassName)
                }
                // newInstance needs a public no-argument constructor; if the class failed to load
                // or is not an IDexDelegate, nothing is cached and null is returned.
                val dexImpl = dexClassMap[dexKey]?.newInstance() as? IDexDelegate
                if (dexImpl != null) {
                    delegatesMap[mapKey] = dexImpl
                    return dexImpl
                }
            }
        }
        return null
    }

    /**
     * Recreates cacheDir/dexKey.jar from the asset of the same name, then loads fullClassName with
     * the app class loader as parent; an exception at either step is printed and leaves
     * dexClassMap without an entry for dexKey.
     */
    private fun loadClass(dexKey: String, fullClassName: String) {
        val outputDir = FileUtils.getCacheDir(context)
        val outPath = "${outputDir.absolutePath}${File.separator}${dexKey}.jar"
        val desFile = File(outPath)
        try {
            if (desFile.exists()) {
                desFile.delete()
            }
            desFile.createNewFile()
            FileUtils.copyFilesFromAssets(context, "${dexKey}.jar", desFile)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            val classLoader = DexClassLoader(
                outPath,
                outputDir.absolutePath,
                null,
                context.classLoader
            )
            dexClassMap[dexKey] = classLoader.loadClass(fullClassName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Drops only the instance cache entry; the loaded class stays in dexClassMap, so the next
     * lookup makes a new instance without reloading.
     */
    fun removeDexDelegate(mapKey: String) {
        delegatesMap.remove(mapKey)
    }

    fun provideDexImpl(serverKey: String?, mapKey: String?): IDexDelegate? {
        return findDex(serverKey, mapKey)
    }
}
