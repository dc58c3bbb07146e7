/*
 * Gives view models three ways to start coroutines on viewModelScope: a bare launch, one that
 * routes errors to a callback, and one that also drives the loading dialog. State reaches the
 * screen only through two LiveData streams of one-shot Events. launchWithLoading builds on
 * launchWithLoadingAndErrorFunc, which builds on the same try, catch and finally pattern as
 * launchWithErrorfunc.
 */
package com.syrafen.wmpad.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrafen.wmpad.base.http.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every block runs in viewModelScope on the main thread, so it may set LiveData values directly.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * true: show the loading dialog, false: dismiss it.
     */
    val loadingLiveData = MutableLiveData<Event<Boolean>>()

    /**
     * The message of an error that launchWithLoading caught.
     */
    val toastErrorLiveData = MutableLiveData<Event<String>>()

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch { block() }

    /**
     * Errors of block go to errorFunc; a cancelled scope is not an error.
     */
    fun launchWithErrorfunc(
        errorFunc: (Throwable) -> Unit,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            // Rethrown so that clearing the view model cancels the coroutine quietly instead of
            // reporting the cancellation to errorFunc.
            throw e
        } catch (e: Throwable) {
            errorFunc(e)
        }
    }

    /**
     * Shows the loading dialog while block runs; an error goes to toastErrorLiveData.
     */
    fun launchWithLoading(block: suspend CoroutineScope.() -> Unit): Job =
        launchWithLoadingAndErrorFunc({
            // The message comes from ApiException.msg, else Throwable.message, else "error"; an
            // IOException("timeout") shows "timeout", and an ApiException(500, null) shows
            // "error".
            toastErrorLiveData.value = Event((it as? ApiException)?.msg ?: it.message ?: "error")
        }, block)

    /**
     * Shows the loading dialog while block runs, and dismisses it on success and on error alike.
     */
    fun launchWithLoadingAndErrorFunc(
        onError: (Throwable) -> Unit,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch {
        // Set before block starts, on the main thread, so the dialog is already requested when the
        // first suspension happens.
        loadingLiveData.value = Event(true)
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
        } finally {
            // finally also runs on cancellation, so the dialog is dismissed even when the scope is
            // cleared mid-request.
            loadingLiveData.value = Event(false)
        }
    }
}
