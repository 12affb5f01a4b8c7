/*
 * Keeps the cached makeup resources within a size limit by removing usage records together with
 * the database rows and files that depend on them. Each record is wrapped in a Deleter chosen by
 * its type, and a batch of deleters runs in two phases: all database edits happen inside one
 * transaction, and only afterwards are the collected files deleted and their sizes summed. Cleanup
 * first clears orphan rows and sums sizes from three tables. It then deletes records in the order
 * that getAllByTimestamp returns them until the total fits, and finally removes image files no
 * longer listed in the download image table. A Future checked between steps lets a caller abort,
 * which throws SkipCallbackException. Every database access goes through openDatabase.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.common.debug.NotAnError;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.DatabaseOpenHelper;
import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageDao;
import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageDao.DownloadImageType;
import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageInfo;
import com.renvivel.perfectlib.core.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.core.database.ymk.idusage.IdUsageDao;
import com.renvivel.perfectlib.core.database.ymk.idusage.IdUsageDao.UsageRecord;
import com.renvivel.perfectlib.core.database.ymk.idusage.IdUsageDao.UsageType;
import com.renvivel.perfectlib.core.database.ymk.look.LookDao;
import com.renvivel.perfectlib.ph.database.ymk.makeupitem.ReferenceElementInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.mask.MaskDao;
import com.renvivel.perfectlib.core.database.ymk.palette.PaletteDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuDbHelper;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.ph.database.ymk.tattooMask.TattooMaskDao;
import com.renvivel.perfectlib.ph.database.ymk.tattooMask.TattooMaskEntry;
import com.renvivel.perfectlib.core.database.ymk.texture.TextureDao;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemDataHelper;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuDownloader;
import com.renvivel.perfectlib.ph.template.BeautyModeChecks;
import com.renvivel.perfectlib.ph.template.IdSystemInfo;
import com.renvivel.perfectlib.ph.template.MaskInfo;
import com.renvivel.perfectlib.ph.template.PatternTemplate;
import com.renvivel.perfectlib.ph.template.ReferenceElement;
import com.renvivel.perfectlib.ph.template.TextureInfo;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.template.TemplatePaths;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.base.Predicates;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableSet;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Provide APIs to manage the cached resources.
 * 1. Get the total size of resource.
 * 2. Clean the obsolete resource when the cache exceeds the given size.
 * 3. Delete resource of a certain type.
 * 4. Delete the downloaded images which are not referred any more.
 * 5. Delete certain id and its relative resource files & entries.
 */
@Keep
final class CacheCleaner
{
	/**
	 * Holds only static members, so it is never instantiated.
	 */
	private CacheCleaner() {}

	/**
	 * Deletes the given records and returns the bytes freed. All deleters are created first, so a
	 * record of an unsupported type throws before any database work starts. Every purge then runs
	 * inside a single transaction. File deletion happens after that call returns, so files are
	 * removed only once the database edits for the whole batch have run. The result is the sum of
	 * each deleter's totalSize, which only deleteEntry fills.
	 */
	static long deleteRows(final Iterable<UsageRecord> records, final boolean resetNeeded)
	{
		final List<Deleter> deletes = new ArrayList<>();
		for (final UsageRecord record : records)
			deletes.add(Deleter.create(record));
		DbUtility.runInTransaction(CacheCleaner.openDatabase(), () -> {
			// Read once per batch and passed to every purge. updateSkuPatternPalettes keeps any
			// pattern palette row whose palette id appears in this list.
			final List<String> paletteIds = PaletteDao.getIdsUsedByEffects(CacheCleaner.openDatabase());
			// One resetter for the whole batch, so each handler's status is cleared at most once
			// even when many records of the same type are deleted.
			final HandlerStatusResetter resetter = new HandlerStatusResetter(resetNeeded);
			for (Deleter deleter : deletes)
			{
				Log.info(TAG, "delete row record=" + deleter.record);
				deleter.purge(CacheCleaner.openDatabase(), paletteIds);
				// Runs after the record's rows are purged and still inside the transaction.
				resetter.onRecordDeleted(deleter.record);
			}
		});
		// deleteEntry adds to each deleter's totalSize, so the sum must be read only after it has
		// run.
		long totalSize = 0;
		for (Deleter deleter : deletes)
		{
			Log.info(TAG, "delete row folder=" + deleter.record);
			deleter.deleteEntry();
			totalSize += deleter.totalSize;
		}

		return totalSize;
	}

	/**
	 * Lazy: nothing runs until the Completable is subscribed, and then deleteByType runs on the io
	 * scheduler.
	 */
	static Completable deleteByTypeAsync(final UsageType value)
	{
		return Completable.fromAction(() -> deleteByType(value)).subscribeOn(Schedulers.io());
	}

	/**
	 * For every id-system row that getZeroSize returns, asks IdSystemDataHelper for the download
	 * size and writes back a new info with the same id and referenced ids and the fetched size.
	 */
	static void refreshIdSystemSizes()
	{
		for (IdSystemInfo info : IdSystemInfoDao.getZeroSize(CacheCleaner.openDatabase()))
		{
			final long downloadSize = IdSystemDataHelper.getDownloadSize(info.getId());
			IdSystemInfoDao.update(CacheCleaner.openDatabase(), new IdSystemInfo(info.getId(), info.getReferencedIds(), downloadSize));
		}
	}

	/**
	 * Returns a Completable that does nothing until subscribed and then runs on the io scheduler.
	 * The call stack is captured on the calling thread, so debug logs written later on the worker
	 * still show who requested the cleanup. A cancellation throws SkipCallbackException from
	 * inside the action, which ends the Completable with that error. The andThen step,
	 * deleteNotReferredImages, runs only if the row cleanup completes normally.
	 */
	@Keep
	static Completable cleanUp(int targetSize, final Future<Object> cancelable)
	{
		final NotAnError callStack = new NotAnError();
		Log.debug(TAG, "cleanUp", callStack);

		return Completable.fromAction(() -> {
			// Checked before any work, so a Future canceled before subscription stops the cleanup
			// with no database change.
			checkCanceled(cancelable);
			Log.debug(TAG, "cleanUp::start search", callStack);
			// The limit is given in megabytes.
			final long maxCacheSize = (long) targetSize << 20;
			// Orphan rows are cleared before the sizes are summed, so the total reflects only the
			// rows that remain.
			clearOrphanRows();
			checkCanceled(cancelable);
			long totalSize = getTotalSize();
			checkCanceled(cancelable);

			if (totalSize > maxCacheSize)
			{
				Log.debug(TAG, "cleanUp::start delete rows", callStack);
				// Each record is deleted in its own batch, so the running total is updated after
				// every record and later records are kept once it fits. Example: limit 100 MB,
				// total 130 MB, the first two records free 20 MB and 15 MB, giving 110 MB and then
				// 95 MB, and every remaining record is only logged as kept.
				for (UsageRecord record : IdUsageDao.getAllByTimestamp(CacheCleaner.openDatabase()))
				{
					if (totalSize <= maxCacheSize)
					{
						Log.info(TAG, "Keep row=" + record);
						continue;
					}
					// Passes true, so handler status preferences are cleared when a record of that
					// type is deleted.
					totalSize -= deleteRows(Collections.singleton(record), true);
					Log.info(TAG, "remaining totalSize=" + totalSize);
					checkCanceled(cancelable);
				}
			}

			Log.info(TAG, "cleanUp::max cache size=" + maxCacheSize + " bytes, kept size=" + totalSize + " bytes.");
			Log.debug(TAG, "cleanUp::end", callStack);
		}).andThen(Completable.fromAction(() -> deleteNotReferredImages(cancelable))).subscribeOn(Schedulers.io());
	}

	/**
	 * Must be called on a worker thread, and a null id throws from requireNonNull. An id with no
	 * usage record only logs and deletes nothing.
	 */
	static void deleteById(String id, boolean resetNeeded)
	{
		PerfectLib.checkWorkerThread();

		Objects.requireNonNull(id);
		Log.debug(TAG, "[deleteById] id=" + id, new NotAnError());

		final Optional<UsageRecord> optionalRecord = IdUsageDao.getById(CacheCleaner.openDatabase(), id);
		if (optionalRecord.isPresent())
		{
			Log.info(TAG, "[deleteById] start::id=" + id);
			deleteRows(Collections.singletonList(optionalRecord.get()), resetNeeded);
			Log.info(TAG, "[deleteById] end::id=" + id);
		}
		else
			Log.info(TAG, "[deleteById] no record::id=" + id);
	}

	/**
	 * Reads the orphan row ids and removes them within the same transaction.
	 */
	static void clearOrphanRows()
	{
		DbUtility.runInTransaction(CacheCleaner.openDatabase(), () -> {
			final List<String> rowsToRemove = IdUsageDao.getRowsToRemove(CacheCleaner.openDatabase());
			Log.info(TAG, "[clearOrphanRows] orphanRows=" + rowsToRemove.size());
			IdUsageDao.removeRows(CacheCleaner.openDatabase(), rowsToRemove);
		});
	}

	/**
	 * Deletes every record of the type as one batch, so all their database edits share one
	 * transaction and each handler is reset at most once.
	 */
	static void deleteByType(final UsageType value)
	{
		final List<UsageRecord> records = IdUsageDao.getByType(CacheCleaner.openDatabase(), value);
		Log.info(TAG, "[deleteByType] type=" + value + ", size=" + records.size());

		deleteRows(records, true);
		Log.info(TAG, "[deleteByType] end");
	}

	/**
	 * Deletes every entry in the image directory whose absolute path is not in the download image
	 * table. The path set is read first, and each file is compared by its absolute path. listFiles
	 * returns null when the directory is missing or cannot be read, and the method then returns
	 * without deleting anything. The filter itself checks for cancellation, so a cancel during
	 * listing throws out of listFiles before any file is deleted.
	 */
	static void deleteNotReferredImages(final Future<Object> cancelable)
	{
		PerfectLib.checkWorkerThread();
		final Set<String> usingImages = DownloadImageDao.INSTANCE.getAllPaths(CacheCleaner.openDatabase());
		CacheCleaner.checkCanceled(cancelable);

		final File[] listFiles = new File(DownloadFolderHelper.getImageDir()).listFiles(file -> {
			checkCanceled(cancelable);
			return !usingImages.contains(file.getAbsolutePath());
		});

		if (listFiles == null)
			return;

		for (File notReferredFile : listFiles)
		{
			checkCanceled(cancelable);
			Log.info(TAG, "[deleteNotReferredImages] Delete file path=" + notReferredFile.getAbsolutePath());
			FileUtils.deleteRecursive(notReferredFile);
		}
	}

	/**
	 * Sums the usage table sizes, the id-system sizes and the sizes of downloaded images of the
	 * SKU and LOOK types only. Images of other types are not counted against the limit.
	 */
	static long getTotalSize()
	{
		final long idUsageTableSize = IdUsageDao.getSizeSummation(CacheCleaner.openDatabase());
		final long idSystemSize = IdSystemInfoDao.getSizeSummation(CacheCleaner.openDatabase());
		final long downloadImageSize = DownloadImageDao.getSizeSummation(CacheCleaner.openDatabase(), DownloadImageType.SKU, DownloadImageType.LOOK);
		final long totalSize = idUsageTableSize + idSystemSize + downloadImageSize;

		Log.info(TAG,
				"getTotalSize total=" + totalSize +
						", idUsageSize=" + idUsageTableSize +
						", idSystemSize=" + idSystemSize +
						", downloadImageSize=" + downloadImageSize);

		return totalSize;
	}

	/**
	 * Throws rather than returning a flag, so one call at any point unwinds the whole cleanup,
	 * including from inside the listFiles filter.
	 */
	static void checkCanceled(Future<Object> cancelable)
	{
		if (cancelable.isCancelled())
		{
			Log.info(TAG, "cleanUp::canceled");
			throw new SkipCallbackException("Cancelable had been canceled.");
		}
	}

	/**
	 * Fetched fresh on each use instead of being cached, so callers always get the live helper's
	 * writable database.
	 */
	static SQLiteDatabase openDatabase()
	{
		return DatabaseOpenHelper.UnionDatabaseHelper.INSTANCE.getLiveHelper().getWritableDatabase();
	}

	private static final String TAG = "CacheCleaner";

	/**
	 * Remembers which record types a batch has deleted and clears the matching handler state once
	 * per type. When reset is disabled it still records types but never clears anything.
	 */
	private static class HandlerStatusResetter
	{
		private final boolean resetEnabled;
		private boolean skuRecorded;
		private boolean lookRecorded;
		private boolean nailRecorded;
		private boolean skuReset;
		private boolean lookReset;
		private boolean nailReset;

		HandlerStatusResetter(boolean resetEnabled)
		{
			this.resetEnabled = resetEnabled;
		}

		void onRecordDeleted(final UsageRecord record)
		{
			// Types other than these three fall through the switch and trigger no reset.
			switch (record.getType())
			{
				case SKU:
					skuRecorded = true;
					break;
				case MAKEUP_LOOK:
					lookRecorded = true;
					break;
				case NAIL_LOOK:
					nailRecorded = true;
					break;
			}
			if (!resetEnabled)
				return;

			if (skuRecorded && !skuReset)
			{
				SkuHandler.clearStatusPreferences();
				skuReset = true;
			}
			if (lookRecorded && !lookReset)
			{
				LookHandler.clearStatusPreferences();
				lookReset = true;
			}
			if (nailRecorded && !nailReset)
			{
				NailLookHandler.clearMessageDigest();
				nailReset = true;
			}
		}
	}

	/**
	 * Collects during purge, inside the transaction, every row change and file to delete for one
	 * usage record. deleteEntry later removes the files and adds the freed bytes to totalSize. The
	 * lists below carry that state between the two phases.
	 */
	abstract static class Deleter
	{
		/**
		 * Patterns left with no thumbnail path, which are deleted together with their masks and
		 * palettes.
		 */
		final List<PatternTemplate> patterns = new ArrayList<>();
		/**
		 * Patterns that still have thumbnail paths, keyed by guid, holding the latest stripped
		 * copy so that several scanned paths build on each other.
		 */
		final Map<String, PatternTemplate> updatedPatterns = new HashMap<>();
		final List<TextureInfo> textures = new ArrayList<>();
		final List<SkuEntity> skus = new ArrayList<>();
		/**
		 * Id-system entries whose referenced ids became empty; their rows are deleted and their
		 * folders and sizes are handled in deleteCollectedFiles.
		 */
		final List<IdSystemInfo> idSystemInfos = new ArrayList<>();
		/**
		 * Images whose URL no longer appears in any download image row, so their files can be
		 * deleted.
		 */
		final List<DownloadImageInfo> downloadImages = new ArrayList<>();
		final UsageRecord record;
		/**
		 * Bytes freed by deleteEntry; zero until that runs.
		 */
		long totalSize;

		/**
		 * Both look types share LookDeleter; any other type throws UnsupportedOperationException.
		 */
		static Deleter create(final UsageRecord record)
		{
			final UsageType type = record.getType();
			switch (type)
			{
				case NAIL_LOOK:
				case MAKEUP_LOOK:
					return new LookDeleter(record);
				case SKU:
					return new SkuDeleter(record);
			}
			throw new UnsupportedOperationException("Unsupported type=" + type);
		}

		private Deleter(UsageRecord record)
		{
			this.record = record;
		}

		abstract void removeRecordFromDatabase(final SQLiteDatabase db);

		abstract void deleteEntry();

		/**
		 * Removes every occurrence of referencedId from a copy of the list and keeps the original
		 * size, so the stored size is unchanged when other references remain.
		 */
		private static IdSystemInfo removeReferencedIdFromIdSystemInfo(final IdSystemInfo idSystemInfo, final String referencedId)
		{
			Log.info(TAG, "removeReferencedIdFromInfo::idSystemInfoId=" + idSystemInfo.getId() + ", referencedId=" + referencedId);
			final List<String> ids = new ArrayList<>(idSystemInfo.getReferencedIds());
			for (Iterator<String> iterator = ids.iterator(); iterator.hasNext(); )
			{
				final String id = iterator.next();
				if (id.equals(referencedId))
					iterator.remove();
			}
			return new IdSystemInfo(idSystemInfo.getId(), ids, idSystemInfo.getSize());
		}

		/**
		 * Removes each thumbnail whose string starts with path. Matching is by plain string
		 * prefix, and the copy is rebuilt through the builder so the original info is untouched.
		 */
		private static TextureInfo removePathFromTextureInfo(final TextureInfo textureInfo, final String path)
		{
			Log.info(TAG, "removePathFromTextureInfo::textureId=" + textureInfo.getGuid() + ", folderPath=" + path);
			final List<String> thumbnailFolders = new ArrayList<>(textureInfo.getThumbnails());
			for (Iterator<String> iterator = thumbnailFolders.iterator(); iterator.hasNext(); )
			{
				final String folder = iterator.next();
				if (folder.startsWith(path))
				{
					iterator.remove();
					Log.info(TAG, "removePathFromTextureInfo::textureId=" + textureInfo.getGuid() + ", deleted thumb path=" + folder);
				}
			}
			return new TextureInfo.TextureInfoBuilder(textureInfo).setThumbnails(thumbnailFolders).build();
		}

		/**
		 * Same prefix removal as for textures, applied to a pattern's thumbnail paths.
		 */
		private static PatternTemplate removePathFromPatternInfo(final PatternTemplate patternInfo, final String path)
		{
			Log.info(TAG, "removePathFromPatternInfo::patternId=" + patternInfo.getGuid() + ", folderPath=" + path);
			final List<String> thumbnailFolders = new ArrayList<>(patternInfo.getThumbPaths());
			for (Iterator<String> iterator = thumbnailFolders.iterator(); iterator.hasNext(); )
			{
				final String folder = iterator.next();
				if (folder.startsWith(path))
				{
					iterator.remove();
					Log.info(TAG, "removePathFromPatternInfo::patternId=" + patternInfo.getGuid() + ", deleted thumb path=" + folder);
				}
			}
			return new PatternTemplate.PatternInfoBuilder(patternInfo).setThumbPaths(thumbnailFolders).build();
		}

		/**
		 * Drops every occurrence of referencedId and builds a new element with the same id.
		 */
		private static ReferenceElement removeReferencedIdFromElement(final ReferenceElement element, final String referencedId)
		{
			Log.info(TAG, "removeReferencedIdFromInfo::referenceElementInfoId=" + element.getId() + ", referencedId=" + referencedId);
			final List<String> referencedIds = new ArrayList<>(element.getReferencedIds());
			for (Iterator<String> iterator = referencedIds.iterator(); iterator.hasNext(); )
			{
				final String id = iterator.next();
				if (id.equals(referencedId))
					iterator.remove();
			}
			return new ReferenceElement(element.getId(), referencedIds);
		}

		/**
		 * Parses the mask's extra as JSON and removes paths under dirToDelete from the shapesrc3d,
		 * imagesrc and secondsrc arrays, writing each array back with put. Any exception, such as
		 * extra not being valid JSON, logs and returns the original string unchanged, so one bad
		 * mask cannot stop the purge.
		 */
		private static String getUpdatedMaskInfoExtra(final MaskInfo maskInfo, final String dirToDelete)
		{
			final String originalExtra = maskInfo.getExtra();
			try
			{
				final JSONObject jo = new JSONObject(originalExtra);

				final List<String> imgPaths = new ArrayList<>(TemplatePaths.toStringList(jo.optJSONArray("shapesrc3d")));
				removePathsWithPrefix(imgPaths, dirToDelete);
				jo.put("shapesrc3d", new JSONArray(imgPaths));

				final List<String> imagesrc = new ArrayList<>(TemplatePaths.toStringList(jo.optJSONArray("imagesrc")));
				removePathsWithPrefix(imagesrc, dirToDelete);
				jo.put("imagesrc", new JSONArray(imagesrc));

				final List<String> secondsrc = new ArrayList<>(TemplatePaths.toStringList(jo.optJSONArray("secondsrc")));
				removePathsWithPrefix(secondsrc, dirToDelete);
				jo.put("secondsrc", new JSONArray(secondsrc));

				return jo.toString();
			}
			catch (Throwable ex)
			{
				Log.error(TAG, "getUpdatedMaskInfoExtra failed", ex);
				return originalExtra;
			}
		}

		/**
		 * Writes each edited texture back with TextureDao.insert.
		 */
		private static void updateTextureDb(final SQLiteDatabase db, final Iterable<TextureInfo> textures)
		{
			for (TextureInfo texture : textures)
				TextureDao.insert(db, texture);
		}

		/**
		 * Updates each pattern that still has thumbnails, then strips only the record's own folder
		 * from that pattern's masks and tattoo masks.
		 */
		private static void updatePatternDb(final SQLiteDatabase db, final Iterable<PatternTemplate> patterns, final String folderPath)
		{
			for (PatternTemplate pattern : patterns)
			{
				PatternInfoDao.updatePattern(db, pattern);

				updateMaskInfoDb(db, pattern.getGuid(), folderPath);
				updateTattooMaskDb(db, pattern.getGuid(), folderPath);
			}
		}

		/**
		 * Called once per folder. Starting from the copy already in updatedPatterns lets removals
		 * from earlier folders accumulate. Example: thumbs [A/x, B/y]; the call for A stores
		 * [B/y], and the later call for B starts from that, empties the list, and adds the pattern
		 * to patterns.
		 */
		private void scanPatternsAndUpdate(final SQLiteDatabase db, final String path)
		{
			final List<PatternTemplate> patternInfosToBeUpdated = PatternInfoDao.getByThumbnailPath(db, path);
			for (PatternTemplate patternInfo : patternInfosToBeUpdated)
			{
				final PatternTemplate updatedPatternInfo = updatedPatterns.get(patternInfo.getGuid());
				final PatternTemplate patternTemplate;
				if (updatedPatternInfo != null)
				{
					Log.info(TAG, "scanPatternsAndUpdate updatedPatternInfo=" + updatedPatternInfo.getGuid());
					patternTemplate = removePathFromPatternInfo(updatedPatternInfo, path);
				}
				else
				{
					Log.info(TAG, "scanPatternsAndUpdate patternInfo=" + patternInfo.getGuid());
					patternTemplate = removePathFromPatternInfo(patternInfo, path);
				}

				if (patternTemplate.getThumbPaths().isEmpty())
					patterns.add(patternTemplate);
				else
					updatedPatterns.put(patternTemplate.getGuid(), patternTemplate);
			}
		}

		/**
		 * Rebuilds each mask of the pattern without the paths under dirToDelete, then deletes all
		 * of the pattern's mask rows and inserts the rebuilt ones. The deletion must come before
		 * the inserts so the new rows are not removed with the old.
		 */
		private static void updateMaskInfoDb(final SQLiteDatabase db, final String patternId, final String dirToDelete)
		{
			Log.info(TAG, "updateMaskInfoDb::patternId=" + patternId + ", folderPath=" + dirToDelete);
			final Collection<MaskInfo> updatedMaskInfoCollection = new ArrayList<>();
			final List<MaskInfo> originalList = MaskDao.getByPatternId(db, patternId);
			for (MaskInfo maskInfo : originalList)
			{
				final List<String> colorPathCollection = new ArrayList<>(maskInfo.getColorPaths());
				removePathsWithPrefix(colorPathCollection, dirToDelete);

				final List<String> patternPathCollection = new ArrayList<>(maskInfo.getPatternPaths());
				removePathsWithPrefix(patternPathCollection, dirToDelete);

				final List<String> metalLutPathCollection = new ArrayList<>(maskInfo.getMetalLutPaths());
				removePathsWithPrefix(metalLutPathCollection, dirToDelete);

				final List<String> warmLutPathCollection = new ArrayList<>(maskInfo.getWarmLutPaths());
				removePathsWithPrefix(warmLutPathCollection, dirToDelete);

				updatedMaskInfoCollection.add(new MaskInfo.MaskInfoBuilder(maskInfo)
						.setColorPaths(colorPathCollection)
						.setExtra(getUpdatedMaskInfoExtra(maskInfo, dirToDelete))
						.setPatternPaths(patternPathCollection)
						.setMetalLutPaths(metalLutPathCollection)
						.setWarmLutPaths(warmLutPathCollection)
						.build());
			}
			// The set removes duplicate ids. When the pattern has no masks the list is empty, and
			// nothing is reinserted.
			MaskDao.deleteByPatternIds(db, ImmutableSet.copyOf(Lists.transform(originalList, i -> Objects.requireNonNull(i).getPatternId())).asList());
			for (MaskInfo maskInfo : updatedMaskInfoCollection)
				MaskDao.insert(db, maskInfo);
		}

		/**
		 * Applies only to SKU records whose sku row still exists and whose beauty mode is not a
		 * pattern mode. For such a record it deletes the pattern palette rows of the sku's
		 * palettes, except those whose id is in the given collection. purge calls it before
		 * removeRecordFromDatabase because that step deletes the sku row this lookup needs.
		 */
		private void updateSkuPatternPalettes(final SQLiteDatabase db, final Collection<String> patternIdSetBeingPatched)
		{
			if (record.getType() != UsageType.SKU)
				return;

			final Optional<SkuEntity> skuEntityOptional = SkuDao.findBySkuGuid(db, record.getKeyId());
			if (!skuEntityOptional.isPresent())
			{
				Log.warn(TAG, "Can't find sku.");
				return;
			}

			final BeautyMode beautyMode = BeautyModeChecks.beautyModeOf(skuEntityOptional.get().getType());
			if (BeautyModeChecks.isPatternMode(beautyMode))
			{
				Log.info(TAG, "Skip pattern major sku. beautyMode=" + beautyMode);
				return;
			}

			final List<String> paletteIds = FluentIterable.from(PaletteDao.getIdsBySkuIds(db, Collections.singletonList(record.getKeyId())))
					.filter(Predicates.not(Predicates.in(patternIdSetBeingPatched)))
					.toList();
			PatternPaletteInfoDao.deleteByPaletteIds(db, paletteIds);
		}

		/**
		 * Removes through the iterator, so callers pass fresh ArrayList copies that can be
		 * modified.
		 */
		private static void removePathsWithPrefix(final Iterable<String> paths, final String prefix)
		{
			for (Iterator<String> iterator = paths.iterator(); iterator.hasNext(); )
			{
				final String path = iterator.next();
				if (path.startsWith(prefix))
					iterator.remove();
			}
		}

		/**
		 * Must run after scanIdSystemInfos, because the folders of id-system entries removed there
		 * are stripped from pattern thumbnails too. Patterns left empty are then deleted, and the
		 * rest are updated.
		 */
		private void scanPatternsAndMasks(final SQLiteDatabase db)
		{
			// scan patterns.
			final String folderPath = record.getFolderPath();
			scanPatternsAndUpdate(db, folderPath);
			for (IdSystemInfo idSystemInfo : idSystemInfos)
				scanPatternsAndUpdate(db, IdSystemDataHelper.getFolder(idSystemInfo.getId()).getAbsolutePath());

			deletePatternDependents(db, patterns);
			updatePatternDb(db, updatedPatterns.values(), folderPath);
		}

		private static void updateTattooMaskDb(final SQLiteDatabase db, final String patternId, final String dirToDelete)
		{
			final Collection<TattooMaskEntry> updatedMaskInfoCollection = new ArrayList<>();
			final List<TattooMaskEntry> originalList = TattooMaskDao.getByPatternId(db, patternId);
			for (TattooMaskEntry maskInfo : originalList)
			{
				final List<String> colorPathCollection = new ArrayList<>(maskInfo.getColorPaths());
				removePathsWithPrefix(colorPathCollection, dirToDelete);
				updatedMaskInfoCollection.add(new TattooMaskEntry.Builder(maskInfo)
						.setColorPaths(colorPathCollection)
						.build());
			}
			TattooMaskDao.deleteByPatternIds(db, ImmutableSet.copyOf(Lists.transform(originalList, i -> Objects.requireNonNull(i).getPatternId())).asList());
			for (TattooMaskEntry maskInfo : updatedMaskInfoCollection)
				TattooMaskDao.insert(db, maskInfo);
		}

		/**
		 * Deletes the pattern rows and their masks, tattoo masks and pattern palette rows, all
		 * keyed by each pattern's guid.
		 */
		private static void deletePatternDependents(final SQLiteDatabase db, final List<PatternTemplate> patternIds)
		{
			final List<String> patternIdList = Lists.transform(patternIds, pattern -> Objects.requireNonNull(pattern).getGuid());
			PatternInfoDao.deleteByIds(db, patternIdList, false);
			MaskDao.deleteByPatternIds(db, patternIdList);
			TattooMaskDao.deleteByPatternIds(db, patternIdList);
			PatternPaletteInfoDao.deleteByPatternIds(db, patternIdList);
		}

		/**
		 * Strips the record's folder from every texture whose thumbnail path starts with it and
		 * writes the textures back. Textures left with no thumbnails are still kept.
		 */
		private void scanTextures(final SQLiteDatabase db)
		{
			final String folderPath = record.getFolderPath();
			for (TextureInfo textureInfo : TextureDao.getByThumbnailPrefix(db, folderPath))
			{
				Log.info(TAG, "scanTextureAndUpdate TextureInfo=" + textureInfo.getGuid());
				textures.add(removePathFromTextureInfo(textureInfo, folderPath));
			}
			updateTextureDb(db, textures);
		}

		/**
		 * Removes the record's key id from every reference element that contains it and updates
		 * each row.
		 */
		private void scanReferenceElements(final SQLiteDatabase db)
		{
			for (ReferenceElement referenceElement : ReferenceElementInfoDao.getByContainedReferencedId(db, record.getKeyId()))
			{
				Log.info(TAG, "scanReferenceElementInfosAndUpdateDb referenceElementInfo=" + referenceElement.getId());
				final ReferenceElement updatedInfo = removeReferencedIdFromElement(referenceElement, record.getKeyId());
				ReferenceElementInfoDao.update(db, updatedInfo);
			}
		}

		/**
		 * Removes the record's key id from each id-system entry that references it. An entry left
		 * with no references is deleted and queued so its folder is removed and its size counted
		 * later; the others are only updated.
		 */
		private void scanIdSystemInfos(final SQLiteDatabase db)
		{
			for (IdSystemInfo idSystemInfo : IdSystemInfoDao.getByContainedReferencedId(db, record.getKeyId()))
			{
				Log.info(TAG, "scanIdSystemInfosAndUpdateDb IdSystemInfo=" + idSystemInfo.getId());
				final IdSystemInfo updateInfo = removeReferencedIdFromIdSystemInfo(idSystemInfo, record.getKeyId());
				if (MoreCollections.isCollectionNullOrEmpty(updateInfo.getReferencedIds()))
				{
					IdSystemInfoDao.deleteById(db, updateInfo.getId());
					idSystemInfos.add(updateInfo);
				}
				else
				{
					IdSystemInfoDao.update(db, updateInfo);
				}
			}
		}

		/**
		 * Deletes this record's image rows before checking each URL, so the record's own rows do
		 * not count. An image is queued for file deletion only when no other row still uses its
		 * URL.
		 */
		private void scanDownloadImages(final SQLiteDatabase db)
		{
			final DownloadImageDao downloadImageDao = DownloadImageDao.INSTANCE;
			final List<DownloadImageInfo> downloadImageList = downloadImageDao.getByReferenceId(db, record.getKeyId());
			downloadImageDao.deleteByReferenceId(db, record.getKeyId());
			for (DownloadImageInfo downloadImageInfo: downloadImageList)
			{
				Log.info(TAG, "scanDownloadImagesAndUpdateDb DownloadImageInfo=" + downloadImageInfo.getUrl());
				if (DownloadImageDao.INSTANCE.getByUrl(db, downloadImageInfo.getUrl()).isEmpty())
					downloadImages.add(downloadImageInfo);
			}

		}

		/**
		 * Runs the scans in a fixed order. scanIdSystemInfos comes first because
		 * scanPatternsAndMasks uses its results. The sku-palette step comes before the record's
		 * own rows are removed, and the usage row is deleted last.
		 */
		void purge(final SQLiteDatabase db, final List<String> paletteIds)
		{
			scanIdSystemInfos(db);
			scanPatternsAndMasks(db);
			scanTextures(db);
			scanReferenceElements(db);
			scanDownloadImages(db);
			updateSkuPatternPalettes(db, paletteIds);

			removeRecordFromDatabase(db);
			IdUsageDao.remove(db, record.getKeyId());
		}

		/**
		 * Deletes the queued image paths and id-system folders and adds their sizes to totalSize.
		 * A size is added even when its path or id is empty and no file is deleted.
		 */
		void deleteCollectedFiles()
		{
			for (DownloadImageInfo image : downloadImages)
			{
				final String folderPath = image.getPath();
				if (!TextUtils.isEmpty(folderPath))
					FileUtils.deleteRecursive(new File(folderPath));
				totalSize += image.getSize();
			}

			for (IdSystemInfo idSystemInfo : idSystemInfos)
			{
				final String id = idSystemInfo.getId();
				if (!TextUtils.isEmpty(id))
					FileUtils.deleteRecursive(IdSystemDataHelper.getFolder(id));
				totalSize += idSystemInfo.getSize();
			}
		}

		/**
		 * Deletes the sku row and keeps the entity so its files can be removed after the
		 * transaction.
		 */
		private static final class SkuDeleter extends Deleter
		{
			@Override
			void removeRecordFromDatabase(final SQLiteDatabase db)
			{
				final String id = record.getKeyId();
				// A missing sku leaves skus empty, so deleteEntry then deletes only the collected
				// files.
				final Optional<SkuEntity> skuEntityOptional = SkuDao.findBySkuGuidWithFlag(db, id, true);

				if (skuEntityOptional.isPresent())
				{
					skus.add(skuEntityOptional.get());
					SkuDbHelper.deleteSku(db, id);
				}
			}

			@Override
			void deleteEntry()
			{
				// For SKU records the freed size counts only collected images and id-system
				// entries, not the record's folder size.
				for (SkuEntity sku : skus)
					SkuDownloader.deleteSkuFiles(sku);

				deleteCollectedFiles();
			}

			private SkuDeleter(UsageRecord record)
			{
				super(record);
			}
		}

		/**
		 * Deletes the look row and its last-modified entry, then removes the record's folder and
		 * adds the folder's size to totalSize.
		 */
		private static final class LookDeleter extends Deleter
		{
			@Override
			void removeRecordFromDatabase(final SQLiteDatabase db)
			{
				LookDao.deleteLook(db, record.getKeyId());
				LookHandler.removeLastModified(record.getKeyId());
			}

			@Override
			void deleteEntry()
			{
				FileUtils.deleteRecursive(new File(record.getFolderPath()));
				totalSize += record.getFolderSizeInByte();
				deleteCollectedFiles();
			}

			private LookDeleter(UsageRecord record)
			{
				super(record);
			}
		}
	}

	/**
	 * Performs the same row cleanup as the first action in cleanUp, but synchronously on the
	 * calling thread. It throws SkipCallbackException when canceled and leaves unreferenced images
	 * in place.
	 */
	static void cleanUpRows(Future<Object> cancelable, NotAnError callStack, int targetSize)
	{
		checkCanceled(cancelable);
		Log.debug(TAG, "cleanUp::start search", callStack);
		// Converts megabytes to bytes by shifting 20 bits after widening to long. Example: 4096
		// gives 4,294,967,296, which would overflow if shifted as an int.
		final long maxCacheSize = (long) targetSize << 20;
		clearOrphanRows();
		checkCanceled(cancelable);
		long totalSize = getTotalSize();
		checkCanceled(cancelable);
		if (totalSize > maxCacheSize)
		{
			Log.debug(TAG, "cleanUp::start delete rows", callStack);
			for (UsageRecord record : IdUsageDao.getAllByTimestamp(CacheCleaner.openDatabase()))
			{
				if (totalSize <= maxCacheSize)
				{
					Log.info(TAG, "Keep row=" + record);
					continue;
				}
				totalSize -= deleteRows(Collections.singleton(record), true);
				Log.info(TAG, "remaining totalSize=" + totalSize);
				checkCanceled(cancelable);
			}
		}
		Log.info(TAG, "cleanUp::max cache size=" + maxCacheSize + " bytes, kept size=" + totalSize + " bytes.");
		Log.debug(TAG, "cleanUp::end", callStack);
	}
}
