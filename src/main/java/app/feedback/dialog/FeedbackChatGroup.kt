package app.feedback.dialog

/**
 * The support chat that reports of circles and posts go to: its contact is a business avatar,
 * so the avatar type sent with each report message is "business".
 */
object FeedbackChatGroup {
    const val groupId = "business"
}
