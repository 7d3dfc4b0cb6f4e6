/*
 * Builds a centered, dialog-style welcome screen entirely in code, with two content variants
 * chosen by the integer "id" intent extra. onCreate stacks a title, a greeting with the current
 * username, a subtitle, a banner image, a section label, a two-column grid of dot-and-text benefit
 * rows and a confirm button into one vertical LinearLayoutCompat. It then replaces the window
 * background with a rounded, gold-bordered layer that has a picture along its top. An id of 1
 * picks the new-member texts, any other nonzero id picks the upgrade texts, and 0 closes the
 * activity at once. The confirm button closes the screen through dismissOnClick.
 */
package com.torleren.ui.vip

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.gridlayout.widget.GridLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.makeramen.roundedimageview.RoundedDrawable
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.R
import com.torleren.util.DensityUtils

/**只是一个辅助类，用于展示欢迎类页面*/
class VipGuideActivity : StatisticsActivity() {

    companion object {
        /**
         * 按下，关闭并且返回
         */
        private fun VipGuideActivity.dismissOnClick(view: View) {
            // The click is reported to the analytics agent before the activity finishes, so
            // tracking still sees a click that closes the screen.
            VdsAgent.lambdaOnClick(view)
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra also reads as 0 and counts as invalid; only 1 selects the first variant,
        // and every other value, negative ones included, selects the second.
        val id = intent.getIntExtra("id", 0)
        if (id == 0) {
            finish()
            // The early return keeps the layout from being built for an activity that is already
            // finishing.
            return
        }

        val root = LinearLayoutCompat(this).apply {
            orientation = LinearLayoutCompat.VERTICAL
            setPaddingRelative(
                0,
                DensityUtils.dp2px(context, 40f),
                0,
                DensityUtils.dp2px(context, 30f)
            )
        }

        // One horizontal margin in px is shared by every text row, the banner and the button so
        // their edges line up; the benefit dots derive their offset from it.
        val hm = DensityUtils.dp2px(root.context, 25f)
        root.addView(
            AppCompatTextView(this).apply {
                setTextColor(0xFFE6CF8E.toInt())
                textSize = 16f
                setTypeface(null, Typeface.BOLD)
                text = if (id == 1) "- 成为掌旗官 -" else "- 会员等级升级至银翼骑士 -"
            },
            LinearLayoutCompat.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                marginStart = hm
                marginEnd = hm
            }
        )

        root.addView(
            AppCompatTextView(this).apply {
                setTextColor(0xFFCCCCCC.toInt())
                textSize = 13f
                text = if (id == 1) "HI，新朋友 ${ServiceLocator.getUserHolder().get()?.username}" else "HI，老朋友 ${ServiceLocator.getUserHolder().get()?.username}"
            },
            LinearLayoutCompat.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = DensityUtils.dp2px(root.context, 34f)
                marginStart = hm
                marginEnd = hm
            }
        )

        root.addView(
            AppCompatTextView(this).apply {
                setTextColor(0xFFD9C68E.toInt())
                textSize = 11f
                text = if (id == 1) "以下是我们为你表示感谢备下的见面礼" else "以下是我们为你表示感谢备下的会员升级礼物"
            },
            LinearLayoutCompat.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = DensityUtils.dp2px(root.context, 8f)
                marginStart = hm
                marginEnd = hm
            }
        )

        root.addView(
            AppCompatImageView(this).apply {
                // Matching the parent width between the shared margins lets the banner stretch
                // edge to edge, while its height follows the image.
                setImageResource(if (id == 1) R.mipmap.vip_guide_free else R.mipmap.vip_guide_paid)
            },
            LinearLayoutCompat.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = DensityUtils.dp2px(root.context, 35f)
                marginStart = hm
                marginEnd = hm
            }
        )

        root.addView(
            AppCompatTextView(this).apply {
                setTextColor(0xFFCCCCCC.toInt())
                textSize = 13f
                text = if (id == 1) "赠你如下礼物" else "11项会员权益"
            },
            LinearLayoutCompat.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = DensityUtils.dp2px(root.context, 23f)
                marginStart = hm
                marginEnd = hm
            }
        )


        // Two columns filled horizontally put each dot in column 0 and its text in column 1, so
        // every benefit string becomes exactly one row.
        val grid = GridLayout(this).apply {
            columnCount = 2
            orientation = GridLayout.HORIZONTAL
        }
        // The chosen array sets the row count: two rows for id 1 and four for the other variant.
        val data = if (id == 1) {
            arrayOf(
                "10元优惠券一张，可用于购买课程时使用；",
                "演讲局门票券1张，可用于参加线下演讲局活动；"
            )
        } else {
            arrayOf(
                "演讲局门票券6张，超级演讲局门票券3张；",
                "可赠送6张演讲局门票券给好友；",
                "10元无门槛优惠券一张；",
                "1个月会员时长，已自动为您延长会员有效期；"
            )
        }
        for (benefit in data) {
            val dot = AppCompatImageView(this)
            dot.setImageDrawable(GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // setSize gives the oval an intrinsic size, so the wrapping ImageView measures to
                // a 3dp circle instead of zero.
                val cropSize = DensityUtils.dp2px(dot.context, 3f)
                setSize(cropSize, cropSize)
                setBounds(0, 0, cropSize, cropSize)
                setColor(ColorStateList.valueOf(0xFFD9C68E.toInt()))
            })
            val dotParams = GridLayout.LayoutParams()
            // The start margin is hm minus the 6dp text gap minus the 3dp dot width, so the text
            // starts exactly at hm like the other rows; at density 2, hm is 50px, the dot margin
            // is 50 - 12 - 6 = 32, the dot ends at 38, and the 12px text margin brings the text to
            // 50.
            dotParams.marginStart =
                hm - DensityUtils.dp2px(grid.context, 6f) - DensityUtils.dp2px(grid.context, 3f)
            // Centering vertically keeps the dot level with the middle of its row, even when the
            // text beside it wraps onto several lines.
            dotParams.setGravity(Gravity.CENTER_VERTICAL)
            grid.addView(dot, dotParams)

            grid.addView(
                AppCompatTextView(this).apply {
                    setTextColor(0xFFD9C68E.toInt())
                    textSize = 11f
                    text = benefit
                },
                GridLayout.LayoutParams().apply {
                    marginStart = DensityUtils.dp2px(grid.context, 6f)
                    // The end margin keeps long benefit text clear of the window's right edge by
                    // the same amount as the other rows.
                    marginEnd = hm
                }
            )
        }
        // The grid itself has no horizontal margins because its cells already carry their own.
        root.addView(
            grid,
            LinearLayoutCompat.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = DensityUtils.dp2px(root.context, 11f)
            }
        )

        root.addView(
            AppCompatTextView(this).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // A 19dp radius is half the button's 38dp height, which gives fully rounded
                    // pill ends.
                    cornerRadius =
                        DensityUtils.dpToPxFloat(context, 19f)
                    setColor(ColorStateList.valueOf(0xFFE2C67C.toInt()))
                }
                gravity = Gravity.CENTER
                setTextColor(0xFF000000.toInt())
                textSize = 16f
                text = "我知道了"
                // The click goes through dismissOnClick rather than calling finish() directly, so
                // the analytics report happens first.
                setOnClickListener { dismissOnClick(it) }
            },
            LinearLayoutCompat.LayoutParams(
                MATCH_PARENT,
                DensityUtils.dp2px(root.context, 38f)
            ).apply {
                marginStart = hm
                marginEnd = hm
                topMargin = DensityUtils.dp2px(root.context, 11f)
            }
        )

        // Wrapping content with center gravity sizes the layout to its children and centers it in
        // the window's content frame.
        setContentView(
            root,
            FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)
        )

        window.apply {
            // The background rectangle and the top picture share one radius so their rounded top
            // corners coincide.
            val cornerRadius = DensityUtils.dpToPxFloat(this@VipGuideActivity, 10f)
            // Layers draw in array order: first the dark rounded rectangle with its 1dp gold
            // stroke, then the picture on top of it.
            setBackgroundDrawable(
                LayerDrawable(
                    arrayOf<Drawable>(
                        GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            this.cornerRadius = cornerRadius
                            setColor(ColorStateList.valueOf(0xFF171717.toInt()))
                            setStroke(DensityUtils.dp2px(this@VipGuideActivity, 1f), 0xFFDDC686.toInt())
                        },
                        (RoundedDrawable.fromDrawable(getDrawable(R.mipmap.bg_vip_guide)) as RoundedDrawable).apply {
                            // FIT_START anchors the picture to the top edge, and the corner radii
                            // round only its two top corners, leaving the bottom square where it
                            // meets the dark fill.
                            setScaleType(ImageView.ScaleType.FIT_START)
                            setCornerRadius(cornerRadius, cornerRadius, 0f, 0f)
                            // The transparent 1.5dp border shrinks the area the picture is drawn
                            // in, so it stays inside the gold stroke of the layer beneath.
                            setBorderWidth(DensityUtils.dp2px(this@VipGuideActivity, 1.5f).toFloat())
                            setBorderColor(Color.TRANSPARENT)
                        }
                    )
                )
            )
        }
    }
}
