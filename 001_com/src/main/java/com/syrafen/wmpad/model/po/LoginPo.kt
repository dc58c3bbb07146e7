/*
 * Carries a non-null token string and a nullable user name.
 */
package com.syrafen.wmpad.model.po

data class LoginPo (
    val token: String,
    val userName: String?
)
