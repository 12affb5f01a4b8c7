/*
 * Writes a one-entry zip into a temporary folder, extracts that entry by name to a target file and
 * checks the bytes and that no .part file remains.
 */
package com.renvivel.common.zip

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/** Downloaded effect packs are unzipped entry by entry, each checked against its CRC before it lands. */
class ZipEntryExtractorTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun entryIsExtractedWhole() {
        // 20000 bytes in a repeating pattern of seven times the index, so a missing or misplaced
        // chunk changes the content.
        val bytes = ByteArray(20000) { (it * 7).toByte() }
        val zip = tmp.newFile("pack.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("effect/mask.bin"))
            it.write(bytes)
            it.closeEntry()
        }
        val target = File(tmp.root, "mask.bin")
        // use closes the ZipFile once extraction returns.
        ZipFile(zip).use { ZipEntryExtractor.extract(it, "effect/mask.bin", target) }

        assertArrayEquals(bytes, target.readBytes())
        // The extractor must leave no file named after the target plus .part once it has finished.
        assertFalse(File(target.path + ".part").exists())
    }
}
