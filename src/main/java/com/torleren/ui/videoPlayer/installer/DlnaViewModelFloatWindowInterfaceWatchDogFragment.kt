/*
 * Watches the activity-scoped DLNA ViewModel's service info and relays each change to the parent
 * PlayerModeHandler. onCreate reads how the activity was entered and registers a
 * LelinkServiceObserver, which posts WatchDogStateNotifier runs through this fragment.
 */
package com.torleren.ui.videoPlayer.installer

import android.os.Bundle
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModelLazy
import com.torleren.base.fragment.BaseFragment
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel

/**
 * 观察父Activity作用域下[DlnaViewModel]的投屏设备变化，并转发给父级的[PlayerModeHandler]
 */
class DlnaViewModelFloatWindowInterfaceWatchDogFragment : BaseFragment() {

    /**
     * Resolved on first access from the activity's store under a fixed key, so fragments using
     * that key share one instance.
     */
    private val viewModel: DlnaViewModel by run {
        val key = "DlnaViewModel"
        val factoryProducer = ViewModelFactoryProducer(DlnaViewModelProducer)
        if (key.isBlank())
            ViewModelLazy(DlnaViewModel::class, ActivityViewModelStoreProducer(this), factoryProducer)
        else
            KeyedViewModelLazy(key, DlnaViewModel::class, KeyedActivityViewModelStoreProducer(this), factoryProducer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra defaults to TYPE_NONE, so only an explicit TYPE_RESUME counts as entry
        // from the float window.
        val fromFloatWindow: Boolean = requireActivity().intent.getIntExtra("enterWithType", PlayerModeHandler.TYPE_NONE) == PlayerModeHandler.TYPE_RESUME
        viewModel.serviceInfo.observe(this, LelinkServiceObserver(fromFloatWindow, this))
    }
}
