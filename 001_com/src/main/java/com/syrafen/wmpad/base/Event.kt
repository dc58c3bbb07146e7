/*
 * Wraps a value so getContentIfNotHandled returns it to the first caller only, and every later
 * call returns null; hasBeenHandled can be read without consuming it.
 */
package com.syrafen.wmpad.base

/**
 * A value for a LiveData that is handed out once: an observer that comes back (rotation, a second
 * observer) does not see it again.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) {
            return null
        }
        hasBeenHandled = true
        return content
    }
}
