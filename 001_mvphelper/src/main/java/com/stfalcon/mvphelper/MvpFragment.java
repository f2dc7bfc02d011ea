package com.stfalcon.mvphelper;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * A fragment whose presenter comes from the injected PresenterLoader and is kept by the
 * fragment's LoaderManager across recreation. The fragment is attached to it as VIEW while started.
 */
public abstract class MvpFragment<PRESENTER extends IPresenter<? super VIEW>, VIEW>
    extends DaggerFragment implements LoaderManager.LoaderCallbacks<PRESENTER> {
  @Inject PresenterLoader<PRESENTER> presenterLoader;

  private PRESENTER presenter;

  @Override
  @SuppressWarnings("unchecked")
  public void onStart() {
    super.onStart();
    // Here the LoaderManager is started, so even a retained loader delivers its presenter at once.
    getLoaderManager().initLoader(0, null, this);
    presenter.attachView((VIEW) this);
  }

  @Override
  public void onStop() {
    presenter.detachView();
    super.onStop();
  }

  protected PRESENTER getPresenter() {
    return presenter;
  }

  @Override
  public Loader<PRESENTER> onCreateLoader(int id, Bundle args) {
    return presenterLoader;
  }

  @Override
  public void onLoadFinished(Loader<PRESENTER> loader, PRESENTER presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onLoaderReset(Loader<PRESENTER> loader) {
    presenter = null;
  }
}
