package com.syrafen.wmpad.app

/**
 * UNCHANGED keeps whatever colour is currently shown.
 */
enum class DtuUiStatus {
    //红色
    RED ,
    //蓝色
    BLUE,
    CLEAR,
    //无变化
    UNCHANGED
}
