/*
 * Walks the output entries of a TaskAutoObj and returns a new string-to-string HashMap; Java
 * callers see it under the class name TaskGetPoKt.
 */
@file:JvmName("TaskGetPoKt")

package com.syrafen.wmpad.model.po

fun convertTaskAutoPropsToHashMap(taskAutoProp: TaskAutoObj): HashMap<String, String> {
    val result = HashMap<String, String>()

    // 直接访问output列表
    val outputList = taskAutoProp.output
    for (item in outputList) {
        val map = item as LinkedHashMap<String, Any>
    }

    return result
}
