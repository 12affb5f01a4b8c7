/*
 * Builds and wires the library's object graph from three modules: network, app and database. The
 * builder collects modules and creates defaults for any that are unset. The component constructor
 * stores them and has initialize() assign one SwitchingProvider per binding, each tagged with an
 * integer id. When a provider's get() runs, its switch case builds the object, pulling
 * dependencies through other provider fields. Network clients, Retrofit instances, Apis, Gson,
 * Context, preferences and the database sit behind DoubleCheck and are created once per component.
 * Repositories and ViewModels are rebuilt on every request, and the component hands them out
 * through inject(), gson() and viewModelFactory().
 */
package com.g3.community_core.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.g3.community_core.G3CommunityCore;
import com.g3.community_core.G3CommunityCore_MembersInjector;
import com.g3.community_core.data.local.G3Database;
import com.g3.community_core.data.remote.G3CommunityApi;
import com.g3.community_core.data.remote.G3VendorApi;
import com.g3.community_core.repository.CommentRepository;
import com.g3.community_core.repository.ConfigRepository;
import com.g3.community_core.repository.CreatePostRepository;
import com.g3.community_core.repository.FeedRepository;
import com.g3.community_core.repository.FollowRepository;
import com.g3.community_core.repository.HashtagRepository;
import com.g3.community_core.repository.ImageUploadRepository;
import com.g3.community_core.repository.PollRepository;
import com.g3.community_core.repository.ProductRepository;
import com.g3.community_core.repository.ReactionRepository;
import com.g3.community_core.repository.ReportRepository;
import com.g3.community_core.repository.RewardRepository;
import com.g3.community_core.repository.ShareRepository;
import com.g3.community_core.repository.TopicRepository;
import com.g3.community_core.repository.UserRepository;
import com.g3.community_core.repository.YoutubeMetadataRepository;
import com.g3.community_core.util.network.AuthInterceptor;
import com.g3.community_core.util.network.G3AuthInterceptor;
import com.g3.community_core.util.remoteconfig.SharedPreferenceManager;
import com.g3.community_core.viewmodel.AllFeedVM;
import com.g3.community_core.viewmodel.CommentVM;
import com.g3.community_core.viewmodel.CreatePollVM;
import com.g3.community_core.viewmodel.CreatePostVM;
import com.g3.community_core.viewmodel.FeedVM;
import com.g3.community_core.viewmodel.PostDetailVM;
import com.g3.community_core.viewmodel.ProductBottomSheetVM;
import com.g3.community_core.viewmodel.ProfileVM;
import com.g3.community_core.viewmodel.TagSelectionBottomSheetVM;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Only builder() is reachable from outside, so every component is obtained by building one.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerG3CommunityCoreComponent {
  // The private constructor stops anyone from creating an instance; the class only holds the
  // nested Builder and component types.
  private DaggerG3CommunityCoreComponent() {
  }

  public static G3CommunityCoreComponent.Builder builder() {
    // Each call returns a new Builder, so module choices made on one builder never leak into
    // another.
    return new Builder();
  }

  // Each setter is optional; build() fills in any module left unset with a default instance.
  private static final class Builder implements G3CommunityCoreComponent.Builder {
    /**
     * These module fields stay null until a setter or build() fills them; build() treats null as
     * "not supplied".
     */
    private NetworkModule networkModule;

    private AppModule appModule;

    private DatabaseModule databaseModule;

    @Override
    public Builder networkModule(NetworkModule networkModule) {
      // Preconditions.checkNotNull is applied to the module before it is stored.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      // Returning the same builder lets setter calls be chained before build().
      return this;
    }

    @Override
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Override
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    @Override
    public G3CommunityCoreComponent build() {
      // Defaults are created only for modules the caller did not supply, so a supplied module is
      // never replaced.
      if (appModule == null) {
        // The Context bound under id 3 comes from whichever AppModule ends up here, and the cache,
        // both HTTP clients, preferences and the database all take that Context.
        this.appModule = new AppModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // build() does not reset the builder, so a second call returns a separate component that
      // reuses the same module objects but has its own DoubleCheck caches, and therefore its own
      // clients, Gson and database.
      return new G3CommunityCoreComponentImpl(networkModule, appModule, databaseModule);
    }
  }

  private static final class G3CommunityCoreComponentImpl implements G3CommunityCoreComponent {
    /**
     * SwitchingProvider cases pass these module objects to the static factory methods, so the
     * fields must be set before any provider's get() runs.
     */
    private final NetworkModule networkModule;

    private final AppModule appModule;

    private final DatabaseModule databaseModule;

    /**
     * One component instance is shared by every SwitchingProvider as its view of the graph.
     */
    private final G3CommunityCoreComponentImpl self = this;

    /**
     * Ids 2, 6, 10, 13 and 14 read this Context provider when they build their objects.
     */
    private Provider<Context> contextProvider;

    /**
     * A single logging interceptor instance goes into both the id 2 and the id 10 HTTP clients.
     */
    private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    private Provider<AuthInterceptor> authInterceptorProvider;

    private Provider<Cache> cacheProvider;

    /**
     * Two OkHttpClient providers exist, and only the field chosen tells them apart: this one is id
     * 2, and g3VendorOkHttpClientProvider is id 10.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

    private Provider<Retrofit> retrofitProvider;

    /**
     * Most repositories take the community Api from this provider, and its first get() builds the
     * chain of ids 1, 2, 3, 4, 5, 6 and 7.
     */
    private Provider<G3CommunityApi> g3CommunityApiProvider;

    private Provider<G3AuthInterceptor> g3AuthInterceptorProvider;

    private Provider<OkHttpClient> g3VendorOkHttpClientProvider;

    private Provider<Retrofit> g3VendorRetrofitProvider;

    /**
     * The vendor Api goes to the Config, Feed, Product, ImageUpload, Reward and Share
     * repositories.
     */
    private Provider<G3VendorApi> g3VendorApiProvider;

    private Provider<Gson> gsonProvider;

    /**
     * User and Report repositories, and G3CommunityCore itself, all receive this same preference
     * manager.
     */
    private Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

    /**
     * The database reaches ConfigRepository and G3CommunityCore, and no other code in this class
     * reads it.
     */
    private Provider<G3Database> g3DatabaseProvider;

    /**
     * The ViewModel provider fields are typed per class, but the map builder stores them as raw
     * Provider<ViewModel>.
     */
    private Provider<PostDetailVM> postDetailVMProvider;

    private Provider<CommentVM> commentVMProvider;

    private Provider<FeedVM> feedVMProvider;

    private Provider<CreatePostVM> createPostVMProvider;

    private Provider<ProductBottomSheetVM> productBottomSheetVMProvider;

    private Provider<CreatePollVM> createPollVMProvider;

    private Provider<AllFeedVM> allFeedVMProvider;

    private Provider<ProfileVM> profileVMProvider;

    private Provider<TagSelectionBottomSheetVM> tagSelectionBottomSheetVMProvider;

    private G3CommunityCoreComponentImpl(NetworkModule networkModuleParam,
        AppModule appModuleParam, DatabaseModule databaseModuleParam) {
      this.networkModule = networkModuleParam;
      this.appModule = appModuleParam;
      this.databaseModule = databaseModuleParam;
      // initialize() only creates provider objects, so no module method runs while the component
      // is being constructed.
      initialize(networkModuleParam, appModuleParam, databaseModuleParam);
    }

    /**
     * Assignment order matters: a provider's get() reads other provider fields, so those fields
     * must be set before anything calls get(). Nothing calls get() inside this method.
     */
    private void initialize(final NetworkModule networkModuleParam,
        final AppModule appModuleParam, final DatabaseModule databaseModuleParam) {
      // Providers wrapped in DoubleCheck cache their first result, so each of these objects is
      // built at most once per component.
      this.contextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(self, 3));
      this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(self, 4));
      this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(self, 5));
      this.cacheProvider = DoubleCheck.provider(new SwitchingProvider<Cache>(self, 6));
      // Id 2 is the auth client, built with AuthInterceptor; id 10 further down is the vendor
      // client, built with G3AuthInterceptor. Both share the logging interceptor and the cache.
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(self, 2));
      // A single converter factory is shared by both Retrofit instances, ids 1 and 9.
      this.gsonConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(self, 7));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(self, 1));
      this.g3CommunityApiProvider = DoubleCheck.provider(new SwitchingProvider<G3CommunityApi>(self, 0));
      // Only the vendor client, id 10, reads this interceptor, and the id 2 client uses
      // AuthInterceptor instead.
      this.g3AuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<G3AuthInterceptor>(self, 11));
      this.g3VendorOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(self, 10));
      this.g3VendorRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(self, 9));
      this.g3VendorApiProvider = DoubleCheck.provider(new SwitchingProvider<G3VendorApi>(self, 8));
      // The Gson built here under id 12 is the one returned by gson() and given to repositories,
      // preferences and CreatePollVM.
      this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(self, 12));
      this.sharedPreferenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferenceManager>(self, 13));
      this.g3DatabaseProvider = DoubleCheck.provider(new SwitchingProvider<G3Database>(self, 14));
      // ViewModel providers are not cached, so every get() builds a new ViewModel with new
      // repositories.
      this.postDetailVMProvider = new SwitchingProvider<>(self, 15);
      this.commentVMProvider = new SwitchingProvider<>(self, 16);
      this.feedVMProvider = new SwitchingProvider<>(self, 17);
      this.createPostVMProvider = new SwitchingProvider<>(self, 18);
      this.productBottomSheetVMProvider = new SwitchingProvider<>(self, 19);
      this.createPollVMProvider = new SwitchingProvider<>(self, 20);
      this.allFeedVMProvider = new SwitchingProvider<>(self, 21);
      this.profileVMProvider = new SwitchingProvider<>(self, 22);
      this.tagSelectionBottomSheetVMProvider = new SwitchingProvider<>(self, 23);
    }

    @Override
    public void inject(G3CommunityCore g3CommunityCore) {
      // Calling inject twice on the same object replaces each repository with a new instance,
      // while the preference manager, Gson and database stay the same cached objects.
      injectG3CommunityCore(g3CommunityCore);
    }

    @Override
    public Gson gson() {
      // Every call returns the single cached Gson of this component, so callers and repositories
      // share one configured instance.
      return gsonProvider.get();
    }

    @Override
    public ViewModelFactory viewModelFactory() {
      // Each call wraps the same providers in a new factory; ViewModels are built only when the
      // factory asks for them.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Repositories are not cached either, so each call builds a new instance. Only the Api, Gson,
     * database and preference objects they take are shared.
     */
    private CommentRepository commentRepository() {
      // CommentRepository builds its own ReactionRepository, so a ViewModel that also takes
      // reactionRepository() ends up holding two separate ReactionRepository objects.
      return new CommentRepository(g3CommunityApiProvider.get(), reactionRepository(), gsonProvider.get());
    }

    private ReactionRepository reactionRepository() {
      return new ReactionRepository(g3CommunityApiProvider.get(), gsonProvider.get());
    }

    private ConfigRepository configRepository() {
      return new ConfigRepository(g3VendorApiProvider.get(), g3DatabaseProvider.get(), gsonProvider.get());
    }

    private CreatePostRepository createPostRepository() {
      return new CreatePostRepository(g3CommunityApiProvider.get());
    }

    private FeedRepository feedRepository() {
      // The first feedRepository() call builds both network stacks. The community Api runs ids 0,
      // 1, 2, 3, 4, 5, 6 and 7, and the vendor Api runs ids 8, 9, 10 and 11, reusing the cached 3,
      // 4, 6 and 7. Every ProductRepository built here is new.
      return new FeedRepository(g3CommunityApiProvider.get(), g3VendorApiProvider.get(), productRepository(), gsonProvider.get());
    }

    private ProductRepository productRepository() {
      return new ProductRepository(g3VendorApiProvider.get(), gsonProvider.get());
    }

    private FollowRepository followRepository() {
      return new FollowRepository(g3CommunityApiProvider.get(), gsonProvider.get());
    }

    private HashtagRepository hashtagRepository() {
      return new HashtagRepository(g3CommunityApiProvider.get(), gsonProvider.get());
    }

    private ImageUploadRepository imageUploadRepository() {
      return new ImageUploadRepository(g3VendorApiProvider.get());
    }

    private PollRepository pollRepository() {
      return new PollRepository(g3CommunityApiProvider.get(), gsonProvider.get());
    }

    private RewardRepository rewardRepository() {
      return new RewardRepository(g3VendorApiProvider.get());
    }

    private ShareRepository shareRepository() {
      return new ShareRepository(g3CommunityApiProvider.get(), g3VendorApiProvider.get(), gsonProvider.get());
    }

    private TopicRepository topicRepository() {
      return new TopicRepository(g3CommunityApiProvider.get(), gsonProvider.get());
    }

    private UserRepository userRepository() {
      // On its first use the preference manager also triggers the Context (id 3) and Gson (id 12)
      // if they do not exist yet.
      return new UserRepository(g3CommunityApiProvider.get(), gsonProvider.get(), sharedPreferenceManagerProvider.get());
    }

    private YoutubeMetadataRepository youtubeMetadataRepository() {
      return new YoutubeMetadataRepository(g3CommunityApiProvider.get());
    }

    private ReportRepository reportRepository() {
      // ReportRepository takes the preference manager but not Gson, unlike most repositories that
      // use the community Api.
      return new ReportRepository(g3CommunityApiProvider.get(), sharedPreferenceManagerProvider.get());
    }

    /**
     * Each repository injected here is a separate instance from the ones any ViewModel receives.
     */
    private G3CommunityCore injectG3CommunityCore(G3CommunityCore instance) {
      // Each injection call builds its repository at that moment, so this first line is where the
      // network graph is created if nothing has requested it yet.
      G3CommunityCore_MembersInjector.injectFeedRepository(instance, feedRepository());
      G3CommunityCore_MembersInjector.injectShareRepository(instance, shareRepository());
      G3CommunityCore_MembersInjector.injectUserRepository(instance, userRepository());
      G3CommunityCore_MembersInjector.injectCommentRepository(instance, commentRepository());
      G3CommunityCore_MembersInjector.injectFollowRepository(instance, followRepository());
      G3CommunityCore_MembersInjector.injectImageUploadRepository(instance, imageUploadRepository());
      // These two inject the cached instances directly, and they are the same objects that the
      // User repository and the Config repository received above.
      G3CommunityCore_MembersInjector.injectSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
      G3CommunityCore_MembersInjector.injectGson(instance, gsonProvider.get());
      G3CommunityCore_MembersInjector.injectConfigRepository(instance, configRepository());
      G3CommunityCore_MembersInjector.injectG3Database(instance, g3DatabaseProvider.get());
      G3CommunityCore_MembersInjector.injectRewardRepository(instance, rewardRepository());
      return instance;
    }

    /**
     * Every call makes a new map, but the values are the same provider fields, so all factories
     * share them.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The map is sized for nine entries, one per ViewModel class. A new ViewModel needs a put
      // here, a provider field and a switch case.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(PostDetailVM.class, (Provider) postDetailVMProvider)
          .put(CommentVM.class, (Provider) commentVMProvider)
          .put(FeedVM.class, (Provider) feedVMProvider)
          .put(CreatePostVM.class, (Provider) createPostVMProvider)
          .put(ProductBottomSheetVM.class, (Provider) productBottomSheetVMProvider)
          .put(CreatePollVM.class, (Provider) createPollVMProvider)
          .put(AllFeedVM.class, (Provider) allFeedVMProvider)
          .put(ProfileVM.class, (Provider) profileVMProvider)
          .put(TagSelectionBottomSheetVM.class, (Provider) tagSelectionBottomSheetVMProvider)
          .build();
    }

    /**
     * A single class serves every binding; the id picks which one. Ids must match those used in
     * initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * The component reference lets each case reach the module fields, the other providers and
       * the private repository methods.
       */
      private final G3CommunityCoreComponentImpl component;

      /**
       * The id is fixed at construction and selects the switch case on every get().
       */
      private final int id;

      SwitchingProvider(G3CommunityCoreComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // The switch is not cached itself. Caching comes from the DoubleCheck wrapper around ids 0
        // to 14, and ids 15 to 23 run their case on every get().
        switch (id) {
          case 0: // com.g3.community_core.data.remote.G3CommunityApi 
          // Each case fetches its dependencies through the component's cached providers, so shared
          // objects are reused.
          return (T) NetworkModule_ProvideG3ApiFactory.provideG3Api(component.networkModule, component.retrofitProvider.get());

          case 1: // retrofit2.Retrofit 
          // This Retrofit uses the auth client from id 2 and the shared converter from id 7.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(component.networkModule, component.okHttpClientProvider.get(), component.gsonConverterFactoryProvider.get());

          case 2: // okhttp3.OkHttpClient 
          // Its first get() builds the Context, logging interceptor, AuthInterceptor and cache, or
          // reuses them if they are already cached.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideAuthOkHttpClient(component.networkModule, component.contextProvider.get(), component.loggingInterceptorProvider.get(), component.authInterceptorProvider.get(), component.cacheProvider.get());

          case 3: // android.content.Context 
          // Context is the only binding that takes just the app module, and it passes through the
          // same non-null check as the network bindings.
          return (T) AppModule_ProvidesContextFactory.provideContext(component.appModule);

          case 4: // okhttp3.logging.HttpLoggingInterceptor 
          return (T) NetworkModule_ProvideHTTPLoggingInterceptorFactory.provideHttpLoggingInterceptor(component.networkModule);

          case 5: // com.g3.community_core.util.network.AuthInterceptor 
          return (T) NetworkModule_ProvideAuthInterceptorFactory.provideAuthInterceptor(component.networkModule);

          case 6: // okhttp3.Cache 
          // If the cache is requested before the Context, the Context is built here first.
          return (T) NetworkModule_ProvideCacheFactory.provideCache(component.networkModule, component.contextProvider.get());

          case 7: // retrofit2.converter.gson.GsonConverterFactory 
          return (T) NetworkModule_ProvideConverterFactoryFactory.provideConverterFactory(component.networkModule);

          case 8: // com.g3.community_core.data.remote.G3VendorApi 
          // The vendor Api is built from the Retrofit of id 9, never from id 1.
          return (T) NetworkModule_ProvideG3VendorApiFactory.provideVendorApi(component.networkModule, component.g3VendorRetrofitProvider.get());

          // This Retrofit is a separate instance from id 1; it is built on the vendor client.
          case 9: // retrofit2.Retrofit 
          return (T) NetworkModule_ProvideG3VendorRetrofitFactory.provideSecondaryRetrofit(component.networkModule, component.g3VendorOkHttpClientProvider.get(), component.gsonConverterFactoryProvider.get());

          case 10: // okhttp3.OkHttpClient 
          // The arguments match id 2 except for the interceptor: G3AuthInterceptor replaces
          // AuthInterceptor, and the Context, logging interceptor and cache objects are shared.
          return (T) NetworkModule_ProvideG3VendorOkHttpClientPublicFactory.provideG3OkHttpClient(component.networkModule, component.contextProvider.get(), component.loggingInterceptorProvider.get(), component.g3AuthInterceptorProvider.get(), component.cacheProvider.get());

          case 11: // com.g3.community_core.util.network.G3AuthInterceptor 
          // The interceptor is built from the network module alone, with no dependencies.
          return (T) NetworkModule_ProvideG3AuthInterceptorFactory.provideG3AuthInterceptor(component.networkModule);

          case 12: // com.google.gson.Gson 
          // Gson depends only on the network module, so requesting it does not trigger any network
          // client.
          return (T) NetworkModule_ProvideGsonFactory.provideGson(component.networkModule);

          case 13: // com.g3.community_core.util.remoteconfig.SharedPreferenceManager 
          // Built directly with new rather than through a module method, with the shared Context
          // and Gson.
          return (T) new SharedPreferenceManager(component.contextProvider.get(), component.gsonProvider.get());

          case 14: // com.g3.community_core.data.local.G3Database 
          // The database is built from the same Context as the cache and the preferences.
          return (T) DatabaseModule_ProvidesUserDatabaseFactory.provideUserDatabase(component.databaseModule, component.contextProvider.get());

          case 15: // com.g3.community_core.viewmodel.PostDetailVM 
          // A single get() creates nine repository objects. These are Feed plus its own Product,
          // Comment plus its own Reaction, ImageUpload, Follow, a second Reaction, Report and
          // Share.
          return (T) new PostDetailVM(component.feedRepository(), component.commentRepository(), component.imageUploadRepository(), component.followRepository(), component.reactionRepository(), component.reportRepository(), component.shareRepository());

          case 16: // com.g3.community_core.viewmodel.CommentVM 
          // This creates four repository objects, because commentRepository() adds its own
          // ReactionRepository next to the one passed directly.
          return (T) new CommentVM(component.commentRepository(), component.imageUploadRepository(), component.reactionRepository());

          case 17: // com.g3.community_core.viewmodel.FeedVM 
          // This creates six repository objects, with FeedRepository contributing an internal
          // ProductRepository.
          return (T) new FeedVM(component.feedRepository(), component.pollRepository(), component.shareRepository(), component.reportRepository(), component.followRepository());

          case 18: // com.g3.community_core.viewmodel.CreatePostVM 
          // The UserRepository here pulls in the shared preference manager, and every other
          // repository takes only the Api providers.
          return (T) new CreatePostVM(component.createPostRepository(), component.userRepository(), component.hashtagRepository(), component.topicRepository(), component.imageUploadRepository(), component.youtubeMetadataRepository());

          case 19: // com.g3.community_core.viewmodel.ProductBottomSheetVM 
          // ProductRepository needs only the vendor Api and Gson, so this ViewModel never touches
          // the community Api.
          return (T) new ProductBottomSheetVM(component.productRepository());

          case 20: // com.g3.community_core.viewmodel.CreatePollVM 
          // Besides the two repositories, this ViewModel receives the component's shared Gson
          // directly.
          return (T) new CreatePollVM(component.pollRepository(), component.topicRepository(), component.gsonProvider.get());

          case 21: // com.g3.community_core.viewmodel.AllFeedVM 
          // This matches FeedVM's dependencies minus ReportRepository, which gives five repository
          // objects per get().
          return (T) new AllFeedVM(component.feedRepository(), component.pollRepository(), component.shareRepository(), component.followRepository());

          case 22: // com.g3.community_core.viewmodel.ProfileVM 
          // The User, Follow and Topic repositories are each new instances and are not shared with
          // any other ViewModel.
          return (T) new ProfileVM(component.userRepository(), component.followRepository(), component.topicRepository());

          case 23: // com.g3.community_core.viewmodel.TagSelectionBottomSheetVM 
          // Each get() builds new Topic and User repositories, and the User repository reuses the
          // cached preference manager.
          return (T) new TagSelectionBottomSheetVM(component.topicRepository(), component.userRepository());

          // An id with no case here means initialize() and this switch have fallen out of step.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
