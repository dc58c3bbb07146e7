/*
 * Gives Hilt app-wide singletons for JSON parsing, HTTP and the Retrofit API interface, each built
 * once per application. ApiService depends on the provided Retrofit.
 */
package com.syrafen.wmpad.app

import android.content.Context

import com.google.gson.Gson
import com.syrafen.wmpad.base.http.createOkHttpClient
import com.syrafen.wmpad.base.http.createRetrofit
import com.syrafen.wmpad.base.http.createService
import com.syrafen.wmpad.repository.ApiService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
object AppModule {

    @Singleton
    @Provides
    fun provideGson() = Gson()

    @Singleton
    @Provides
    fun provideOkHttpClient(@ApplicationContext context: Context): OkHttpClient =
        createOkHttpClient(context)

    @Singleton
    @Provides
    fun provideRetrofit(@ApplicationContext context: Context): Retrofit {
        return createRetrofit(createOkHttpClient(context))
    }

    @Singleton
    @Provides
    fun provideApiService(retrofit: Retrofit): ApiService {
        return createService(ApiService::class.java,retrofit)
    }

}
