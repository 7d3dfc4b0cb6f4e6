/*
 * Reads and writes a download's metadata as pretty-printed JSON in info.json inside its
 * fileSaveDir, using one shared Gson built with the GsonConfig adapter factory. save creates the
 * directory and file as needed and rewrites the whole content. read returns null for a missing,
 * empty or unparsable file, and resets fileSaveDir to the directory it was read from. delete
 * overwrites the file before removing the directory. I/O and parse failures are logged, not
 * thrown.
 */
package com.torleren.util.videoDownloadHelp

import androidx.annotation.Nullable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.torleren.bean.VideoDownloadInfo
import com.torleren.util.FileUtils
import com.torleren.util.GsonConfig
import com.torleren.util.LogDispatcher
import com.torleren.bean.video.VideoResolutionHelper
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

/**
 * 下载视频信息（info.json）的读写辅助类。
 */
class VideoInfoSaveHelp {

    companion object {
        private const val TAG = "KW_VideoInfoSaveHelpKt"
        private const val INFO_FILE_NAME = "info.json"

        private val gson: Gson = GsonBuilder().setPrettyPrinting().registerTypeAdapterFactory(GsonConfig.get()).create()

        /**
         * 为缺少清晰度定义的下载信息补全清晰度定义并保存
         */
        @JvmStatic
        fun updateResolutionDefine(info: VideoDownloadInfo?) {
            // A null info, one without a resolution, or one that already has a definition is left
            // untouched and is not written.
            if (info != null && VideoResolutionHelper.hasResolution(info) && info.videoResolutionDefine == null) {
                info.videoResolutionDefine = VideoResolutionHelper.getResolutionDefine(info)
                save(info)
            }
        }

        /**
         * 覆盖信息文件后删除下载目录
         */
        @JvmStatic
        fun delete(info: VideoDownloadInfo): Boolean {
            val dir = File(info.fileSaveDir)
            val infoFile = File(info.fileSaveDir, INFO_FILE_NAME)
            if (infoFile.exists()) {
                try {
                    // Truncating the file and writing one zero byte removes the stored JSON first,
                    // so the old info is gone even if FileUtils.delete later fails.
                    FileOutputStream(infoFile, false).use { stream ->
                        stream.write(0)
                        stream.flush()
                    }
                } catch (e: IOException) {
                    LogDispatcher.warn(TAG, "delete: ", e)
                }
            }
            return FileUtils.delete(dir)
        }

        /**
         * 从目录中读取下载信息
         */
        @JvmStatic
        @Nullable
        fun read(dir: File): VideoDownloadInfo? {
            val file = File(dir, INFO_FILE_NAME)
            // An empty file is skipped without parsing. If Gson returns null, the inline return
            // exits read with null, and use still closes the reader.
            if (file.exists() && file.length() != 0L) {
                try {
                    return FileReader(file).use { reader ->
                        val info = gson.fromJson(reader, VideoDownloadInfo::class.java) ?: return null
                        // The stored path is replaced by the directory actually read, so a moved
                        // folder still points at its own files.
                        info.fileSaveDir = dir.path
                        info
                    }
                } catch (e: IOException) {
                    LogDispatcher.warn(TAG, file.path, e)
                } catch (e: JsonParseException) {
                    LogDispatcher.warn(TAG, file.path, e)
                }
            }
            return null
        }

        /**
         * 将下载信息写入保存目录
         */
        @JvmStatic
        fun save(info: VideoDownloadInfo): Boolean {
            val dir = File(info.fileSaveDir)
            val infoFile = File(dir, INFO_FILE_NAME)
            return try {
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                if (!infoFile.exists()) {
                    infoFile.createNewFile()
                }
                // FileWriter truncates, so older, longer content is fully replaced. A failed
                // mkdirs shows up here as an IOException and makes save return false.
                FileWriter(infoFile).use { writer ->
                    writer.write(gson.toJson(info))
                    writer.flush()
                }
                true
            } catch (e: IOException) {
                LogDispatcher.warn(TAG, infoFile.path, e)
                false
            }
        }
    }
}
