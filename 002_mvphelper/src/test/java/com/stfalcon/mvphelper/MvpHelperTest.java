/*
 * Drives MvpActivity and MvpFragment through Robolectric lifecycles, with injectors wired by hand
 * in App. It checks that each screen asks PresenterFactory only while it has no retained loader,
 * and that it keeps one presenter across recreation until it finishes. FACTORY counts its
 * presenters in made, and each counting test zeroes it before the step it measures. Presenter
 * records its attached view and whether onDestroy ran.
 */
package com.stfalcon.mvphelper;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;

import java.util.Collections;
import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MvpHelperTest.App.class)
public class MvpHelperTest {
    /**
     * Static, so it carries over between tests; the tests that read it set it to zero first.
     */
    static int made;
    /**
     * Each create call on the supplied factory bumps made and returns a new Presenter.
     */
    static final Provider<PresenterFactory<Presenter>> FACTORY = () -> () -> {
        made++;
        return new Presenter();
    };

    static <T> Provider<DispatchingAndroidInjector<T>> none() {
        return () -> DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections.emptyMap());
    }

    /** The app hands in the injectors and the factory, as its Dagger component would. */
    public static class App extends Application implements HasActivityInjector {
        @Override
        public AndroidInjector<Activity> activityInjector() {
            // Each TestFragment is injected with an empty fragment injector and the counting
            // factory.
            AndroidInjector.Factory<TestFragment> fragments = fragment ->
                    MvpFragment_MembersInjector.<Presenter, Object>create(none(), FACTORY)
                            ::injectMembers;
            // Only TestFragment is mapped in the activity's first injector, so fragments of that
            // class are injected through their activity; the cast rejects any other activity
            // class.
            return activity -> MvpActivity_MembersInjector.<Presenter, Object>create(
                    () -> DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                            Collections.<Class<? extends Fragment>,
                                    Provider<AndroidInjector.Factory<? extends Fragment>>>
                                    singletonMap(TestFragment.class, () -> fragments)),
                    none(), FACTORY).injectMembers((TestActivity) activity);
        }
    }

    public static class Presenter implements IPresenter<Object> {
        Object view;
        boolean destroyed;

        @Override
        public void attachView(Object view) {
            this.view = view;
        }

        @Override
        public void detachView() {
            view = null;
        }

        @Override
        public void onDestroy() {
            destroyed = true;
        }
    }

    public static class TestActivity extends MvpActivity<Presenter, Object> {}

    public static class TestFragment extends MvpFragment<Presenter, Object> {}

    @Test
    public void activityMakesItsPresenterOnce() {
        made = 0;
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class);
        // After setup, onStart has run, so the factory was called once for the new loader and the
        // activity is attached.
        Presenter presenter = controller.setup().get().getPresenter();
        assertSame(controller.get(), presenter.view);
        assertNotNull(controller.get().fragmentInjector());
        TestActivity recreated = controller.recreate().get();
        assertSame(presenter, recreated.getPresenter());
        assertSame(recreated, presenter.view);
        // Still 1 after recreate: initLoader hands back the retained loader, so neither
        // onCreateLoader nor the factory is called again.
        assertEquals(1, made);
        controller.pause().stop();
        assertNull(presenter.view);
        assertFalse(presenter.destroyed);
        // Destroying resets the loader, and its onReset calls onDestroy.
        controller.destroy();
        assertTrue(presenter.destroyed);
    }

    @Test
    public void fragmentIsInjectedThroughItsActivity() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class);
        TestFragment fragment = new TestFragment();
        controller.setup().get().getSupportFragmentManager().beginTransaction()
                .add(fragment, "f").commitNow();
        // Zeroed only after the fragment was added, so the presenters made for the activity and
        // the fragment during setup are not counted.
        made = 0;
        Presenter presenter = fragment.getPresenter();
        assertSame(fragment, presenter.view);
        assertNotSame(controller.get().getPresenter(), presenter);
        TestFragment recreated = (TestFragment) controller.recreate().get()
                .getSupportFragmentManager().findFragmentByTag("f");
        assertSame(presenter, recreated.getPresenter());
        assertSame(recreated, presenter.view);
        // 0 means neither the recreated activity nor the recreated fragment created a loader; both
        // got their retained presenters back.
        assertEquals(0, made);
        controller.pause().stop().destroy();
        assertNull(presenter.view);
        assertTrue(presenter.destroyed);
    }

    @Test
    public void injectorsRefuseNull() {
        // Both injectors throw NullPointerException when handed a null instance.
        assertThrows(NullPointerException.class, () -> MvpActivity_MembersInjector
                .<Presenter, Object>create(none(), none(), FACTORY).injectMembers(null));
        assertThrows(NullPointerException.class, () -> MvpFragment_MembersInjector
                .<Presenter, Object>create(none(), FACTORY).injectMembers(null));
    }
}
