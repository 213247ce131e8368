/*
 * Files a report against one avatar through the avatar repository once the user repository yields
 * a stored user. submit records the ids and text, then starts execution; buildObservable flatMaps
 * the user list into the report request using those recorded values.
 */
package app.domain.avatar

import app.core.usecase.UseCase
import rx.SingleSubscriber
import rx.Single
import mobi.dalmetix.app.domain.models.Report
import mobi.dalmetix.app.domain.models.User
import java.util.concurrent.ThreadPoolExecutor

class ReportAvatarUseCase(executor: ThreadPoolExecutor,
                        private val userRepository: UserRepository,
                        private val avatarRepository: AvatarRepository):UseCase<Report>(executor) {
    /**
     * Filled by submit; reading it in buildObservable before any submit throws, as lateinit fields
     * start unset.
     */
    private lateinit var userId: String
    private lateinit var avatarId: String
    private var reportText: String? = null

    fun submit(userId: String, avatarId: String, reportText: String, resultCallback: SingleSubscriber<Report>) {
        this.userId = userId
        this.avatarId = avatarId
        this.reportText = reportText
        super.execute(resultCallback)
    }
    override fun buildObservable(): Single<Report> {
        return userRepository.allUsers
                .flatMap(object : rx.functions.Func1<List<User>, Single<Report>> {
                    override fun call(users: List<User>?): Single<Report> {
                        if (users != null && users.size > 0) {
                            val report = Report()
                            // The report's reason comes from the first user's getLanguage() value
                            // and its description from reportText.
                            report.reason = users[0].getLanguage()
                            report.description = reportText

                            return avatarRepository.reportAvatar(userId, avatarId, report)
                        }
                        return Single.error(RuntimeException("User is not present!!"))
                    }
                })
    }
}
