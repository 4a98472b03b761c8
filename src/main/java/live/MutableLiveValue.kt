package live

import androidx.lifecycle.MutableLiveData

/** A value that observers follow; set from the main thread. */
class MutableLiveValue<T> : MutableLiveData<T>()
