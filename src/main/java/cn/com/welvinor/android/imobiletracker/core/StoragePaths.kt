package cn.com.welvinor.android.imobiletracker.core

import android.annotation.SuppressLint
import android.os.Build
import android.os.Environment

object StoragePaths {
    @SuppressLint("SdCardPath")
    private val baseDir: String = (if (Environment.getExternalStorageState() == "mounted") {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Environment.getExternalStorageDirectory()?.absolutePath ?: "/sdcard"
        } else {
            ""
        }
    } else {
        Environment.getDataDirectory().absolutePath
    }) ?: "/sdcard"

    private val configDir = baseDir + "/Android/data/.imt/config"
    private val configFilePath = configDir + "/ecc28c76952f27b0732ed090a61b29f5"
    private var filesDirPath: String = ""

    fun getConfigFilePath(): String {
        return configFilePath
    }

    fun getImtDir(): String {
        // The path is cached only once a context yields a non-empty one. Until then this returns
        // "/imt".
        if (filesDirPath.isEmpty()) {
            filesDirPath = SessionTracker.context?.filesDir?.absolutePath ?: ""
        }
        return filesDirPath + "/imt"
    }
}
