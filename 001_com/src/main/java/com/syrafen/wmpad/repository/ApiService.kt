/*
 * Declares the Retrofit endpoints the pad uses to log in, fetch a task's parts and its check
 * points, bind an IMEI to a task, and submit or look up part results. Every call returns the
 * server's BaseResponse wrapper around its payload, and all but one are suspend functions meant to
 * be called from coroutines.
 */
package com.syrafen.wmpad.repository

import com.syrafen.wmpad.base.http.BaseResponse
import com.syrafen.wmpad.model.params.DtuResultUpParam
import com.syrafen.wmpad.model.po.DetailResult
import com.syrafen.wmpad.model.po.DtuResult
import com.syrafen.wmpad.model.po.LoginPo
import com.syrafen.wmpad.model.po.TaskGetPo
import java.util.ArrayList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations, resolving each relative path against
 * the base URL of the Retrofit instance. dtuResultUp and dtuResultUpByCall post the same body to
 * the same submit endpoint; the second returns a Call that the caller must execute or enqueue
 * itself, so it can be used outside a coroutine. bindImei sends its values as query parameters
 * despite being a POST, while loginPad sends form-encoded fields.
 */
interface ApiService {
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("api/home/pad/sys/user/login")
    suspend fun loginPad(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("padCode") padCode: String
    ): BaseResponse<LoginPo>

    /**
     * 获取任务列表
     */
    @GET("api/home/pad/task/part/details")
    suspend fun getTask(
        @Query("id") id: String
    ): BaseResponse<ArrayList<TaskGetPo>>


    /**
     * 任务结果上传
     */
    @POST("api/home/pad/task/send/part/result/submit")
    suspend fun dtuResultUp(
        @Body dtuResultUpParam: DtuResultUpParam
    ): BaseResponse<DtuResult>

    /**
     * 任务结果上传
     */
    @POST("api/home/pad/task/send/part/result/submit")
    fun dtuResultUpByCall(
        @Body dtuResultUpParam: DtuResultUpParam
    ): Call<BaseResponse<DtuResult>>

    /**
     * 获取检查点
     */
    @GET("api/home/pad/task/get/checkPoint")
    suspend fun checkPoint(
        @Query("taskId") taskId: String
    ): BaseResponse<ArrayList<String>>

    /**
     * 绑定imei
     */
    @POST("api/home/pad/task/send/bind/imei")
    suspend fun bindImei(
        @Query("imei") imei: String,
        @Query("taskId") taskId: String
    ): BaseResponse<String>

    /**
     * 结果详情
     */
    @GET("api/home/pad/task/send/part/result/detail")
    suspend fun resultDetail(
        @Query("id") id: String
    ): BaseResponse<DetailResult>
}
