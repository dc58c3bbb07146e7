/*
 * Request body reporting a task's autoProps results for a device, with flags for the first and
 * final item.
 */
package com.syrafen.wmpad.model.params

import java.util.ArrayList

data class DtuResultUpParam(
    val imei: String,
    /**是否为最后一条*/
    val isFinal: Boolean = false,
    /**是否为第一条*/
    val isBegin: Boolean = false,
    val padId: String,
    /**任务id*/
    val taskId: String,
    /**数据结果*/
    val autoProps: ArrayList<DtuResultUpProps>
)
