/*
 * Declares the UI injector. It depends on G3CommunityCoreComponent for its bindings and carries
 * UIFeatureScope. A Factory builds it from a core component, and its two methods fill the injected
 * fields of a BaseFragment or a BaseBottomSheetDialogFragment.
 */
package com.g3.community_ui.di;

import com.g3.community_core.di.G3CommunityCoreComponent;
import com.g3.community_ui.screen.base.BaseBottomSheetDialogFragment;
import com.g3.community_ui.screen.base.BaseFragment;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

@UIFeatureScope
@Component(dependencies = G3CommunityCoreComponent.class)
public interface G3CommunityUIComponent {
  void injectFragment(@NotNull BaseFragment baseFragment);

  void injectBottomSheet(@NotNull BaseBottomSheetDialogFragment baseBottomSheetDialogFragment);

  @Component.Factory
  interface Factory {
    @NotNull
    G3CommunityUIComponent create(@NotNull G3CommunityCoreComponent coreComponent);
  }
}
