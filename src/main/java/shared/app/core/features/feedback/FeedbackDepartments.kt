package shared.app.core.features.feedback

/** The support desks that feedback sent through the chat goes to (the "avatar type" of the chat peer). */
object FeedbackDepartments {
    const val businessSupport = "business_support"
}
