/*
 * Calls CacheCleaner's helpers directly. checkCanceled is given a running future and a cancelled
 * future. A Deleter is built from a UsageRecord that points at a temporary folder holding one
 * small file. Together they pin the cancellation checkpoint, the deletion of a look's folder and
 * the size counted for it.
 */
package com.renvivel.perfectlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renvivel.perfectlib.core.database.ymk.idusage.IdUsageDao.UsageRecord;
import com.renvivel.perfectlib.core.database.ymk.idusage.IdUsageDao.UsageType;
import com.renvivel.perfectlib.internal.SkipCallbackException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Cache clean-up rules: a cancelled clean-up stops at its next checkpoint, and freeing a look
 * removes its folder and counts the size its usage record gives.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheCleanerRulesTest {

    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void cancelledCleanUpStopsAtCheckpoint() {
        // An uncompleted future that was never cancelled passes the checkpoint without throwing.
        final Future<Object> running = new CompletableFuture<>();
        CacheCleaner.checkCanceled(running);

        final Future<Object> cancelled = new CompletableFuture<>();
        // Cancelled before the check, so checkCanceled has to throw SkipCallbackException.
        cancelled.cancel(true);
        try {
            CacheCleaner.checkCanceled(cancelled);
            fail("a cancelled clean-up must stop");
        } catch (SkipCallbackException expected) {
            // the caller's callback is skipped
        }
    }

    @Test
    public void freeingLookDeletesItsFolderAndCountsRecordSize() throws Exception {
        // The folder holds a three-byte file, so the delete has to remove a folder that is not
        // empty.
        final File lookFolder = temp.newFolder("look-1");
        try (FileOutputStream out = new FileOutputStream(new File(lookFolder, "thumb.png"))) {
            out.write(new byte[]{1, 2, 3});
        }
        // The record gives 4096 bytes, unlike the three bytes on disk, so the count below shows
        // which size is used.
        final UsageRecord record = UsageRecord.create("look-1", UsageType.MAKEUP_LOOK, lookFolder.getAbsolutePath(), 4096L);

        final CacheCleaner.Deleter deleter = CacheCleaner.Deleter.create(record);
        deleter.deleteEntry();

        assertFalse(lookFolder.exists());
        // The total is the record's 4096, not the size measured on disk.
        assertEquals(4096L, deleter.totalSize);
        // Only the look's folder goes; the folder that holds it remains.
        assertTrue(temp.getRoot().exists());
    }
}
