/*
 * Holds what the app tests share: a per-test server whose address the app reads from a system
 * property, a wait that drives Robolectric's main looper while other threads answer, and ways to
 * launch the screen the app asked to start.
 */
package com.syrafen.wmpad

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.syrafen.wmpad.base.http.SERVER_URL_PROPERTY
import com.syrafen.wmpad.stubserver.StubServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The stand-in server for one test, with the app pointed at it through wmpad.server.url. */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        // Port 0 lets the server take any free port, read back through port() for the URL.
        server = StubServer.start(0)
        System.setProperty(SERVER_URL_PROPERTY, "http://127.0.0.1:${server.port()}/")
    }

    override fun after() {
        server.stop()
        System.clearProperty(SERVER_URL_PROPERTY)
    }
}

/**
 * Runs the main looper, and its clock, until condition holds: replies from the server and the
 * serial ports reach it from their own threads meanwhile.
 */
fun waitUntil(what: String, seconds: Int = 30, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        // Runs main-looper tasks due within the next 100 ms of the paused clock, so delayed posts
        // fire; the short real sleep lets server and serial threads deliver meanwhile.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
}

/** The screen the app started last, launched the way Android launches it. */
fun <A : Activity> nextScreen(): ActivityScenario<A> {
    // nextStartedActivity removes the intent it returns, so each started screen is handed out
    // once.
    val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        ?: throw AssertionError("no screen was started")
    return ActivityScenario.launch(intent)
}

/** Waits for the app to start a screen and launches it. */
fun <A : Activity> awaitScreen(what: String, seconds: Int = 30): ActivityScenario<A> {
    val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
    var intent = app.nextStartedActivity
    // The first check catches an intent already queued; in the loop, also keeps each new poll, so
    // the launched intent is the one that ended the wait.
    waitUntil(what, seconds) { intent != null || app.nextStartedActivity.also { intent = it } != null }
    return ActivityScenario.launch(intent!!)
}

/** The activity a scenario holds. */
val <A : Activity> ActivityScenario<A>.activity: A
    get() {
        var a: A? = null
        // onActivity runs the block on the main thread before it returns, so a is set when read.
        onActivity { a = it }
        return a!!
    }
