/*
 * Maps TaskGetPo records one-to-one, in order, into TaskGetVo objects, filling missing values with
 * defaults; the JvmName annotation sets the class name Java callers see.
 */
@file:JvmName("TaskGetVoKt")

package com.syrafen.wmpad.model.vo

import com.syrafen.wmpad.model.po.TaskGetPo

fun convertTaskGetPosToVos(taskGetPos: ArrayList<TaskGetPo>): ArrayList<TaskGetVo> {
    // Empty input returns a fresh empty list rather than the caller's list.
    if (taskGetPos.size == 0) {
        return arrayListOf()
    }
    val taskGetVos = arrayListOf<TaskGetVo>()
    // fittingType becomes the name; a missing productionNumber becomes 0 and a missing needExcel
    // becomes false; finishNumber "12" gives 12, while "abc" or null gives 0.
    for (taskGetPo in taskGetPos) {
       // A bad finishNumber becomes 0. Missing serial fields default to "1", "0", "8" and "115200".
       taskGetVos.add(TaskGetVo(
            name = taskGetPo.fittingType?:
            "",
            finished = taskGetPo.finishNumber?.toIntOrNull()?:0,
            allcount = taskGetPo.productionNumber?:0,
            dtuType = taskGetPo.communicationTypeDesc,
            needMajorMinor = taskGetPo.needExcel?:false,
            id = taskGetPo.id,
            bandRate = taskGetPo.bandRate,
            taskAutoProp = taskGetPo.taskAutoProp,
            stopBit = taskGetPo.stopBit?:"1",
            parity = taskGetPo.parity ?:"0",
            dataBit = taskGetPo.dataBit?:"8",
            baund = taskGetPo.baund?:"115200"
        ))
    }
    return taskGetVos
}
