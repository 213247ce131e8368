package mobi.dalmetix.app.features_v2.home.presentation.adapter

/**
 * The screen that hosts a story wall (the v2 home screen, the v3 community wall); each screen's
 * own actions interface extends this one.
 */
interface WallActionsListener
