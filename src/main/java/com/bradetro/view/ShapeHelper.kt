/*
 * Builds a view's background from the CommonShapeView XML attributes. The constructor reads every
 * attribute once, then applyBackground configures a GradientDrawable and installs it as the view's
 * background. When activeEnable is set, that drawable is wrapped in a ripple on API 21+ or in a
 * pressed/normal StateListDrawable on older versions. The fill is a ColorStateList: from API 21
 * the drawable resolves it itself, while below that the helper picks one colour from the view's
 * drawable state. The owning view has to call updateState whenever its drawable state changes.
 */
package com.bradetro.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View

import androidx.annotation.RequiresApi

import com.torleren.lib_libraryhelper.R

/**
 * 圆角背景设置
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
class ShapeHelper constructor(
    val view: View,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) {

    /**
     * These drawables are created once per helper; pressedDrawable and stateDrawable are touched
     * only on the pre-21 pressed path.
     */
    private val normalDrawable: GradientDrawable by lazy { GradientDrawable() }
    private val pressedDrawable: GradientDrawable by lazy { GradientDrawable() }
    private val stateDrawable: StateListDrawable by lazy { StateListDrawable() }

    /**
     * 背景形状
     */
    private var shapeMode: Int
    /**
     * Press背景颜色
     */
    private var pressedColor: Int
    /**
     * 描边颜色
     */
    private var strokeColor: Int
    /**
     * 描边宽度
     */
    private var strokeWidth: Int

    /**
     * 圆角半径
     */
    private var cornerRadius: Int
    /**
     * 控制哪个角
     */
    var cornerPosition: Int
    /**
     * 填充颜色
     */
    var fillColor: ColorStateList = ColorStateList.valueOf(0x00000000)
        set(value) {
            // Skips work when the new value equals the current one, so assigning the same list
            // again does not reset the drawable state.
            if (field == value) {
                return
            }
            // From API 21 GradientDrawable takes the whole list and switches colour by state;
            // older versions get a single colour in updateState instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                normalDrawable.setColor(value)
            }
            field = value
            // Also runs during construction, because the init block assigns fillColor through this
            // setter; at that point only view and normalDrawable are used.
            updateState()
        }

    /**
     * 激活使用press等状态
     */
    private var activeEnable: Boolean
    /**
     * 开始颜色
     */
    private var startColor: Int
    /**
     * 结束颜色
     */
    private var endColor: Int
    /**
     * 渐变色方向, 0为从上到下, 1为从左到右
     */
    private var orientation: Int

    companion object {

        /**
         * Bit flags for cornerPosition, combined with or. For example, cornerTopLeft or
         * cornerBottomRight = 0x5 rounds just those two corners.
         */
        const val cornerTopLeft = 0x0001
        const val cornerTopRight = 0x0002
        const val cornerBottomRight = 0x0004
        const val cornerBottomLeft = 0x0008

    }

    init {
        // Only the XML attrs are resolved here; defStyleAttr and defStyleRes reach only
        // saveAttributeDataForStyleable, so they supply no default values.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonShapeView)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29+ this records where each attribute came from for layout inspection tools,
            // so it must run before ta.recycle.
            view.saveAttributeDataForStyleable(
                context, R.styleable.CommonShapeView, attrs, ta, defStyleAttr,
                defStyleRes
            )
        }
        shapeMode = ta.getInt(R.styleable.CommonShapeView_cs_shapeMode, GradientDrawable.RECTANGLE)
        fillColor = ta.getColorStateList(R.styleable.CommonShapeView_cs_fillColor) ?: ColorStateList.valueOf(Color.TRANSPARENT)
        pressedColor = ta.getColor(R.styleable.CommonShapeView_cs_pressedColor, 0xFF666666.toInt())
        strokeColor = ta.getColor(R.styleable.CommonShapeView_cs_strokeColor, Color.TRANSPARENT)
        strokeWidth = ta.getDimensionPixelSize(R.styleable.CommonShapeView_cs_strokeWidth, 0)
        cornerRadius = ta.getDimensionPixelSize(R.styleable.CommonShapeView_cs_cornerRadius, 0)
        // The default -0x1 has all bits set and marks the attribute as absent; applyBackground
        // then rounds all corners with one radius instead of building per-corner radii.
        cornerPosition = ta.getInt(R.styleable.CommonShapeView_cs_cornerPosition, -0x1)
        activeEnable = ta.getBoolean(R.styleable.CommonShapeView_cs_activeEnable, false)
        startColor = ta.getColor(R.styleable.CommonShapeView_cs_startColor, Color.TRANSPARENT)
        endColor = ta.getColor(R.styleable.CommonShapeView_cs_endColor, Color.TRANSPARENT)
        orientation = ta.getInt(R.styleable.CommonShapeView_cs_orientation, 0)
        ta.recycle()
        // This is the only call site, so the background reflects the values read above; afterwards
        // only fillColor reaches the drawable.
        applyBackground()
    }

    private fun hasFlag(flagSet: Int, flag: Int): Boolean {
        // Kotlin's infix or binds tighter than ==, so this reads (flag or flagSet) == flagSet,
        // which is true only when every bit of flag is already in flagSet. For example, 0x2 or 0x5
        // = 0x7, which is not 0x5, so top-right is off.
        return flag or flagSet == flagSet
    }

    private fun buildCornerRadii(): FloatArray {
        // Holds eight values, an x/y radius pair per corner in the order top-left, top-right,
        // bottom-right, bottom-left; corners without their flag stay square at 0.
        val radii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        val cr = cornerRadius.toFloat()
        if (hasFlag(cornerPosition, cornerTopLeft)) {
            radii[0] = cr
            radii[1] = cr
        }
        if (hasFlag(cornerPosition, cornerTopRight)) {
            radii[2] = cr
            radii[3] = cr
        }
        if (hasFlag(cornerPosition, cornerBottomRight)) {
            radii[4] = cr
            radii[5] = cr
        }
        if (hasFlag(cornerPosition, cornerBottomLeft)) {
            radii[6] = cr
            radii[7] = cr
        }
        return radii
    }

    /**
     * 应用背景到View
     */
    private fun applyBackground() {
        normalDrawable.apply {
            // Equal start and end colours (both transparent by default) mean no gradient. An
            // orientation value other than 0 or 1 leaves the drawable's orientation unchanged.
            if (startColor != endColor) {
                colors = intArrayOf(startColor, endColor)
                when (this@ShapeHelper.orientation) {
                    0 -> this.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    1 -> this.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setColor(fillColor.getColorForState(view.drawableState, Color.TRANSPARENT))
            }

            // Only the four GradientDrawable shape constants are copied; any other attribute value
            // leaves the shape as it was.
            when (shapeMode) {
                GradientDrawable.RECTANGLE -> shape = GradientDrawable.RECTANGLE
                GradientDrawable.OVAL -> shape = GradientDrawable.OVAL
                GradientDrawable.LINE -> shape = GradientDrawable.LINE
                GradientDrawable.RING -> shape = GradientDrawable.RING
            }
            val isDefaultVal = cornerPosition == -0x1
            if (isDefaultVal) {
                cornerRadius = this@ShapeHelper.cornerRadius.toFloat()
            } else {
                cornerRadii = buildCornerRadii()
            }

            // A transparent stroke colour, which is the default, skips the stroke entirely, so
            // strokeWidth alone draws nothing.
            if (strokeColor != Color.TRANSPARENT) {
                setStroke(strokeWidth, strokeColor)
            }
        }
        val background = if (activeEnable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val rippleStateList =
                    ColorStateList.valueOf(pressedColor)
                // Ripples pressedColor over normalDrawable; with a null mask, the ripple is masked
                // by the content layer.
                RippleDrawable(rippleStateList, normalDrawable, null)
            } else {
                // The pre-21 pressed shape copies the shape and one uniform radius and always sets
                // the stroke; cornerPosition is not applied to it.
                pressedDrawable.apply {
                    setColor(pressedColor)
                    when (shapeMode) {
                        GradientDrawable.RECTANGLE -> shape = GradientDrawable.RECTANGLE
                        GradientDrawable.OVAL -> shape = GradientDrawable.OVAL
                        GradientDrawable.LINE -> shape = GradientDrawable.LINE
                        GradientDrawable.RING -> shape = GradientDrawable.RING
                    }
                    cornerRadius = this@ShapeHelper.cornerRadius.toFloat()
                    setStroke(strokeWidth, strokeColor)
                }
                stateDrawable.apply {
                    // StateListDrawable uses the first entry whose states match, and the empty
                    // array matches every state, so the pressed entry has to be added first.
                    addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
                    addState(intArrayOf(), normalDrawable)
                }
            }
        } else normalDrawable
        view.background = background
    }

    /**
     * 刷新状态
     */
    fun updateState() {
        // setState lets the API 21+ ColorStateList pick its colour; below 21 the colour is
        // resolved by hand, as in applyBackground.
        normalDrawable.apply {
            setState(view.drawableState)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setColor(fillColor.getColorForState(view.drawableState, Color.TRANSPARENT))
            }
        }
    }
}
