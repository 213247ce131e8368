package app.shared.common.features.stories.view

/**
 * The story viewer screen as its presenter (StoriesContract.Presenter) sees it.
 */
interface StoriesView
