// Stand-in for Anko Commons' async helpers (org.jetbrains.anko: doAsync, AnkoAsyncContext, uiThread).
// Anko is not served by any registry reachable here; only what the app calls is written.
package org.jetbrains.anko

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** What a background task runs in: a weak reference to the object that started it. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

/** One pool shared by every task; daemon threads, so they never keep the process alive. */
private val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool { runnable ->
    Thread(runnable, "anko-async").apply { isDaemon = true }
}

/**
 * Runs [task] off the main thread. A throwable it raises goes to [exceptionHandler] when one is
 * given, else it is logged.
 */
fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = null, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit(Callable<Unit> {
        try {
            context.task()
        } catch (thr: Throwable) {
            if (exceptionHandler != null) exceptionHandler(thr) else Log.e("doAsync", "background task failed", thr)
        }
    })
}

/**
 * Runs [f] on the main thread with the receiver, if the receiver is still alive (not collected; an
 * Activity not finishing, a Fragment still attached). Returns false when it is gone.
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val receiver = weakRef.get()
    if (receiver == null || !isAlive(receiver)) return false
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f(receiver)
    } else {
        Handler(Looper.getMainLooper()).post {
            weakRef.get()?.takeIf { isAlive(it) }?.let(f)
        }
    }
    return true
}

private fun isAlive(receiver: Any?): Boolean = when (receiver) {
    is Activity -> !receiver.isFinishing
    is Fragment -> !receiver.isDetached && receiver.activity != null
    else -> true
}
