/*
 * Joins an event on behalf of an avatar by passing the avatar id and a JoinEvent to
 * EventRepository.joinEvent. executeFor replaces both fields and calls execute. buildUseCase
 * requires a non-null avatarId; otherwise it raises a NullPointerException through Kotlin's
 * Intrinsics.throwNpe.
 */
package app.event.usecase;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.JoinEvent;

import app.base.usecase.CallbackUseCase;

public final class JoinEventAsAvatar extends CallbackUseCase<Map<String, String>> {
    public final EventRepository eventRepository;
    public String avatarId;
    public JoinEvent joinEvent;

    public JoinEventAsAvatar(ThreadPoolExecutor executor, EventRepository eventRepository) {
        super(executor);
        this.eventRepository = eventRepository;
        // joinEvent starts as an empty JoinEvent, so it is non-null until executeFor assigns the
        // caller's value, which may itself be null.
        this.joinEvent = new JoinEvent();
    }

    public final void executeFor(String avatarId, JoinEvent joinEvent, rx.SingleSubscriber<Map<String, String>> subscriber) {
        this.avatarId = avatarId;
        this.joinEvent = joinEvent;
        execute(subscriber);
    }

    @Override
    public rx.Single<Map<String, String>> buildUseCase() {
        EventRepository eventRepository = this.eventRepository;
        String avatarId = this.avatarId;
        if (avatarId != null) {
            rx.Single<Map<String, String>> joinEventFlow = eventRepository.joinEvent(avatarId, this.joinEvent);
            return joinEventFlow;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
