/*
 * Parcelable launch-screen record holding display time, image or video address, link, playback and
 * age-filter codes, and a type marking it as a launch page or an ad. It supplies id and ad_id to
 * IdGetter and AdIdAble.
 */
package com.torleren.bean.launcher

import android.os.Parcelable
import com.torleren.bean.AdIdAble
import com.torleren.bean.IdGetter
import kotlinx.parcelize.Parcelize

/**
 * 启动类
 */
@Parcelize
data class Launcher(
    override var id: Int = 0,
    /*展示时间*/
    var time: Int = 0,
    /*链接地址（广告展示图片的时候有用）*/
    var page: String? = null,
    /*广告图片地址*/
    var launch_img: String? = null,
    /*广告视频地址*/
    var smallvideo: String? = null,
    /*0:不上传，1:上传*/
    var uploadtype: Int = 0,
    /*数据源年龄筛选。（-1不筛选，0-18，12-18，14-18，16-18）*/
    var seerule: Int = -1,
    /*播放开头logo动画时长*/
    var is_logo: Int = 0,
    /*当前服务器时间*/
    var etime: Long = 0L,
    /*循环次数，1:播放一次，3:循环播放3次 4:循环播放xx次 */
    var is_voice: Int = 0,
    /*内容类型 1:启动页 2:广告页*/
    var contenttype: Int = 0,
    /*广告ID，接口调用参数（非启动页广告时为关联的广告对应的adid，有值）*/
    override val ad_id: String? = null,
    /*是否在广告点击后跳转到下载页面*/
    val download: Int = 0
) : Parcelable, IdGetter, AdIdAble {
    /**
     * CONTENT_TYPE codes are the two contenttype values; TYPE_VIDEO and TYPE_IMAGE are held by no
     * property of this class.
     */
    companion object {
        /*启动页*/
        const val CONTENT_TYPE_LAUNCH = 1
        /*广告页*/
        const val CONTENT_TYPE_AD = 2

        /**
         * 视频类型
         */
        const val TYPE_VIDEO = 1

        /**
         * 图片类型
         */
        const val TYPE_IMAGE = 2
    }
}
