/*
 * Sends a report about an event on behalf of the first stored user. sendReport keeps the event id
 * and text, then starts the use case through the base class's execute. buildUseCase reads the
 * stored user list, sets the first user's id as the report's reason and the text as its
 * description, and passes the report to eventRepository. A null or empty user list ends the Single
 * with an error instead.
 */
package app.report.usecase

import app.event.usecase.EventRepository
import rx.SingleSubscriber
import rx.Single
import mobi.dalmetix.app.domain.models.Report
import mobi.dalmetix.app.domain.models.User
import app.core.usecase.RxSingleUseCase
import java.util.concurrent.ThreadPoolExecutor

class SendReportUseCase(
    executorThread: ThreadPoolExecutor,
    private val userRepository: UserRepository
    ,val eventRepository: EventRepository
) :
    RxSingleUseCase<Report>(executorThread) {

    private var reportText: String? = null
    private lateinit var eventId: String

    fun sendReport(
        eventId: String,
        reportText: String,
        subscriber: SingleSubscriber<Report>
    ) {
        // buildUseCase() below reads these fields, so they are set before the subscriber is passed on.
        this.eventId = eventId
        this.reportText = reportText
        super.execute(subscriber)
    }

    override protected fun buildUseCase(): Single<Report> {

        // Nothing is sent when there is no user; the subscriber receives the RuntimeException
        // instead.
        return userRepository.getUsers()
            .flatMap {
                if (it != null && it.isNotEmpty()) {
                    val report = Report()
                    // The first element is cast to User, so a list holding another type would fail
                    // here at runtime.
                    report.reason = (it.first() as User).userId
                    report.description = reportText
                    return@flatMap eventRepository.reportEvent(eventId, report)
                } else {
                    return@flatMap Single.error(RuntimeException("User is not present!!"))
                }

            }

    }

}
