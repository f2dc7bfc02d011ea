package com.stfalcon.mvphelper;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

/**
 * An activity whose presenter is kept in a PresenterLoader of its support LoaderManager, so that it
 * outlives recreation. The injected factory is asked only while no loader is there yet. The
 * activity is attached to the presenter as VIEW while started.
 *
 * @param <PRESENTER> Presenter type
 * @param <VIEW> View type
 */
public abstract class MvpActivity<PRESENTER extends IPresenter<? super VIEW>, VIEW>
        extends DaggerAppCompatActivity implements LoaderManager.LoaderCallbacks<PRESENTER> {
    @Inject
    PresenterFactory<PRESENTER> presenterFactory;

    private PRESENTER presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onStart() {
        super.onStart();
        // Here the LoaderManager is started, so even a retained loader delivers its presenter at once.
        getSupportLoaderManager().initLoader(0, null, this);
        presenter.attachView((VIEW) this);
    }

    @Override
    protected void onStop() {
        presenter.detachView();
        super.onStop();
    }

    protected PRESENTER getPresenter() {
        return presenter;
    }

    @Override
    public Loader<PRESENTER> onCreateLoader(int id, Bundle args) {
        return new PresenterLoader<>(this, presenterFactory.create());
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
