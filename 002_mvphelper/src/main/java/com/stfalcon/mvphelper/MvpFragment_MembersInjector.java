/*
 * Fills the injectable members of an MvpFragment from two providers: a dispatching injector for
 * child support fragments and a PresenterFactory for the presenter type. The child fragment
 * provider goes to DaggerFragment_MembersInjector unresolved. The factory provider's get is called
 * on every injectMembers call and its result is written into the fragment's presenterFactory
 * field.
 */
package com.stfalcon.mvphelper;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for {@link MvpFragment}
 *
 *
 * @param <PRESENTER> Presenter type
 * @param <VIEW> View type
 */
public final class MvpFragment_MembersInjector<PRESENTER extends IPresenter<? super VIEW>, VIEW>
        implements MembersInjector<MvpFragment<PRESENTER, VIEW>> {
    private final Provider<DispatchingAndroidInjector<Fragment>>
            childFragmentInjectorProvider;
    private final Provider<PresenterFactory<PRESENTER>> presenterFactoryProvider;

    public MvpFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<PresenterFactory<PRESENTER>> presenterFactoryProvider) {
        // With JVM assertions disabled, these checks are skipped, and a null
        // presenterFactoryProvider shows up only as a NullPointerException when injectMembers
        // calls get.
        assert childFragmentInjectorProvider != null;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        assert presenterFactoryProvider != null;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static <PRESENTER extends IPresenter<? super VIEW>, VIEW>
    MembersInjector<MvpFragment<PRESENTER, VIEW>> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<PresenterFactory<PRESENTER>> presenterFactoryProvider) {
        return new MvpFragment_MembersInjector<>(
                childFragmentInjectorProvider,
                presenterFactoryProvider);
    }

    @Override
    public void injectMembers(MvpFragment<PRESENTER, VIEW> instance) {
        // Rejects a null fragment up front, before either provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerFragment_MembersInjector
                .injectChildFragmentInjector(instance, childFragmentInjectorProvider);
        // Direct field assignment from this package requires presenterFactory to be non-private;
        // it runs after the child injector call.
        instance.presenterFactory = presenterFactoryProvider.get();
    }
}
