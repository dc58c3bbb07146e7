/*
 * Connects Event to LiveData: onChanged consumes the event and calls the callback once, skipping a
 * null event, one already handled, and null content.
 */
package com.syrafen.wmpad.base

import androidx.lifecycle.Observer

/**
 * Calls onEventUnhandledContent only for an Event's content that nobody has taken yet. Null
 * content is not handed on.
 */
class EventObserver<T : Any>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T?>> {
    override fun onChanged(event: Event<T?>?) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
