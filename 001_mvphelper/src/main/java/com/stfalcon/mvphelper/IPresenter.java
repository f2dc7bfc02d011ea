package com.stfalcon.mvphelper;

/**
 * A presenter that outlives the recreation of its screen.
 *
 * @param <VIEW> View type
 */
public interface IPresenter<VIEW> {
  /** The screen is started and shows the given view. */
  void attachView(VIEW view);

  /** The screen is stopped. */
  void detachView();

  /** The screen is finished for good and lets this presenter go. */
  void onDestroy();
}
