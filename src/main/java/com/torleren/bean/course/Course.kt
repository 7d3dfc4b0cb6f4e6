package com.torleren.bean.course

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.IdAble
import com.torleren.bean.MediaPlayable
import com.torleren.bean.PaymentCellInterface
import com.torleren.bean.VipStatusObject
import kotlinx.parcelize.Parcelize

/**
 * 课程包
 * @property lesson List<[Lesson]?>? 课程
 * @property vipstatus [VipStatus]
 * @property media_type String 课程包类型, video(视频), audio(音频), (course包含Lesson, 不应该存在此值), entry(入口，比如A课程包里存放B课程包讲座等)
 * @property total_amount 为空表示免费. 原价
 * @property buycounter String 购买用户数
 * @property studynum String 学习次数 可忽略[#buycounter]
 * @property mprice String VIP售价(文档未表明是否可以为空, 数据中偶尔会见到, 此处做非空处理)
 * @property price String? 最终价格
 * @property bought Int 用户是否已购买本课程包, 0(未购买), 1(已购买)
 *      1. 用户已登录且订单支付成功时, bought(1)=true
 *      2. 免费模式下(total_amount==0), bought(1)=(用户已登录)?true:false
 *      3. vipstatus=1 && mfree==1 && price==0 && bought==1 表示vip有效期内且已免费
 * @property mfree Int
 * 当总费用为0时:
 *      1. mfree==1, 表示VIP免费且非VIP支付0元
 *      2. mfree==0, 表示非VIP仍需支付(支付价格为[total_amount()])
 * @property cover 封面, 对应字段cover_v2
 * @property article_id 本课程包对应的经典课程id
 * @property is_favorite Int 是否被收藏
 * @property content String? 支持富文本代码
 * @property id 对应数据库id
 * @property title 标题
 * @property total_course Int 课程包总课时
 * @property summary 副标题摘要
 * @property share_cover 分享图
 */
@Parcelize
data class Course(
    override var id: Int = 0,
    override var title: String? = null,
    @SerializedName("cover_v2")
    override var cover: String? = null,
    var media_type: String? = null,
    var talker: String? = null, //只有专栏课程包有这个字段，表示讲师
    var share_cover: String? = null,
    var summary: String? = null,
    var article_id: Int = 0,
    override var price: String? = null, // 最终价格(字符串格式)
    override var total_amount: String? = null, // 0表示免费, 非0表示需要付费
    var total_course: Int = 0, // 公开讲座/加入我们/青少年没有这个字段
    var mprice: String = "", // vip售价, 注意空和0表示vip与非vip一致
    override var mfree: Int = 0, //VIP是否免费
    val mhint: String? = null, //购买 VIP 课程包免费, 概念是代替`PaymentCellInterface.mprice`显示="购买VIP课程包免费"
    override var vipstatus: Int = 0,
    var buycounter: String? = null, //购买数 video:总播放次数
    var bought: Int = 0, //当前账户=1, 其余账户=0
    var is_favorite: Int = 0, //当前账户=1, 其余账户=0
    var content: String? = null,
    var lesson: List<Lesson>? = null,
    var studynum: String? = null, // 学习人数
    var new: Int = 0, //1=新课程，0=老课程
    var is_enlarge: Int = 0,
    var mid: Int = 0, //忽略这个字段（废弃）
    override val limit_free: Int = 0, // 是否限免, 0(否), 1(是)
) : Parcelable, MediaPlayable, IdAble, VipStatusObject, PaymentCellInterface {
    //将所有课时的封面设为课程包封面"cover"
    fun checkLessonCover() {
        // Lesson covers become null when cover is null; does nothing when lesson is null.
        this.lesson?.forEach { it.cover = this.cover }
    }

    /**
     * - 底部栏隐藏
     * 1. isFree(total_amount=0) || vipFreeAndVIPAccessible(vipfree=1 && vip有效) || bought=1
     * 2. 底部栏显示购买
     * 3. 底部栏显示打开(vipfree=1 && !isVipValid())
     */
    val isBottomBarHide: Boolean
        get() = isFree || (isVipFree && isVipValid()) || bought == 1

    /**
     * This can be true together with isBottomBarTextOpen, when the course is VIP-free, unpaid and
     * VIP is not valid.
     */
    val isBottomBarTextBuy: Boolean
        get() = !isFree && bought != 1

    val isBottomBarTextOpen: Boolean
        get() = isVipFree && !isVipValid()

    /**
     * 当前用户是否可以访问
     */
    val isBought: Boolean
        get() = this.bought == 1 || (isVipValid() && isVipFree)

    /**
     * Only null, blank or exactly "0" counts as free; a string such as "0.00" is treated as paid
     * because this is a text comparison, not a numeric one.
     */
    val isFree: Boolean
        get() = total_amount.isNullOrBlank() || total_amount == "0"

    val isFavorite: Boolean
        get() = is_favorite == 1

    /**
     * 新课程(new=1)
     */
    val isNewly: Boolean
        get() = new == 1

    /**
     * 是否存在试听课
     * @return `true`:至少有一个课时可以试听
     */
    val isHasDemo: Boolean
        get() = lesson?.any { it.hasDemo() } == true

    /**
     * Null, blank or "0" means there is no separate final price.
     */
    val isDiscounting: Boolean
        get() = price?.isNotBlank() == true && price != "0"

    /**
     * Only an empty string or "0" means the VIP price equals the normal one; unlike isFree, a
     * blank string counts as a VIP discount here.
     */
    val isVipDiscount: Boolean
        get() = mprice.isNotEmpty() && mprice != "0"

    val isVipFree: Boolean
        get() = mfree == 1

    /**
     * 是否显示"非VIP效果"
     * 1. 已购买/可访问时, 隐藏"非VIP效果"
     * 2. VIP免费/VIP费用!=0
     */
    val showVipDiscountHint: Boolean
        get() {
            // Checked first so a user who bought the course sees no VIP hint even when VIP has
            // lapsed, which the next line alone would allow.
            if (isBought) {
                return false
            }
            return (isVipFree || isVipDiscount) && !isVipValid()
        }

    companion object {
        /**
         * Values compared against media_type.
         */
        const val VIDEO = "video"
        const val AUDIO = "audio"
    }
}
