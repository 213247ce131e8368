/*
 * Attaches debounced click handlers to four required views of the card screen. Each handler
 * reaches through target.presenter to the CynoDexPresenterImpl for its view and current card. The
 * message and call handlers also send a metric. That metric is keyed to the Event id when the
 * card's extra is an Event, and to the card's avatarId otherwise. Views are looked up once in the
 * constructor and unbind does nothing, so the listeners stay attached for as long as those views
 * exist.
 */
package mobi.dalmetix.app.features_v2.cynodex.presentation;

import app.log.AppLog;
import android.util.Log;

import android.view.View;

import androidx.annotation.UiThread;

import app.info.window.CynoDexView;
import app.metrics.MetricsRepository;
import app.status.codes.ErrorCode;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.util.ArrayList;
import java.util.Collection;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.domain.models.CynoDex;

/**
 * Wires the message, call, take-me-in and card clicks to the presenter. Every handler reads the
 * presenter's current cynoDex, so it must be set before any of these views is tapped.
 */
public final class CynoDexFragment_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws when an id is missing from source, so the layout must contain all
     * four of these views before this binding is built.
     */
    @UiThread
    public CynoDexFragment_ViewBinding(final CynoDexFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.text_view_message, "method 'onMessageClick'");
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // posted through, so a quick double tap runs doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CynoDexPresenterImpl impl = (CynoDexPresenterImpl) target.presenter;
                CynoDex cynoDex = impl.cynoDex;
                // Without communicationInfo the tap does nothing at all: no share and no metric.
                if (cynoDex.communicationInfo != null) {
                    impl.view.shareCard(cynoDex);
                    CynoDex card = impl.cynoDex;
                    Object owner = card.extra;
                    // An Event owner sends Entity.EVENT with event.id; any other extra, including
                    // null, fails instanceof and falls back to Entity.AVATAR with avatarId.
                    if (owner instanceof Event) {
                        Event event = (Event) owner;
                        MetricsRepository metrics = impl.getMetricsManager();
                        metrics.sendMessageMetric(Entity.EVENT, event.id);
                    } else {
                        impl.getMetricsManager().sendMessageMetric(Entity.AVATAR, card.avatarId);
                    }
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_call, "method 'onCallClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CynoDexPresenterImpl impl = (CynoDexPresenterImpl) target.presenter;
                CynoDex cynoDex = impl.cynoDex;
                // The returned Collection is cast to ArrayList, so getPhonesByType must hand back
                // an ArrayList or this tap throws ClassCastException.
                Collection phones = cynoDex.getPhonesByType("primary");
                ArrayList phoneList = (ArrayList) phones;
                AppLog.log("Phones " + phoneList.size(), Log.ERROR);
                if (!phones.isEmpty()) {
                    // Only the first primary phone is used, shown as country code followed
                    // directly by the number with no separator; for example "+1" and 5550100 give
                    // "+15550100".
                    impl.view.showDescription(((Phone) phoneList.get(0)).getCountryCode()
                            + String.valueOf(((Phone) phoneList.get(0)).getNumber()));
                } else {
                    // An empty phone list shows the AVATAR_CALL_DISABLED error instead of a
                    // number.
                    impl.view.showError(ErrorCode.AVATAR_CALL_DISABLED);
                }
                // Unlike the message handler, the call metric is sent whether or not a phone was
                // found.
                CynoDex card = impl.cynoDex;
                Object owner = card.extra;
                if (owner instanceof Event) {
                    Event event = (Event) owner;
                    MetricsRepository metrics = impl.getMetricsManager();
                    metrics.sendCallMetric(Entity.EVENT, event.id);
                } else {
                    impl.getMetricsManager().sendCallMetric(Entity.AVATAR, card.avatarId);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_take_me_in, "method 'onTakeMeInClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This handler and the card handler below both pass the current card straight to
                // the view with no null check; this one opens its details, the card tap opens the
                // card itself.
                CynoDexPresenterImpl impl = (CynoDexPresenterImpl) target.presenter;
                CynoDexView cynoDexView = impl.view;
                cynoDexView.showCardDetails(impl.cynoDex);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_visiting_card, "method 'onCynoDexClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CynoDexPresenterImpl impl = (CynoDexPresenterImpl) target.presenter;
                CynoDexView cynoDexView = impl.view;
                cynoDexView.showCard(impl.cynoDex);
            }
        });
    }

    /**
     * Nothing is released here, so the listeners and their captured target remain until the views
     * themselves are discarded.
     */
    @Override
    public void unbind() {
    }

}
