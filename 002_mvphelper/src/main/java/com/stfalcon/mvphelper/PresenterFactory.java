package com.stfalcon.mvphelper;

/**
 * Makes a new presenter when asked. The app binds it, like its presenters.
 *
 * @param <PRESENTER> Presenter type
 */
public interface PresenterFactory<PRESENTER> {
    PRESENTER create();
}
