/*
 * Persists event records and one cached value as small files under app storage, rebuilding typed
 * records from them on demand. Each record is serialized, written to a dot-prefixed temp file and
 * renamed into a directory named after its type, under a 13-digit numeric file name. Loading lists
 * the names at or before a cutoff, runs the content through Signer, splits it on tabs and rebuilds
 * the record; a file that fails any step is deleted. The cached value is written and read only
 * below Android 10, with storage permission, and while one manufacturer, SDK level and config flag
 * combination is not in effect. The object keeps no fields: files hold all state, and most
 * failures become false, null or empty results.
 */
package cn.com.welvinor.android.imobiletracker.core

import android.content.Context
import android.os.Build
import java.io.File
import java.util.Random

/**
 * Handles file persistence + loading.
 */
object FileStore {

    // -- Entry listing --

    fun listHEntries(): List<Pair<String, ClientEvent>> =
        listEntries(ClientEvent.typeName)

    /**
     * Each lister uses its record type's directory name and the current time as cutoff, so it
     * returns every stored record of that type named no later than now, oldest first.
     */
    fun listGEntries(): List<Pair<String, SessionEvent>> =
        listEntries(SessionEvent.typeName)

    fun listFEntries(): List<Pair<String, ActivityEvent>> =
        listEntries(ActivityEvent.typeName)

    fun listTEntries(): List<Pair<String, VideoEvent>> =
        listEntries(VideoEvent.type)

    // -- Secondary cache --

    private fun isHuaweiLegacyBlocked(): Boolean =
        Build.MANUFACTURER == "HUAWEI" &&
            Build.VERSION.SDK_INT == Build.VERSION_CODES.O &&
            ConfigManager.get("cahwwslcid", true)

    /**
     * Writes the value to the default config file.
     */
    fun saveToDefaultDir(context: Context, value: String): Boolean? =
        writeCacheFile(context, StoragePaths.getConfigFilePath(), value)

    /**
     * Reads and decodes the cached value at [path].
     * Returns "" when nothing valid is found (always on SDK 29 and above),
     * null when access is blocked or an error occurs.
     */
    fun readCacheValue(context: Context, path: String): String? {
        // Any exception, such as an unreadable file, is caught below and becomes null, which
        // callers can tell apart from the "" returned when nothing valid is stored.
        return try {
            // From Android 10 (Q) up this block is skipped, and the method returns "" without
            // touching the file.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // A read needs the gate to be off and storage permission to be granted; if either
                // check fails the result is null rather than "".
                if (this.isHuaweiLegacyBlocked() ||
                    !PermissionChecker.checkStoragePermission(context)) {
                    return null
                }
                val file = File(path)
                if (file.exists()) {
                    // A directory found at the cache path is removed, and the read yields "".
                    if (file.isDirectory) {
                        file.delete()
                    } else {
                        // An empty first read gets one more chance after a random pause of 0 to 99
                        // ms, which gives a concurrent writer time to finish; if the second read
                        // is also empty, the file is deleted.
                        if (file.readText().isEmpty()) {
                            DeviceUtils.sleepSafely(Random().nextInt(100).toLong())
                        }
                        val content = file.readText()
                        if (content.isEmpty()) {
                            file.delete()
                        } else {
                            // writeCacheFile appends '#' to what it stores, so that marker is
                            // dropped before the content goes to Signer; content without it is
                            // passed whole.
                            val data = when {
                                content.endsWith("#") -> Signer.encryptSecondary(content.dropLast(1))
                                else -> Signer.encryptSecondary(content)
                            }
                            // Only a 32- or 33-character result counts as valid; any other length
                            // deletes the file and falls through to "".
                            if (listOf(32, 33).contains(data.length)) {
                                return data
                            }
                            file.delete()
                        }
                    }
                }
            }
            ""
        } catch (_: Throwable) {
            null
        }
    }

    // -- Write methods --

    /**
     * Rewrites the file at [path] with the item's serialized content,
     * keeping its previous last-modified time.
     */
    fun restoreFile(path: String, item: Record): Pair<Boolean, File?> {
        var success = false
        var resultFile: File? = null
        try {
            // An empty path or an empty serialization leaves the result at (false, null) and does
            // not touch the disk.
            if (path.isNotEmpty()) {
                val file = File(path)
                val content = item.serialize()
                if (content.isNotEmpty()) {
                    // The old file is removed before the rewrite, so its time must be read first.
                    // When no file exists, the name itself is parsed as the time: "1600000000000"
                    // gives that many milliseconds. A non-numeric name throws, is swallowed, and
                    // returns (false, null).
                    val prevModified = if (file.exists()) {
                        val m = file.lastModified(); file.deleteRecursively(); m
                    } else {
                        file.name.toLong()
                    }
                    val parent = file.parent ?: ""
                    val result = writeInDirectory(parent, file.name, content)
                    success = result.first
                    resultFile = result.second
                    // The temp-file-and-rename write gives the file a fresh modification time, so
                    // the saved time is applied again afterwards.
                    if (success && resultFile != null) {
                        resultFile.setLastModified(prevModified)
                    }
                }
            }
        } catch (_: Throwable) {}
        return Pair(success, resultFile)
    }

    /**
     * Saves a new event file with current time as filename.
     */
    fun saveWithCurrentTime(item: Record): Pair<Boolean, File?> =
        this.saveInDirectory(item, System.currentTimeMillis().toString())

    /**
     * Saves a new event file with a custom name.
     */
    fun saveInDirectory(item: Record, timestamp: String): Pair<Boolean, File?> =
        this.saveFileSafely(
            StoragePaths.getImtDir() + File.separator + item.typeName,
            timestamp,
            item.serialize(),
        )

    // -- Read methods --

    /**
     * Lists all valid entries (current time cutoff).
     */
    fun <T> listEntries(dirName: String): List<Pair<String, T>> =
        this.loadEntries(dirName, System.currentTimeMillis())

    // -- Delete --

    fun deleteFiles(paths: List<String>) {
        try {
            // A single exception ends the loop, so paths after a failing one stay on disk;
            // deleteRecursively also removes directories.
            paths.forEach { p ->
                val file = File(p)
                if (file.exists()) file.deleteRecursively()
            }
        } catch (_: Throwable) {}
    }

    // -- Private helpers --

    /**
     * Writes the encoded value to a hidden temp file, then renames it to [path].
     */
    private fun writeCacheFile(
        context: Context,
        path: String,
        value: String,
    ): Boolean? {
        // Returns null when anything inside throws, and false when the SDK, gate or permission
        // check rejects the write.
        return runCatching {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                !this.isHuaweiLegacyBlocked() &&
                PermissionChecker.checkStoragePermission(context)) {

                val destFile  = File(path)
                // The temp file has the destination's name with a leading dot and sits in the same
                // directory, so the rename never crosses directories.
                val tmpFile   = File(destFile.parent, "." + destFile.name)
                // A leftover temp file may belong to another writer, so the method waits 40 ms
                // before deleting it.
                if (tmpFile.exists()) {
                    DeviceUtils.sleepSafely(40)
                    tmpFile.delete()
                }
                this.prepareFile(tmpFile)
                var success = false
                // Preparing the destination removes a directory that occupies its name, so the
                // rename has a file slot to take.
                this.prepareFile(destFile)
                if (tmpFile.parentFile?.exists() == true) {
                    val data = Signer.encryptPrimary(value)
                    // A blank result from Signer is stored as an empty file, which readCacheValue
                    // later deletes.
                    val content = if (data.isNotBlank()) "$data#" else ""
                    tmpFile.writeText(content)
                    tmpFile.renameTo(destFile)
                    success = true
                }
                success
            } else {
                false
            }
        }.getOrNull()
    }

    /**
     * Ensures the file's parent directory exists; deletes the file if it is a directory.
     */
    private fun prepareFile(file: File) {
        // An existing regular file is left untouched; parent directories are created only when the
        // file is missing.
        if (file.exists()) {
            if (file.isDirectory) file.delete()
        } else {
            file.parentFile?.mkdirs()
        }
    }

    /**
     * Lists valid entries in a directory, returning (path, decrypted) pairs.
     * Files whose decrypted content is blank are deleted.
     */
    private fun listValidFiles(dirPath: String, cutoffTimestamp: Long): List<Pair<String, String>> {
        val result = mutableListOf<Pair<String, String>>()
        // Any exception ends the scan early, but the pairs collected so far are still returned.
        return try {
            val dir = File(dirPath)
            // A regular file sitting at the directory path is replaced by a directory; only the
            // resulting existence flag is used here.
            val (_, exists) = this.ensureDirectory(dir)
            if (exists) {
                // Files arrive sorted by name, which for equal-length numeric names means oldest
                // first; a null listing adds nothing.
                this.listEligibleFiles(dir, cutoffTimestamp)?.forEach { f ->
                    val content = Signer.decryptSecondary(f.readText())
                    // A blank result from Signer marks the file as unusable, so it is deleted
                    // instead of returned.
                    if (content.isBlank()) {
                        f.delete()
                    } else {
                        result.add(Pair(f.absolutePath, content))
                    }
                }
            }
            result
        } catch (_: Throwable) {
            result
        }
    }

    /**
     * Loads files for the given type: lists valid files, deserializes them and collects
     * the results. Files that cannot be deserialized are deleted.
     */
    private fun <T> loadEntries(dirName: String, cutoffTimestamp: Long): List<Pair<String, T>> {
        var imtDir = StoragePaths.getImtDir()
        // With no storage root there is nothing to scan.
        if (imtDir.isEmpty()) {
            return emptyList()
        }
        // Only these five record directory names are accepted; any other name yields an empty list
        // before the disk is touched.
        val validType = if (dirName == ClientEvent.typeName ||
            dirName == SessionEvent.typeName ||
            dirName == ActivityEvent.typeName ||
            dirName == ClientLogEntry.LogKey.type ||
            dirName == VideoEvent.type) {
            imtDir + "/" + dirName
        } else {
            ""
        }
        if (validType.isEmpty()) {
            return emptyList()
        }
        val files = this.listValidFiles(validType, cutoffTimestamp)
        val result = mutableListOf<Pair<String, T>>()

        // Each file is parsed separately, so one bad file never stops the rest.
        for (f in files) {
            val path    = f.first
            val content = f.second

            try {
                // The casts to T are unchecked, so a caller that asks for a T other than the
                // directory's record type gets its ClassCastException where it uses the elements,
                // not here.
                @Suppress("UNCHECKED_CAST")
                val parsed = runCatching {
                    when {
                        // Fields are read by position from the tab split. Too few fields, or a
                        // number that does not parse, throws inside runCatching and becomes null,
                        // while extra trailing fields are ignored; an ActivityEvent line with only
                        // seven fields fails at fields[7].
                        dirName == ClientEvent.typeName -> {
                            runCatching {
                                val fields = content.split("\t")
                                // When the empty record is not a ClientEvent, every file here parses
                                // to null and is deleted; the other branches follow the same rule
                                // with their own record.
                                if (EmptyRecords.getEmptyClientEvent() is ClientEvent) {
                                    ClientEvent(
                                        fields[0].toInt(), fields[1], fields[2], fields[3], fields[4], fields[5],
                                        fields[6], fields[7], fields[8].toLong(), fields[9], fields[10], fields[11],
                                        fields[12], fields[13], fields[14], fields[15], fields[16].toBoolean(),
                                        fields[17].toBoolean(), fields[18].toBoolean(), fields[19].toBoolean(),
                                        fields[20], fields[21], fields[22].toInt(), fields[23], fields[24].toLong(),
                                        fields[25], fields[26].toInt(),
                                    ) as T
                                } else null
                            }.getOrNull()
                        }
                        dirName == SessionEvent.typeName -> {
                            runCatching {
                                val fields = content.split("\t")
                                if (EmptyRecords.getEmptySessionEvent() is SessionEvent) {
                                    SessionEvent(
                                        fields[0].toInt(), fields[1], fields[2].toLong(), fields[3].toLong(),
                                        fields[4].toInt(), fields[5].toLong(), fields[6].toLong(), fields[7],
                                        fields[8].toInt(),
                                    ) as T
                                } else null
                            }.getOrNull()
                        }
                        dirName == ActivityEvent.typeName -> {
                            runCatching {
                                val fields = content.split("\t")
                                if (EmptyRecords.getEmptyActivityEvent() is ActivityEvent) {
                                    ActivityEvent(
                                        fields[0].toInt(), fields[1], fields[2], fields[3].toLong(),
                                        fields[4].toLong(), fields[5].toLong(), fields[6], fields[7].toInt(),
                                    ) as T
                                } else null
                            }.getOrNull()
                        }
                        dirName == ClientLogEntry.LogKey.type -> {
                            runCatching {
                                val fields = content.split("\t")
                                if (EmptyRecords.getEmptyClientLogEntry() is ClientLogEntry) {
                                    ClientLogEntry(
                                        fields[0].toInt(), fields[1], fields[2], fields[3], fields[4], fields[5],
                                        fields[6].toLong(), fields[7],
                                    ) as T
                                } else null
                            }.getOrNull()
                        }
                        dirName == VideoEvent.type -> {
                            runCatching {
                                val fields = content.split("\t")
                                if (EmptyRecords.getEmptyVideoEvent() is VideoEvent) {
                                    VideoEvent(
                                        fields[0].toInt(), fields[1], fields[2].toInt(), fields[3], fields[4],
                                        fields[5], fields[6].toLong(), fields[7].toInt(), fields[8].toLong(),
                                        fields[9].toLong(), fields[10],
                                    ) as T
                                } else null
                            }.getOrNull()
                        }
                        else -> null as T?
                    }
                }

                // A null parse and a failed parse both delete the file, so a record that cannot be
                // rebuilt is not attempted again on the next listing.
                if (parsed.getOrNull() != null) {
                    result.add(Pair(path, parsed.getOrThrow() as T))
                } else {
                    File(path).deleteRecursively()
                }
            } catch (_: Throwable) {}
        }

        return result
    }

    /**
     * Creates directory if missing; if the path is a file, deletes it and creates directory.
     */
    private fun ensureDirectory(file: File): Pair<File, Boolean> {
        // For a regular file at the path, the result of deleting it and calling mkdirs tells
        // whether the directory now exists.
        val recreateIfFile = { f: File ->
            if (f.isFile) {
                f.delete()
                f.mkdirs()
            } else {
                true
            }
        }
        // The flag is mkdirs' result for a missing path, true for an existing directory, and the
        // recreation result for a regular file.
        val exists = if (!file.exists()) file.mkdirs() else recreateIfFile(file)
        return Pair(file, exists)
    }

    /**
     * Filters files: keeps only timestamp-named files, deletes files with other names,
     * filters by cutoff, sorts by name.
     */
    private fun listEligibleFiles(dir: File, cutoffTimestamp: Long): List<File>? {
        return when {
            !dir.exists() -> emptyList()
            dir.isFile -> emptyList()
            else -> {
                // A name that is neither a 13-digit value above the threshold nor such a value
                // with a leading dot is deleted as a stray. If listFiles returns null, the whole
                // result is null.
                dir.listFiles()?.filter { file ->
                    val valid = if (this.isTimestampName(file.name) ||
                        (file.name.startsWith('.') && this.isTimestampName(file.name.drop(1)))) {
                        true
                    } else {
                        file.delete()
                        false
                    }
                    // Dot-prefixed temp files pass the name check, but isTimestampBefore rejects
                    // them, so they are neither returned nor deleted. With a cutoff of
                    // 1600000000000, 1599999999999 is kept, while 1600000000001 is skipped but
                    // left on disk.
                    valid && this.isTimestampBefore(file, cutoffTimestamp)
                }?.sortedBy { it.name }
            }
        }
    }

    /**
     * Writes value as a temp file then renames to the destination.
     */
    private fun writeTempAndRename(dir: File, fileName: String, value: String): Pair<Boolean, File?> {
        Thread.sleep(2)
        // If the directory cannot be made, nothing is written and (false, null) is returned.
        val dirInfo = this.ensureDirectory(dir)
        if (!dirInfo.second) {
            return Pair(false, null)
        }
        val tmpFile = File(dir, ".$fileName")
        // The record is written under the dot-prefixed name first, and the listing skips such
        // names, so a reader never picks up a half-written record.
        tmpFile.writeText(value)
        val destFile = File(dir, fileName)
        tmpFile.renameTo(destFile)
        return Pair(true, destFile)
    }

    /**
     * Writes an event file to the given directory.
     */
    private fun writeInDirectory(dirPath: String, fileName: String, value: String): Pair<Boolean, File?> =
        this.writeTempAndRename(File(dirPath), fileName, value)

    /**
     * Saves a file to disk, returning (success, resultFileRef).
     */
    private fun saveFileSafely(dirPath: String, fileName: String, value: String): Pair<Boolean, File?> {
        // An empty serialization is refused up front, so no empty event files are created.
        if (value.isEmpty()) {
            return Pair(false, null)
        }
        var success = false
        var file: File? = null
        // Exceptions from the write, such as an unwritable directory, are swallowed into (false,
        // null).
        try {
            val result = this.writeInDirectory(dirPath, fileName, value)
            success = result.first
            file = result.second
        } catch (_: Throwable) {
            success = false
            file = null
        }
        return Pair(success, file)
    }

    /**
     * Returns true if the file's name, read as a timestamp, is <= the cutoff.
     * A cutoff below the minimum threshold is replaced by the current time;
     * names starting with '.' never match.
     */
    private fun isTimestampBefore(file: File, cutoffTimestamp: Long): Boolean {
        var result = false
        try {
            var cutoff = cutoffTimestamp
            val minTimestamp = 1574735810000L
            // Any cutoff below the threshold, negative ones included, is replaced by the current
            // time, so a cutoff of 0 lists everything up to now.
            if (cutoff < 0L || cutoff < minTimestamp) {
                cutoff = System.currentTimeMillis()
            }
            val name = file.name
            // A non-numeric name throws on toLong and is caught, which leaves the result false.
            result = !name.startsWith('.') && name.toLong() <= cutoff
        } catch (_: Throwable) {}
        return result
    }

    /**
     * Returns true if the name is a 13-digit timestamp > the minimum threshold.
     */
    private fun isTimestampName(name: String): Boolean =
        name.length == 13 &&
            name.all { it.isDigit() } &&
            name.toLong() > 1574735810000L
}
