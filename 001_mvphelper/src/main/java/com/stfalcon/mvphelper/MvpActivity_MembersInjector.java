/*
 * Supplies an MvpActivity with its injectable members, taken from three providers: the support and
 * framework fragment injectors that the DaggerAppCompatActivity base class needs, and a
 * PresenterLoader. The constructor or create stores the providers, and injectMembers reads them
 * each time it runs. The two fragment-injector providers are passed to the base class's own
 * injector helpers. The loader is then written straight into the activity's presenterLoader field,
 * so that field must stay reachable from this package.
 */
package com.stfalcon.mvphelper;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MvpActivity_MembersInjector<PRESENTER extends IPresenter<? super VIEW>, VIEW>
    implements MembersInjector<MvpActivity<PRESENTER, VIEW>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<PresenterLoader<PRESENTER>> presenterLoaderProvider;

  public MvpActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PresenterLoader<PRESENTER>> presenterLoaderProvider) {
    // These checks only run when JVM assertions are enabled; with them off, a null provider is
    // stored and surfaces later as a NullPointerException inside injectMembers.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert presenterLoaderProvider != null;
    this.presenterLoaderProvider = presenterLoaderProvider;
  }

  public static <PRESENTER extends IPresenter<? super VIEW>, VIEW>
      MembersInjector<MvpActivity<PRESENTER, VIEW>> create(
          Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
          Provider<DispatchingAndroidInjector<android.app.Fragment>>
                  frameworkFragmentInjectorProvider,
          Provider<PresenterLoader<PRESENTER>> presenterLoaderProvider) {
    return new MvpActivity_MembersInjector<PRESENTER, VIEW>(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterLoaderProvider);
  }

  @Override
  public void injectMembers(MvpActivity<PRESENTER, VIEW> instance) {
    // Rejecting a null instance here means no provider is asked for a value when the call cannot
    // succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // The loader provider is asked once per injected activity, so whether two activities share one
    // loader depends on how that provider is scoped.
    instance.presenterLoader = presenterLoaderProvider.get();
  }
}
