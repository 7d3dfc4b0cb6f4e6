/*
 * Shows a course's lessons in a list whose data always comes from CourseViewModel. The lessons
 * proxy reads the current course on every call, and the liveData observer repaints the adapter and
 * ends refreshing. lessonPosition marks the playing lesson and moves both on lesson taps and on
 * audio-player events. The header with the article button slides away as the list scrolls. Refresh
 * builds the adapter only once lessons exist; otherwise it asks the view model to load.
 */
package com.torleren.ui.course.video

import android.annotation.SuppressLint
import app.lifecycle.bindUntilEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.toObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.bean.course.Lesson
import com.torleren.bean.event.CourseAudioPlayEvent
import com.torleren.component_course.R
import com.torleren.component_course.databinding.FragmentCourseLessonListBinding
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.ui.course.LessonArticleDialogFragment
import com.torleren.ui.course.LessonBinder
import com.torleren.ui.course.video.livedata.CourseViewModel
import com.torleren.ui.main.ListPaddingUtil
import com.torleren.util.DimenUtil
import com.torleren.util.ItemDividerVisibilityProvider
import com.torleren.util.RxBus
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.fragmentViewModelByKey
import com.torleren.util.kotlin.invokeWith
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

open class CourseLessonListFragment : ContentListNewApiFragment() {

    private lateinit var binding: FragmentCourseLessonListBinding

    /**
     * UnpaidCourseMediaViewFragment uses the same key string.
     */
    private val viewModel by fragmentViewModelByKey("com.torleren.ui.videoPlayer.DetailViewModel", CourseViewModel::class.java)

    /**
     * 课程列表.
     *
     * 每次访问都代理到当前课程详情中的课时列表.
     */
    @Suppress("UNCHECKED_CAST")
    private val lessons: List<Lesson> =
        Proxy.newProxyInstance(
            List::class.java.classLoader,
            arrayOf<Class<*>>(List::class.java),
            InvocationHandler { _, method, args ->
                method.invokeWith(viewModel.liveData.value?.course?.lesson ?: emptyList<Lesson>(), args)
            }
        ) as List<Lesson>

    /**
     * 当前播放课时下标.
     */
    private val lessonIndexObservable by lazy {
        // Lazy, so it is first created when createAdapter runs; LessonBinder uses it to mark the
        // current lesson.
        viewModel.lessonPosition.toObserver(this, -1)
    }

    private fun createAdapter(lessons: List<Lesson>): RecyclerView.Adapter<*> =
        MultiTypeAdapter(lessons).apply {
            // The !! holds when called from refresh, which builds the adapter only when lessons is
            // non-empty, and that requires liveData's value and course to be present.
            register(Lesson::class.java, object : LessonBinder(viewModel.liveData.value !!.course, lessonPosition = lessonIndexObservable) {
                override fun accept(lesson: Lesson) {
                    if(lesson.canPlay()) {
                        playLesson(lesson)
                    } else {
                        // 提示购买.
                        ToastUtil.show(this@CourseLessonListFragment, R.string.course_needBuy)
                    }
                }
            })
        }

    /**
     * 播放课程节.
     */
    private fun playLesson(lesson: Lesson) {
        // indexOf returns -1 for a lesson missing from the current list; the range check rejects
        // that, so an item from an older list does not move the position.
        val lessonPosition = lessons.indexOf(lesson)
        if (lessonPosition in 0 until lessons.size) {
            // 播放视频
            viewModel.setLessonPosition(lessons.indexOf(lesson))
        }
    }

    override fun initConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig = config.setSwipeEnabled(true).withEmptyContentClickBack(false)

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        RxBus.getInstance().observeSticky(CourseAudioPlayEvent::class.java).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .filter { courseAudioPlayEvent ->
                // 播放进度不相同时, 重置列表播放位置. 保证进度一致
                val value = viewModel.liveData.value
                // Only events for this course that carry a real position (not -1) different from
                // the current one are applied. This lets the list follow the audio player without
                // reapplying its own position.
                value != null && courseAudioPlayEvent.courseId == value.id &&
                        courseAudioPlayEvent.lessonPosition != value.lessonPosition && courseAudioPlayEvent.lessonPosition != -1
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread via observeOn; errors go to the tagged error consumer.
                viewModel.setLessonPosition(it.lessonPosition)
            }, RxJavaUtil.tagErrorConsumer(null))
    }

    override fun refresh() {
        // 目前直接返回
        if (lessons.isNotEmpty()) {
            // 初始化适配器
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = createAdapter(lessons)
            // 强制刷新完成.
            onRefreshComplete()
        } else {
            super.refresh()
        }
    }

    /**
     * 重载为禁用分页逻辑.
     */
    override fun requestData(isRefresh: Boolean) {
        // 更新课程详情.
        viewModel.loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_course_lesson_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentCourseLessonListBinding.bind(view)
        // 列表分割线.
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(view.context)
                .visibilityProvider(ItemDividerVisibilityProvider { recyclerView.adapter })
                .margin(DimenUtil.dp2px(59F), 0)
                .colorResId(R.color.list_divider)
                .size(DimenUtil.dp2px(1F))
                .build()
        )

        binding.includeHeader.articleImage.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            // With no playing position yet, there is no lesson whose article could be shown.
            val current = viewModel.lessonPosition.value ?: return@setOnClickListener
            // 弹出文稿窗口.
            LessonArticleDialogFragment.show(requireActivity(), childFragmentManager, lessons[current])
        }

        val header = binding.includeHeader.root
        // 已完成布局时直接按高度设置边距.
        if (ViewCompat.isLaidOut(header) && !header.isLayoutRequested) {
            header.measuredHeight.let {
                ListPaddingUtil.setPaddingOffsets(recyclerView, it, 0)
            }
        } else {
            // 获取大小为0. 等待大小变化后添加边距.
            header.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself on its first call, so the padding is applied
                    // once, from the height of that layout.
                    v.removeOnLayoutChangeListener(this)
                    v.measuredHeight.let {
                        ListPaddingUtil.setPaddingOffsets(recyclerView, it, 0)
                    }
                }
            })
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private val header = binding.includeHeader.root

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Moves the header with the list, clamped to -height..0. For example, with height
                // 200 and the header at -50, dy 30 gives -80, dy 300 clamps to -200, and dy -100
                // clamps to 0.
                header.translationY = header.translationY.let {
                    MathUtils.clamp(-dy + it, -header.measuredHeight.toFloat(), 0f)
                }.let {
                    if (header.translationY != it) {
                        it
                    } else header.translationY
                }
            }
        })

        /**
         * 更新文稿按钮的状态.
         */
        fun updateArticleButton() {

            val detail = viewModel.liveData.value
            val value = viewModel.lessonPosition.value
            val hasArticle = if (null != value) {
                // A lesson without an article (article_id 0 or below) disables the button, and so
                // does a null position.
                lessons[value].article_id > 0
            } else false

            binding.includeHeader.articleImage.apply {

                isEnabled = hasArticle
                alpha = if (hasArticle) {
                    1f
                } else {
                    0.22f
                }
            }
        }

        // 更新文稿按钮的状态.
        updateArticleButton()
        viewModel.liveData.observe(viewLifecycleOwner) {
            // 更新列表, 结束刷新状态.
            recyclerView.adapter?.notifyDataSetChanged()
            onRefreshComplete()
            updateArticleButton()
        }
        viewModel.lessonPosition.observe(viewLifecycleOwner) {
            updateArticleButton()
        }
    }
}
