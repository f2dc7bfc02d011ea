package com.stfalcon.mvphelper;

import android.content.Context;
import android.support.v4.content.Loader;

import javax.inject.Inject;

/**
 * Keeps a presenter in a LoaderManager, so that it outlives the recreation of its screen. The
 * presenter is delivered whenever the loader starts and is destroyed when the loader is reset.
 *
 * @param <PRESENTER> Presenter type
 */
public class PresenterLoader<PRESENTER extends IPresenter<?>> extends Loader<PRESENTER> {
  private PRESENTER presenter;

  @Inject
  public PresenterLoader(Context context, PRESENTER presenter) {
    super(context);
    this.presenter = presenter;
  }

  @Override
  protected void onStartLoading() {
    deliverResult(presenter);
  }

  @Override
  protected void onReset() {
    presenter.onDestroy();
    presenter = null;
  }
}
