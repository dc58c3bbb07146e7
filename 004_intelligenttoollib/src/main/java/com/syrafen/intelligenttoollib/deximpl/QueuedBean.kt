package com.syrafen.intelligenttoollib.deximpl

/**
 * One step of WorkTask's handshake: the command to send, the attempts left (each send spends
 * one), the wait before each send and the wait for the reply, both in ms.
 */
data class QueuedBean(val cmd: String, var retryCount: Int, val delay: Int, val timeout: Int)
