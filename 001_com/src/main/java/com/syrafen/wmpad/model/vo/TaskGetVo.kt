/*
 * Parcelable task view holding a display name, finished and total counts, a communication type,
 * serial-port settings and auto properties; convertTaskGetPosToVos builds it from TaskGetPo
 * records.
 */
package com.syrafen.wmpad.model.vo

import android.os.Parcelable
import com.syrafen.wmpad.model.po.TaskAutoObj
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskGetVo(
    var name: String,
    var finished: Int,
    var allcount: Int,
    var dtuType:String?,
    var needMajorMinor:Boolean=false,
    var id:String,
    var bandRate: Int?,
    var taskAutoProp: TaskAutoObj,
    var stopBit: String,
    var parity: String,
    var dataBit: String,
    var baund:String
) : Parcelable
