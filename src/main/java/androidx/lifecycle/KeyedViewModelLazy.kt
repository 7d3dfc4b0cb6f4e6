package androidx.lifecycle

import kotlin.reflect.KClass

/**
 * [ViewModelLazy] under a key: the view model is kept in the store under [key], so that one store
 * holds several of one class.
 */
class KeyedViewModelLazy<VM : ViewModel>(
    private val key: String,
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {

    private var cached: VM? = null

    override val value: VM
        get() = cached ?: ViewModelProvider(storeProducer(), factoryProducer())
            .get(key, viewModelClass.java).also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
