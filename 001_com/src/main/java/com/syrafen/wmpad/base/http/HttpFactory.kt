/*
 * Builds the network stack in order: an OkHttpClient with a disk cache, a Retrofit that uses that
 * client and Gson conversion, and then service proxies from that Retrofit.
 */
package com.syrafen.wmpad.base.http

import android.content.Context
import com.syrafen.wmpad.BuildConfig
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * The system property that points the app at another server than BuildConfig.URL, e.g.
 * -Dwmpad.server.url=http://127.0.0.1:8080/ for the local stand-in server.
 */
const val SERVER_URL_PROPERTY = "wmpad.server.url"

fun createOkHttpClient(context: Context): OkHttpClient =
    OkHttpClient.Builder()
        .cache(Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024))
        .build()

fun createRetrofit(okHttpClient: OkHttpClient): Retrofit =
    Retrofit.Builder()
        .baseUrl(System.getProperty(SERVER_URL_PROPERTY) ?: BuildConfig.URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

fun <T> createService(clazz: Class<T>, retrofit: Retrofit): T = retrofit.create(clazz)
