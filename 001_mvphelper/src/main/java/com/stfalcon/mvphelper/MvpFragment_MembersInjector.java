/*
 * Supplies an MvpFragment with its child fragment injector and its PresenterLoader, following the
 * same steps as the activity injector. The child-injector provider goes to the DaggerFragment base
 * helper, and then the loader is assigned to the fragment's package-visible presenterLoader field.
 */
package com.stfalcon.mvphelper;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MvpFragment_MembersInjector<PRESENTER extends IPresenter<? super VIEW>, VIEW>
    implements MembersInjector<MvpFragment<PRESENTER, VIEW>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<PresenterLoader<PRESENTER>> presenterLoaderProvider;

  public MvpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PresenterLoader<PRESENTER>> presenterLoaderProvider) {
    // Like the activity injector, this null check is skipped when assertions are disabled.
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert presenterLoaderProvider != null;
    this.presenterLoaderProvider = presenterLoaderProvider;
  }

  public static <PRESENTER extends IPresenter<? super VIEW>, VIEW>
      MembersInjector<MvpFragment<PRESENTER, VIEW>> create(
          Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
          Provider<PresenterLoader<PRESENTER>> presenterLoaderProvider) {
    return new MvpFragment_MembersInjector<PRESENTER, VIEW>(
        childFragmentInjectorProvider, presenterLoaderProvider);
  }

  @Override
  public void injectMembers(MvpFragment<PRESENTER, VIEW> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is filled before the fragment's own field, mirroring the class
    // hierarchy.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    // Each injection calls get again, so each fragment receives whatever the provider returns for
    // that call.
    instance.presenterLoader = presenterLoaderProvider.get();
  }
}
