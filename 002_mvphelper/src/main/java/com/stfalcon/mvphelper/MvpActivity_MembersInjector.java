/*
 * Fills the injectable members of an MvpActivity from three providers kept since construction: a
 * dispatching injector for support-library fragments, one for framework fragments, and a
 * PresenterFactory for the presenter type. Callers build it through create or the constructor,
 * then call injectMembers on each activity. The two fragment providers go to
 * DaggerAppCompatActivity_MembersInjector unresolved. The factory provider is resolved with get on
 * every injectMembers call, not at construction.
 */
package com.stfalcon.mvphelper;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for {@link MvpActivity}
 *
 *
 * @param <PRESENTER> Presenter type
 * @param <VIEW> View type
 */
public final class MvpActivity_MembersInjector<PRESENTER extends IPresenter<? super VIEW>, VIEW>
        implements MembersInjector<MvpActivity<PRESENTER, VIEW>> {
    private final Provider<DispatchingAndroidInjector<Fragment>>
            supportFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
            frameworkFragmentInjectorProvider;
    private final Provider<PresenterFactory<PRESENTER>> presenterFactoryProvider;

    public MvpActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjectorProvider,
            Provider<PresenterFactory<PRESENTER>> presenterFactoryProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored silently, and a null presenterFactoryProvider surfaces as a NullPointerException
        // inside injectMembers.
        assert supportFragmentInjectorProvider != null;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        assert frameworkFragmentInjectorProvider != null;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        assert presenterFactoryProvider != null;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static <PRESENTER extends IPresenter<? super VIEW>, VIEW>
    MembersInjector<MvpActivity<PRESENTER, VIEW>> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjectorProvider,
            Provider<PresenterFactory<PRESENTER>> presenterFactoryProvider) {
        return new MvpActivity_MembersInjector<>(
                supportFragmentInjectorProvider,
                frameworkFragmentInjectorProvider,
                presenterFactoryProvider);
    }

    @Override
    public void injectMembers(MvpActivity<PRESENTER, VIEW> instance) {
        // The null check runs before any provider is touched, so a null target fails with this
        // message rather than deeper inside the injection calls.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerAppCompatActivity_MembersInjector
                .injectSupportFragmentInjector(instance, supportFragmentInjectorProvider);
        DaggerAppCompatActivity_MembersInjector
                .injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider);
        // The factory is assigned straight to the field, so presenterFactory must be visible from
        // this package; it is set after the two fragment injector calls.
        instance.presenterFactory = presenterFactoryProvider.get();
    }
}
