/*
 * Holds one test run's record: optional identifiers, time and status strings, five Prop lists, and
 * a boolean result.
 */
package com.syrafen.wmpad.model.po

import java.util.ArrayList

/**
 * The lists are mutable ArrayLists, so copy() shares them with the source instance.
 */
data class DetailResult (
    val id: String?,
    val imei: String?,
    val mac: String?,
    val uid: String?,
    val uname: String?,
    val createTime: String,
    val startTime: String,
    val endTime: String,
    val testStatus: String,
    val basePropList: ArrayList<Prop>,
    val manPropList: ArrayList<Prop>,
    val hardwarePropList: ArrayList<Prop>,
    val inputPropList: ArrayList<Prop>,
    val outputPropList: ArrayList<Prop>,
    val checkTime: String?,
    val communicationType: String?,
    val dtuType: String,
    val modelType: String?,
    val result: Boolean
)
