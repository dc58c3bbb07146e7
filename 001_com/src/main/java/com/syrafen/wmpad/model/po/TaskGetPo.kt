/*
 * Holds one task record as an immutable data class with generated equals, hashCode, copy and
 * toString.
 */
package com.syrafen.wmpad.model.po

/**
 * Only id and taskAutoProp are non-null; every other field may be null, and stopBit, parity,
 * dataBit and baund are strings while bandRate and productionNumber are Int.
 */
data class TaskGetPo(
    val productId: String?,
    val number: String?,
    val code: String?,
    val productCreateTime: String?,
    val description: String?,
    val communicationName: String?,
    val dataFormatName: String?,
    val productTypeName: String?,
    val publishTime: String?,
    val createTime: String?,
    val updateTime: String?,
    val productionNumber: Int?,
    val finishNumber: String?,
    val id: String,
    val bandRate: Int?,
    val needExcel: Boolean?,
    val fittingType: String?,
    val communicationTypeDesc: String?,
    val protocolId: String?,
    val taskAutoProp: TaskAutoObj,
    val buttonNumber: String?,
    val stopBit: String?,
    val parity: String?,
    val dataBit: String?,
    val baund: String?,
)
