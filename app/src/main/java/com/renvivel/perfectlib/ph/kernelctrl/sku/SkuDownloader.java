/*
 * Entry point for SKU metadata queries and for the local bookkeeping of downloaded SKU files.
 * queryByGuids checks and filters the GUIDs, then passes a request entity built from
 * RequestOptions to SkuMetadataRequest and returns its Single. The feature type name list is
 * computed once at class load from the ModuleConfig flags, with FeatureTypeFunction. The file
 * check and the delete both walk every SkuDownloads.DownloadType through
 * SkuDownloads.getDownloadPath, so they agree on which paths belong to a SKU; recordUsage writes
 * an IdUsageDao entry for the SKU's download folder.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.common.concurrent.ThreadFactoryBuilder;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.database.ymk.idusage.IdUsageDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.thirdparty.com.google.common.base.Joiner;
import com.renvivel.thirdparty.com.google.common.collect.Collections2;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.io.reactivex.Scheduler;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;

public final class SkuDownloader
{
	/**
	 * Shared scheduler backed by one maximum-priority thread, so tasks scheduled on it run one at
	 * a time, in submission order.
	 */
	static final Scheduler SCHEDULER = Schedulers.from(
		Executors.newSingleThreadExecutor(
			new ThreadFactoryBuilder()
				.setNameFormat("SkuManagerThread")
				.setPriority(Thread.MAX_PRIORITY)
				.build()));

	/**
	 * Mode groups added to the feature type list when makeup support is on; their order sets the
	 * order of the resulting names.
	 */
	private static final List<BeautyMode> COSMETIC_MODES =
		ImmutableList.of(
			BeautyMode.EYE_SHADOW,
			BeautyMode.EYE_LINES,
			BeautyMode.EYE_LASHES,
			BeautyMode.LIP_STICK,
			BeautyMode.BLUSH,
			BeautyMode.SKIN_TONER,
			BeautyMode.EYE_CONTACT,
			BeautyMode.EYE_BROW,
			BeautyMode.FACE_CONTOUR,
			BeautyMode.LIP_LINER);
	private static final List<BeautyMode> ACCESSORY_MODES = ImmutableList.of(BeautyMode.EYE_WEAR, BeautyMode.EARRINGS);
	private static final List<BeautyMode> HAIR_MODES = ImmutableList.of(BeautyMode.HAIR_DYE);

	/**
	 * Queries SKU metadata for the given GUIDs at the given minimum resolution. A null or empty
	 * input does not error the Single: it succeeds with a result that carries an
	 * IllegalArgumentException. An input whose every GUID is null or empty does error the Single.
	 * options must not be null, since its fields are read directly.
	 */
	public static Single<SkuQueryResult<Collection<SkuRecord>>> queryByGuids(
		final Collection<String> guids, final int minResolution, final RequestOptions options)
	{
		if (MoreCollections.isCollectionNullOrEmpty(guids))
		{
			final IllegalArgumentException illegalArgumentException = new IllegalArgumentException("guid is null or empty");
			Log.w("SkuManager", "requestSkuMetadataByGuids error", illegalArgumentException);
			return Single.just(new SkuQueryResult<Collection<SkuRecord>>(illegalArgumentException));
		}

		// Collections2.filter returns a live filtered view, not a copy, and each size() call runs
		// the predicate over guids again. Example: ["a", null, ""] gives a view of size 1.
		final Collection<String> newGuids = Collections2.filter(guids, NonEmptyStringPredicate.instance());

		if (newGuids.size() != guids.size())
		{
			// The full original list is logged, with nulls shown as "null", inside a Throwable
			// whose stack trace shows the caller; the query then goes on with the remaining GUIDs.
			Log.w("SkuManager", "guids validate failed!", new Throwable(Joiner.on(",").useForNull("null").join(guids)));
		}

		// Reached when every GUID was blank, e.g. [null, ""]; unlike the null or empty case above,
		// this one reports through onError.
		if (MoreCollections.isCollectionNullOrEmpty(newGuids))
		{
			return Single.error(new IllegalArgumentException("empty guid collection"));
		}

		// Each option is passed through unchanged, and the entity is built only after all the
		// setters have run.
		final SkuMetadataRequest.SkuRequestEntity.Builder requestEntity = new SkuMetadataRequest.SkuRequestEntity.Builder()
			.guids(newGuids, minResolution)
			.priority(options.priority)
			.queryLocal(options.queryLocal)
			.queryServer(options.queryServer)
			.updateLocal(options.updateLocal);

		return new SkuMetadataRequest(requestEntity.build()).execute();
	}

	/**
	 * Must stay below the mode list fields: static initializers run in text order, and the lists
	 * would still be null if this ran first. Because it is computed once, later changes to the
	 * ModuleConfig flags are not reflected.
	 */
	private static final List<String> FEATURE_TYPE_NAMES = loadFeatureTypeNames();

	/**
	 * Makeup modes come first, then hand modes, each in list order, and modes whose feature type
	 * is UNDEFINED are skipped. With both flags off the list is empty. Two modes that share a
	 * feature type each add its name, so duplicates are kept.
	 */
	private static List<String> loadFeatureTypeNames()
	{
		final List<BeautyMode> modes = new LinkedList<>();
		if (ModuleConfig.supportMakeup)
		{
			modes.addAll(COSMETIC_MODES);
			modes.addAll(ACCESSORY_MODES);
			modes.addAll(HAIR_MODES);
		}
		if (ModuleConfig.supportHand)
		{
			modes.add(BeautyMode.NAIL);
			modes.add(BeautyMode.RING);
			modes.add(BeautyMode.BRACELET);
			modes.add(BeautyMode.WATCH);
		}
		final ImmutableList.Builder<String> builder = ImmutableList.builder();

		// Lists.transform gives a lazy view, so FeatureTypeFunction runs as each element is
		// visited.
		for (final SkuBeautyMode.FeatureType featureType : Lists.transform(modes, FeatureTypeFunction.instance()))
		{
			if (featureType != SkuBeautyMode.FeatureType.UNDEFINED)
			{
				builder.add(featureType.toString());
			}
		}
		return builder.build();
	}

	/**
	 * Returns the shared immutable list, which callers cannot modify.
	 */
	public static List<String> getFeatureTypeNames()
	{
		return FEATURE_TYPE_NAMES;
	}

	/**
	 * Record the usage of Sku file as {@link IdUsageDao}.
	 *
	 * @param skuRecord The SkuRecord record.
	 */
	public static void recordUsage(final SkuRecord skuRecord)
	{
		// The path comes from PlainSkuMetadata, whose id is the bare SKU GUID, unlike the per-zip
		// metadata, whose ids add a download type.
		String filePath = DownloadFolderHelper.getDownloadFolderPath(new SkuDownloads.PlainSkuMetadata(skuRecord));
		IdUsageDao.addOrUpdate(YMKDatabase.getWritableDatabase2(),
			IdUsageDao.UsageRecord.create(skuRecord.getSkuGuid(), IdUsageDao.UsageType.SKU, filePath, 0));
	}

	/**
	 * Check the download status of the specified sku entity record.
	 *
	 * @param sku The pointer to sku entity record.
	 * @return Return ture if sku contents are all downloaded.
	 */
	public static boolean isFullyDownloaded(final SkuEntity sku)
	{
		// Starts true and ANDs in the existence of each path, so all three types, DFP_ZIP
		// included, must be present.
		boolean fullyDownloaded = true;

		for (SkuDownloads.DownloadType downloadType : SkuDownloads.DownloadType.values())
		{
			final String downloadPath = SkuDownloads.getDownloadPath(sku, downloadType);
			// Short-circuits: once one path is missing, the later paths are not checked on disk.
			// Example: CONTENT_ZIP present and IMAGE_ZIP missing gives false without looking at
			// DFP_ZIP.
			fullyDownloaded = fullyDownloaded && new File(downloadPath).exists();
		}
		return fullyDownloaded;
	}

	/**
	 * Deletes the SKU's downloaded files, the ones isFullyDownloaded looks for.
	 */
	public static void deleteSkuFiles(final SkuEntity sku)
	{
		// Uses the same DownloadType values and path scheme as isFullyDownloaded, so every path
		// that check looks for is removed recursively.
		for (SkuDownloads.DownloadType downloadType : SkuDownloads.DownloadType.values())
		{
			FileUtils.deleteRecursive(new File(SkuDownloads.getDownloadPath(sku, downloadType)));
		}
	}

	/**
	 * Immutable flags copied from its Builder and read by queryByGuids.
	 */
	public static final class RequestOptions
	{
		private final boolean queryLocal;
		private final boolean queryServer;
		private final boolean updateLocal;
		private final NetworkTaskManager.TaskPriority priority;

		private RequestOptions(final Builder builder)
		{
			queryLocal = builder.queryLocal;
			queryServer = builder.queryServer;
			updateLocal = builder.updateLocal;
			priority = builder.priority;
		}

		public static final class Builder
		{
			/**
			 * An untouched builder queries both local and server data, updates local data and uses
			 * NORMAL priority.
			 */
			private boolean queryLocal = true;
			private boolean queryServer = true;
			private boolean updateLocal = true;
			private NetworkTaskManager.TaskPriority priority = NetworkTaskManager.TaskPriority.NORMAL;

			public Builder priority(final NetworkTaskManager.TaskPriority priority)
			{
				this.priority = priority;
				return this;
			}

			public Builder queryLocal(final boolean queryLocal)
			{
				this.queryLocal = queryLocal;
				return this;
			}

			public RequestOptions build()
			{
				return new RequestOptions(this);
			}

			public Builder queryServer(final boolean queryServer)
			{
				this.queryServer = queryServer;
				return this;
			}

			public Builder updateLocal(final boolean updateLocal)
			{
				this.updateLocal = updateLocal;
				return this;
			}
		}
	}
}
