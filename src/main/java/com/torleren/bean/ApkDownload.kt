/*
 * Pairs the ApkDownloadData payload with the integer ret.
 */
package com.torleren.bean

data class ApkDownload(val data: ApkDownloadData, val ret: Int)
