/*
 * Drives MvpActivity and MvpFragment through Robolectric lifecycles, with injectors wired by hand
 * in App. It checks that each screen keeps one presenter across recreation, has it attached only
 * while started, and has it destroyed once the screen finishes. App gives every TestActivity an
 * injector that fills its loader from LOADERS, and sends TestFragment injection to a factory that
 * does the same for fragments. Presenter records the view it holds and whether onDestroy ran, and
 * the tests read these after each lifecycle step.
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
import dagger.internal.MembersInjectors;

import java.util.Collections;
import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MvpHelperTest.App.class)
public class MvpHelperTest {
  /**
   * Each get builds a new PresenterLoader on the application context with a new Presenter and no
   * member injection, so every injected screen owns its own presenter, as the last test checks.
   */
  static final Provider<PresenterLoader<Presenter>> LOADERS = PresenterLoader_Factory.create(
      MembersInjectors.<PresenterLoader<Presenter>>noOp(),
      RuntimeEnvironment::getApplication, Presenter::new);

  /**
   * Supplies a dispatching injector whose map is empty, for the injector slots the tests leave
   * unfilled.
   */
  static <T> Provider<DispatchingAndroidInjector<T>> none() {
    return () -> DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.emptyMap());
  }

  /** The app hands in the injectors, as its Dagger component would. */
  public static class App extends Application implements HasActivityInjector {
    @Override
    public AndroidInjector<Activity> activityInjector() {
      // Each TestFragment gets an injector that leaves its own fragment injector empty and takes a
      // fresh loader from LOADERS.
      AndroidInjector.Factory<TestFragment> fragments = fragment ->
          MvpFragment_MembersInjector.<Presenter, Object>create(none(), LOADERS)::injectMembers;
      // Only TestFragment is mapped in the activity's first injector, so a TestFragment added to
      // it reaches the fragments factory; the cast means any other activity class fails with
      // ClassCastException.
      return activity -> MvpActivity_MembersInjector.<Presenter, Object>create(
          () -> DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              Collections.<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
                  TestFragment.class, () -> fragments)),
          none(), LOADERS).injectMembers((TestActivity) activity);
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
  public void activityKeepsItsPresenterUntilFinished() {
    ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class);
    // setup runs create through resume, so onStart has already taken the presenter from the loader
    // and attached the activity.
    Presenter presenter = controller.setup().get().getPresenter();
    assertSame(controller.get(), presenter.view);
    assertNotNull(controller.get().fragmentInjector());
    // recreate builds a new activity instance while the LoaderManager keeps the loader, so the
    // same presenter comes back and is attached to the new instance.
    TestActivity recreated = controller.recreate().get();
    assertSame(presenter, recreated.getPresenter());
    assertSame(recreated, presenter.view);
    controller.pause().stop();
    assertNull(presenter.view);
    assertFalse(presenter.destroyed);
    // Finishing resets the loader, and its onReset calls onDestroy; stopping alone only detached
    // the view.
    controller.destroy();
    assertTrue(presenter.destroyed);
  }

  @Test
  public void fragmentIsInjectedThroughItsActivity() {
    ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class);
    TestFragment fragment = new TestFragment();
    controller.setup().get().getSupportFragmentManager().beginTransaction()
        .add(fragment, "f").commitNow();
    Presenter presenter = fragment.getPresenter();
    assertSame(fragment, presenter.view);
    // The fragment's injection drew its own loader from LOADERS, so its presenter differs from the
    // activity's.
    assertNotSame(controller.get().getPresenter(), presenter);
    TestFragment recreated = (TestFragment) controller.recreate().get()
        .getSupportFragmentManager().findFragmentByTag("f");
    assertSame(presenter, recreated.getPresenter());
    assertSame(recreated, presenter.view);
    controller.pause().stop().destroy();
    assertNull(presenter.view);
    assertTrue(presenter.destroyed);
  }

  @Test
  public void injectorsRefuseNullAndLoadersAreNew() {
    assertThrows(NullPointerException.class, () -> MvpActivity_MembersInjector
        .<Presenter, Object>create(none(), none(), LOADERS).injectMembers(null));
    assertThrows(NullPointerException.class, () -> MvpFragment_MembersInjector
        .<Presenter, Object>create(none(), LOADERS).injectMembers(null));
    assertNotSame(LOADERS.get(), LOADERS.get());
  }
}
