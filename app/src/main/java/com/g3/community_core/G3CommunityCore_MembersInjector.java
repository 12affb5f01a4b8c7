/*
 * Dagger members injector that fills the injectable fields of a G3CommunityCore it did not create
 * itself. The constructor keeps one Provider per field. injectMembers asks each provider for a
 * value and passes it to the matching public static method, which assigns it straight to the
 * field. Because those static methods take the instance and the value as arguments, a component
 * can also call them one at a time without building this injector. The fields they write must be
 * visible from this package, since they are assigned directly and not through setters.
 */
package com.g3.community_core;

import com.g3.community_core.data.local.G3Database;
import com.g3.community_core.repository.CommentRepository;
import com.g3.community_core.repository.ConfigRepository;
import com.g3.community_core.repository.FeedRepository;
import com.g3.community_core.repository.FollowRepository;
import com.g3.community_core.repository.ImageUploadRepository;
import com.g3.community_core.repository.RewardRepository;
import com.g3.community_core.repository.ShareRepository;
import com.g3.community_core.repository.UserRepository;
import com.g3.community_core.util.remoteconfig.SharedPreferenceManager;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects the core's repositories, preferences, Gson and database into G3CommunityCore; the
 * component uses the static methods directly.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class G3CommunityCore_MembersInjector implements MembersInjector<G3CommunityCore> {
  // The injector holds providers rather than values, so each injectMembers call asks them again;
  // whether that yields new objects or shared ones depends on how each binding is scoped in the
  // component.
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<FollowRepository> followRepositoryProvider;

  private final Provider<ImageUploadRepository> imageUploadRepositoryProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<G3Database> databaseProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  // The arguments follow the same order as the fields and as the calls in injectMembers. All
  // eleven provider types differ, so passing two of them in swapped positions fails to compile
  // instead of injecting the wrong object.
  public G3CommunityCore_MembersInjector(Provider<FeedRepository> feedRepositoryProvider, Provider<ShareRepository> shareRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<CommentRepository> commentRepositoryProvider, Provider<FollowRepository> followRepositoryProvider, Provider<ImageUploadRepository> imageUploadRepositoryProvider, Provider<SharedPreferenceManager> sharedPreferenceManagerProvider, Provider<Gson> gsonProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<G3Database> databaseProvider, Provider<RewardRepository> rewardRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.followRepositoryProvider = followRepositoryProvider;
    this.imageUploadRepositoryProvider = imageUploadRepositoryProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.gsonProvider = gsonProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
  }

  // Providers are resolved one at a time in declaration order, from feedRepository to
  // rewardRepository. If a provider throws, the fields before it are already set and the remaining
  // ones keep their earlier values.
  @Override
  public void injectMembers(G3CommunityCore instance) {
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectShareRepository(instance, shareRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectCommentRepository(instance, commentRepositoryProvider.get());
    injectFollowRepository(instance, followRepositoryProvider.get());
    injectImageUploadRepository(instance, imageUploadRepositoryProvider.get());
    injectSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    // The database provider feeds injectG3Database, whose name differs from the field it writes,
    // database.
    injectG3Database(instance, databaseProvider.get());
    // The reward repository is resolved last, so its provider is called only after every other
    // provider has succeeded.
    injectRewardRepository(instance, rewardRepositoryProvider.get());
  }

  // The annotation names the field this method writes. The assignment does no null check, so a
  // null passed in by a caller is stored in the field unchanged.
  @InjectedFieldSignature("com.g3.community_core.G3CommunityCore.feedRepository")
  public static void injectFeedRepository(G3CommunityCore instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  @InjectedFieldSignature("com.g3.community_core.G3CommunityCore.shareRepository")
  public static void injectShareRepository(G3CommunityCore instance, ShareRepository shareRepository) {
    instance.shareRepository = shareRepository;
  }

  @InjectedFieldSignature("com.g3.community_core.G3CommunityCore.userRepository")
  public static void injectUserRepository(G3CommunityCore instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.g3.community_core.G3CommunityCore.commentRepository")
  public static void injectCommentRepository(G3CommunityCore instance, CommentRepository commentRepository) {
    instance.commentRepository = commentRepository;
  }

  @InjectedFieldSignature("com.g3.community_core.G3CommunityCore.followRepository")
  public static void injectFollowRepository(G3CommunityCore instance, FollowRepository followRepository) {
    instance.followRepository = followRepository;
  }

  @InjectedFieldSignature("com.g3.community_core.G3CommunityCore.imageUploadRepository")
  public static void injectImageUploadRepository(G3CommunityCore instance, ImageUploadRepository imageUploadRepository) {
    instance.imageUploadRepository = imageUploadRepository;
  }

  // The preference manager comes from the remoteconfig util package, not from the repository
  // package like most of the other injected types.
  @InjectedFieldSignature("com.g3.community_core.G3CommunityCore.sharedPreferenceManager")
  public static void injectSharedPreferenceManager(G3CommunityCore instance, SharedPreferenceManager sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }

  // Gson is injected like the repositories, so the core gets whatever instance the component binds
  // rather than building its own.
  @InjectedFieldSignature("com.g3.community_core.G3CommunityCore.gson")
  public static void injectGson(G3CommunityCore instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("com.g3.community_core.G3CommunityCore.configRepository")
  public static void injectConfigRepository(G3CommunityCore instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  // The signature names the field database, not the G3Database in the method name; keep the string
  // and the assignment in step if the field is renamed.
  @InjectedFieldSignature("com.g3.community_core.G3CommunityCore.database")
  public static void injectG3Database(G3CommunityCore instance, G3Database database) {
    instance.database = database;
  }

  // Like the other static methods, this only assigns the field and returns, with no other side
  // effect on the instance.
  @InjectedFieldSignature("com.g3.community_core.G3CommunityCore.rewardRepository")
  public static void injectRewardRepository(G3CommunityCore instance, RewardRepository rewardRepository) {
    instance.rewardRepository = rewardRepository;
  }
}
