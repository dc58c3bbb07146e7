/*
 * Checks the base layer every screen uses: BaseBuz.parseResult turning a server response into data
 * or an ApiException, and BaseViewModel's launch helpers showing loading, reporting errors and
 * posting toast messages. Each helper's block runs when the test idles Robolectric's main looper.
 */
package com.syrafen.wmpad.base

import com.syrafen.wmpad.base.http.ApiException
import com.syrafen.wmpad.base.http.BaseResponse
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The rules every screen rests on: the server's answer, and the loading/error paths of a ViewModel. */
@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {

    /**
     * An empty subclass, so the base ViewModel's helpers can be called directly.
     */
    private class VM : BaseViewModel()

    @Test
    fun parseResultHandsOnDataOrThrowsTheServersMessage() {
        val buz = BaseBuz()
        var seen: String? = null
        /**
         * Code 200 returns the data and also hands it to the callback.
         */
        assertEquals("ok", buz.parseResult(BaseResponse(200, "success", "ok")) { seen = it })
        assertEquals("ok", seen)
        try {
            // For code 401 the callback must not run, and the exception carries the server's msg.
            buz.parseResult(BaseResponse(401, "密码错误", null)) { fail("no data on an error") }
            fail("an error code must throw")
        } catch (e: ApiException) {
            assertEquals("密码错误", e.msg)
        }
    }

    @Test
    fun loadingShowsAndHidesAroundAFailingBlock() {
        val vm = VM()
        val loading = mutableListOf<Boolean>()
        vm.loadingLiveData.observeForever(EventObserver { loading.add(it) })
        var error: Throwable? = null
        vm.launchWithLoadingAndErrorFunc({ error = it }) {
            // The delay only passes because idleMainLooper below moves the paused clock on by 50
            // ms.
            delay(10)
            throw IllegalStateException("boom")
        }
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        // Exactly one show and one hide, in that order, although the block failed.
        assertEquals(listOf(true, false), loading)
        assertTrue(error is IllegalStateException)
    }

    @Test
    fun launchWithLoadingToastsTheApiMessage() {
        val vm = VM()
        val toasts = mutableListOf<String>()
        vm.toastErrorLiveData.observeForever(EventObserver { toasts.add(it) })
        vm.launchWithLoading { throw ApiException(404, "检测记录不存在: 9") }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("检测记录不存在: 9"), toasts)
    }

    @Test
    fun launchWithErrorfuncReportsOnlyFailures() {
        val vm = VM()
        val errors = mutableListOf<Throwable>()
        var done = false
        vm.launchWithErrorfunc({ errors.add(it) }) { done = true }
        // An ApiException with a null message still reaches the error callback.
        vm.launchWithErrorfunc({ errors.add(it) }) { throw ApiException(500, null) }
        ShadowLooper.idleMainLooper()
        assertTrue(done)
        assertEquals(1, errors.size)
    }
}
