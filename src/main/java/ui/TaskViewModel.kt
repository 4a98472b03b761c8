/*
 * Gives view models a coroutine scope built on one SupervisorJob, plus helpers that run a task and
 * route its outcome into LiveData. The outcomes are the loading flag, HTTP failures and other
 * errors, the last two wrapped in CheckInResponseEvent. Subclasses start work through
 * launchHandled or silentLaunchHandled, and views observe the read-only state properties. Clearing
 * the view model cancels the shared job and with it every running task.
 */
package ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import event.CheckInResponseEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException

open class TaskViewModel : ViewModel(), CoroutineScope {
    val loading = MediatorLiveData<Boolean>()
    val errors = MutableLiveData<CheckInResponseEvent<Throwable>>()
    val failures = MutableLiveData<CheckInResponseEvent<HttpException>>()
    /**
     * Read-only views of the mutable fields above, for observers.
     */
    val loadingState: LiveData<Boolean> = loading
    val errorState: LiveData<CheckInResponseEvent<Throwable>> = errors
    val failureState: LiveData<CheckInResponseEvent<HttpException>> = failures
    /**
     * Being a SupervisorJob, one failing task doesn't cancel its siblings or the scope.
     */
    private var job: Job = SupervisorJob()
    private val exceptionHandler = TaskExceptionHandler()

    // Reports uncaught coroutine failures as errors and ends the loading state
    private inner class TaskExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            errors.postValue(CheckInResponseEvent(exception))
            loading.postValue(false)
        }
    }

    /**
     * A plain launch runs on the main thread, and the handler receives failures a task doesn't
     * catch itself.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job + exceptionHandler
    /**
     * Shares the job, so cancelling either context cancels the same tasks.
     */
    private val backgroundContext = Dispatchers.IO + job

    /**
     * The task runs on IO and onSuccess runs on main, with loading true in between.
     */
    fun <T> launchHandled(task: suspend CoroutineScope.() -> T, onSuccess: (result: T) -> Unit, onError: ((t: Throwable) -> Unit)? = null) {
        launch(backgroundContext) {
            // postValue is used because this code runs off the main thread.
            loading.postValue(true)
            try {
                val result: T = task()
                // Callbacks set LiveData values, which only the main thread may do.
                withContext(Dispatchers.Main) { onSuccess(result) }
            } catch (e: HttpException) {
                // HTTP errors go only to failures; onError is not called for them.
                e.printStackTrace()
                failures.postValue(CheckInResponseEvent(e))
            } catch (e: Exception) {
                // Other exceptions reach onError first, then errors.
                withContext(Dispatchers.Main) { onError?.invoke(e) }
                e.printStackTrace()
                errors.postValue(CheckInResponseEvent(e))
            } finally {
                // Clears loading whether the task succeeded or threw.
                loading.postValue(false)
            }
        }
    }

    // Runs the task and its callback on the main thread without touching the loading state
    protected fun <T> silentLaunchHandled(task: suspend CoroutineScope.() -> T, onSuccess: (result: T) -> Unit, onError: ((t: Throwable) -> Unit)? = null) {
        launch(backgroundContext) {
            try {
                withContext(Dispatchers.Main) {
                    // The task itself runs on the main dispatcher here, so it must suspend rather
                    // than block.
                    val result: T = task()
                    onSuccess(result)
                }
            } catch (e: HttpException) {
                e.printStackTrace()
                failures.postValue(CheckInResponseEvent(e))
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { onError?.invoke(e) }
                e.printStackTrace()
                errors.postValue(CheckInResponseEvent(e))
            }
        }
    }


    /**
     * Both contexts hold the same job, so each cancel call stops every running task.
     */
    override fun onCleared() {
        backgroundContext.cancel()
        coroutineContext.cancel()
        super.onCleared()
    }
}
