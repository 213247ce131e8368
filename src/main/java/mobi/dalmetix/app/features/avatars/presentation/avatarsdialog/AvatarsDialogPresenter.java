/*
 * Abstract presenter for AvatarsView that adds no members; the avatar dialog takes it from the app
 * component.
 */
package mobi.dalmetix.app.features.avatars.presentation.avatarsdialog;

import app.avatars.ui.AvatarsView;

import mobi.dalmetix.app.core.base.BasePresenter;

public abstract class AvatarsDialogPresenter extends BasePresenter<AvatarsView> {}
