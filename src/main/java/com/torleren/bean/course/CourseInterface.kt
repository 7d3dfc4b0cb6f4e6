/*
 * Declares read-only display data for a course on top of PaymentCellInterface, plus string
 * constants for media types.
 */
package com.torleren.bean.course

import com.torleren.bean.PaymentCellInterface

/**
 * 课程目前是一个不孤单的课程接口
 */
interface CourseInterface : PaymentCellInterface {

    companion object{
        const val AUDIO = "audio"
        const val VIDEO = "video"
    }

    /**
     * 封面
     */
    val cover: String?

    /**
     * 头衔
     */
    val title: String?

    /**
     * 主讲人
     */
    val talkerName: String?

    /**
     * 参与学习人数
     */
    val studyNum: String?

    /**
     * 课程个数
     */
    val totalCourse: Int

    /**
     * 媒体类型
     */
    val mediaType: String?

}
