/*
 * Adds a layout to the inherited service-bound audio fragment and fills its coverImage with the
 * current cover, blurred through Glide, from a DetailViewModel shared across the activity.
 */
package com.torleren.ui.videoPlayer.videoView.render

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.request.RequestOptions
import com.torleren.component_media.databinding.FragmentAccessoryAudioPlayerAidlRenderBinding
import com.torleren.ui.videoPlayer.livedata.DetailViewModel
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.defaultFactoryProducer
import jp.wasabeef.glide.transformations.BlurTransformation

open class AudioPlayerAidlUIRenderFragment<PlayConfig> : BaseAudioPlayerAidlRenderFragment<PlayConfig>() {

    lateinit var viewBinding: FragmentAccessoryAudioPlayerAidlRenderBinding

    /**
     * Scoped to the activity's store under a fixed key, so every fragment that asks with that key
     * gets the same instance; the fragment must be attached when this is first read.
     */
    val viewModel: DetailViewModel<*, *> by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer())["com.torleren.ui.videoPlayer.DetailViewModel", DetailViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentAccessoryAudioPlayerAidlRenderBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cover is read once here, so later changes to liveData don't reload it; the image is
        // scaled down by 3 and blurred with radius 30.
        requestManagerFor()
                .load(viewModel.liveData.value?.cover)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(30, 3)))
                .into(viewBinding.coverImage)
    }

}
