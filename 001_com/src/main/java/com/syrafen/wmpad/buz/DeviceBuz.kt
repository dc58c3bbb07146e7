/*
 * Wraps the ApiService calls of the pad's task flow. Each suspend method makes one request and
 * hands the envelope to parseResult, so it returns the payload or throws ApiException. The class
 * is a singleton, so one instance, built on the injected ApiService, serves the whole app.
 */
package com.syrafen.wmpad.buz

import com.syrafen.wmpad.app.padCode
import com.syrafen.wmpad.base.BaseBuz
import com.syrafen.wmpad.model.params.DtuResultUpParam
import com.syrafen.wmpad.model.params.SnCodeParam
import com.syrafen.wmpad.model.po.DetailResult
import com.syrafen.wmpad.model.po.DtuResult
import com.syrafen.wmpad.model.po.TaskGetPo
import com.syrafen.wmpad.repository.ApiService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceBuz @Inject constructor(
    private val apiService: ApiService
) : BaseBuz() {

    /**
     * 获取本pad的任务列表
     */
    suspend fun getTask(): ArrayList<TaskGetPo> = parseResult(apiService.getTask(padCode))

    /**
     * 任务结果上传
     */
    suspend fun submitResult(param: DtuResultUpParam): DtuResult =
        parseResult(apiService.dtuResultUp(param))

    /**
     * 结果详情
     */
    suspend fun faileDetail(id: String?): DetailResult =
        parseResult(apiService.resultDetail(id ?: ""))

    /**
     * 获取检查点
     */
    suspend fun checkPoint(taskId: String?): ArrayList<String> =
        parseResult(apiService.checkPoint(taskId ?: ""))

    /**
     * 绑定imei, 得到该设备的sn
     */
    suspend fun getSnCode(param: SnCodeParam): String? =
        parseResult(apiService.bindImei(param.imei ?: "", param.taskId ?: ""))
}
