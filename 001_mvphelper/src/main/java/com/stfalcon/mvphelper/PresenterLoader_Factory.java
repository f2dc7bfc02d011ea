/*
 * Builds a PresenterLoader on demand, passing a Context and a presenter from their providers to
 * the constructor. It then runs the members injector on the new object before handing it out. Each
 * call to get creates a separate loader and asks both providers again.
 */
package com.stfalcon.mvphelper;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterLoader_Factory<PRESENTER extends IPresenter<?>>
    implements Factory<PresenterLoader<PRESENTER>> {
  private final MembersInjector<PresenterLoader<PRESENTER>> presenterLoaderMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PRESENTER> presenterProvider;

  public PresenterLoader_Factory(
      MembersInjector<PresenterLoader<PRESENTER>> presenterLoaderMembersInjector,
      Provider<Context> contextProvider,
      Provider<PRESENTER> presenterProvider) {
    assert presenterLoaderMembersInjector != null;
    this.presenterLoaderMembersInjector = presenterLoaderMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PresenterLoader<PRESENTER> get() {
    // The loader is constructed first and then member-injected, and the injected object itself is
    // returned, so callers only ever see a fully injected loader.
    return MembersInjectors.injectMembers(
        presenterLoaderMembersInjector,
        new PresenterLoader<PRESENTER>(contextProvider.get(), presenterProvider.get()));
  }

  /**
   * Static entry point that wires the members injector and both providers into a new factory.
   */
  public static <PRESENTER extends IPresenter<?>> Factory<PresenterLoader<PRESENTER>> create(
      MembersInjector<PresenterLoader<PRESENTER>> presenterLoaderMembersInjector,
      Provider<Context> contextProvider,
      Provider<PRESENTER> presenterProvider) {
    return new PresenterLoader_Factory<PRESENTER>(
        presenterLoaderMembersInjector, contextProvider, presenterProvider);
  }
}
