/*
 * Checks the iterators that unnamed.ServiceLoaderHelper hands out for kotlinx.coroutines. The
 * first main dispatcher factory must run work on Android's main looper, and its iterator refuses
 * remove(). The exception handler iterator holds exactly one handler, which takes an exception
 * without throwing.
 */
package com.lf.clear.guardc

import android.os.Looper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ServiceLoaderHelper
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class ServiceLoaderHelperTest {
    @Test
    fun mainDispatcherRunsOnTheMainLooper() {
        val factories = ServiceLoaderHelper.mainDispatcherFactories()
        val dispatcher = factories.next().createDispatcher(emptyList())
        var ranOn: Looper? = null
        // launch only posts to the looper, so the block has not run until idle() is called.
        CoroutineScope(dispatcher).launch { ranOn = Looper.myLooper() }
        assertNull(ranOn)
        idle()
        assertSame(Looper.getMainLooper(), ranOn)
        assertThrows(UnsupportedOperationException::class.java) { factories.remove() }
    }

    @Test
    fun exceptionPreHandlerTakesUncaughtExceptions() {
        val handlers = ServiceLoaderHelper.coroutineExceptionHandlers()
        val handler = handlers.next()
        assertSame(CoroutineExceptionHandler, handler.key)
        // The test passes only if this returns without throwing.
        handler.handleException(EmptyCoroutineContext, IllegalStateException("test"))
        assertFalse(handlers.hasNext())
    }
}
