package com.syrafen.wmpad.model.params

/**
 * propType is the only required field, and all others default to null.
 */
data class DtuResultUpProps(
    /**参数名*/
    var name: String? = null,
    /**参数code*/
    var code: String? = null,
    /**参数值*/
    var reportValue: String? = null,
    /**校验结果  true为合格*/
    var checkResult: Boolean? = null,

    //参数类型
    var propType: String
)
