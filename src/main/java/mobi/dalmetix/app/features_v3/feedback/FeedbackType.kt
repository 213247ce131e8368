package mobi.dalmetix.app.features_v3.feedback

/** The kinds of feedback a group message to the support team carries. */
object FeedbackType {
    const val FEEDBACK = "feedback"
}
