/*
 * Builds the UI injector on top of a core component. factory() returns a Factory whose create
 * checks the core component for null and wraps it in an implementation. For each inject call, that
 * implementation asks the core component for a view-model factory, and for a Gson in the
 * BaseFragment case, and writes these into the fragment through the static helpers of the members
 * injectors. Nothing is cached here, so every injection calls the core component again.
 */
package com.g3.community_ui.di;

import com.g3.community_core.di.G3CommunityCoreComponent;
import com.g3.community_ui.screen.base.BaseBottomSheetDialogFragment;
import com.g3.community_ui.screen.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.g3.community_ui.screen.base.BaseFragment;
import com.g3.community_ui.screen.base.BaseFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerG3CommunityUIComponent {
  /**
   * Private constructor: the only way to get a component is through factory().
   */
  private DaggerG3CommunityUIComponent() {
  }

  public static G3CommunityUIComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements G3CommunityUIComponent.Factory {
    @Override
    public G3CommunityUIComponent create(G3CommunityCoreComponent coreComponent) {
      // A null core component fails here with NullPointerException, before any injection can run.
      Preconditions.checkNotNull(coreComponent);
      return new G3CommunityUIComponentImpl(coreComponent);
    }
  }

  private static final class G3CommunityUIComponentImpl implements G3CommunityUIComponent {
    private final G3CommunityCoreComponent coreComponent;

    private G3CommunityUIComponentImpl(G3CommunityCoreComponent gThreeCommunityCoreComponent) {
      this.coreComponent = gThreeCommunityCoreComponent;
    }

    @Override
    public void injectFragment(BaseFragment baseFragment) {
      // Fills the fragment's fields in place; the returned instance is not used.
      injectBaseFragmentMembers(baseFragment);
    }

    @Override
    public void injectBottomSheet(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment) {
      injectBottomSheetMembers(baseBottomSheetDialogFragment);
    }

    private BaseFragment injectBaseFragmentMembers(BaseFragment instance) {
      // Preconditions.checkNotNullFromComponent guards against the core component returning null for a non-null
      // dependency.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNullFromComponent(coreComponent.viewModelFactory()));
      BaseFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNullFromComponent(coreComponent.gson()));
      return instance;
    }

    private BaseBottomSheetDialogFragment injectBottomSheetMembers(BaseBottomSheetDialogFragment instance) {
      // Bottom sheets get only the view-model factory and no Gson, unlike BaseFragment.
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNullFromComponent(coreComponent.viewModelFactory()));
      return instance;
    }
  }
}
