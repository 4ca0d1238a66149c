package com.dortarix.english15000wordwithpicture.system_configuration.utils

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipException
import org.apache.commons.compress.archivers.zip.ZipFile

/**
 * Utility object for unzipping files using Apache Commons Compress library.
 *
 * This object provides functionality to extract ZIP files to a specified directory
 * using the Apache Commons Compress library. It handles directory creation,
 * file extraction, and proper resource management with detailed logging.
 *
 * The implementation:
 * - Properly handles nested directory structures
 * - Implements buffered reading/writing
 * - Includes error handling and logging
 */
object UnzipFile {
    /**
     * Unzips a ZIP file to the specified directory using Apache Commons Compress.
     *
     * @param zip The ZIP file to be extracted
     * @param unzipDir The directory where contents will be extracted
     *
     * The extraction process includes the following steps:
     * 1. Validates that the ZIP file exists
     * 2. Creates the output directory if needed
     * 3. Opens a ZipFile using Apache Commons Compress
     * 4. Iterates through all entries in the ZIP
     * 5. For each entry:
     *    - Logs the file being processed
     *    - Creates directories as needed
     *    - Extracts file content with buffered I/O
     *    - Handles errors with detailed logging
     * 6. Closes all resources after extraction completes
     *
     * If any issue arises (e.g., invalid ZIP format, corrupt entries, I/O failures),
     * error messages will be logged. The method handles zip exceptions and I/O exceptions.
     */
    fun unzip(
        zip: File,
        unzipDir: File
    ) {
        if (!zip.exists()) {
            Log.e("UnzipFile", "Zip file does not exist: ${zip.absolutePath}")
            return
        }

        if (!unzipDir.exists()) {
            // The result of mkdirs is not checked; if the directory cannot be created, the
            // per-entry writes fail and are logged.
            unzipDir.mkdirs()
        }

        try {
            // Using Apache Commons Compress's ZipFile
            ZipFile(zip).use { zipFile ->
                val entries = zipFile.entries

                while (entries.hasMoreElements()) {
                    val ze = entries.nextElement()
                    try {
                        Log.d("UnzipFile", "Processing ZipEntry: ${ze.name}")
                        // Each entry has its own try, so one corrupt or unwritable entry is logged
                        // and the rest still extract.
                        val file = File(unzipDir, ze.name)

                        // Skip entries whose path would resolve outside the target directory
                        if (!file.canonicalPath.startsWith(unzipDir.canonicalPath + File.separator)) {
                            Log.e("UnzipFile", "Skipping entry outside target directory: ${ze.name}")
                            continue
                        }

                        if (ze.isDirectory) {
                            file.mkdirs()
                            continue
                        }

                        // Parent folders are created here because archives may list files without
                        // separate directory entries.
                        file.parentFile?.mkdirs()
                        zipFile.getInputStream(ze).use { inputStream ->
                            FileOutputStream(file).use { output ->
                                val buffer = ByteArray(8192)
                                var count: Int
                                // read returns -1 at end of stream; a 0-byte read writes nothing
                                // and the loop continues.
                                while (inputStream.read(buffer).also { count = it } >= 0) {
                                    // An existing file at this path is overwritten, because
                                    // FileOutputStream truncates by default.
                                    output.write(buffer, 0, count)
                                }
                            }
                        }
                    } catch (e: ZipException) {
                        Log.e("UnzipFile", "Invalid or corrupted zip entry: ${ze.name}", e)
                    } catch (e: IOException) {
                        Log.e("UnzipFile", "Error processing entry: ${ze.name}", e)
                    }
                }
            }
        } catch (e: ZipException) {
            Log.e("UnzipFile", "Error reading ZIP file: ${zip.absolutePath}", e)
        } catch (e: IOException) {
            Log.e("UnzipFile", "I/O error during unzip process", e)
        }
    }
}
