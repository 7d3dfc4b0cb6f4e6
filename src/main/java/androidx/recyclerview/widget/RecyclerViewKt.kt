package androidx.recyclerview.widget

/**
 * 获取 ViewHolder 实例
 * @return ViewHolder 实例
 */
val RecyclerView.LayoutParams.holder : RecyclerView.ViewHolder
    get() = mViewHolder

/**
 * 获取或设置是否支持 Item 的动画效果
 */
var RecyclerView.supportsChangeAnimations: Boolean
    get() = (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations ?: false
    set(value) {
        (itemAnimator as? SimpleItemAnimator)?.apply {
            // Skipped silently when itemAnimator is null or not a SimpleItemAnimator, and the
            // getter then reports false.
            supportsChangeAnimations = value
        }
    }
