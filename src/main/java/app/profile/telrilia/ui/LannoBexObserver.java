/*
 * Converts each emitted list of events into CynoDex items with the host presenter's event mapper
 * and replaces the view's list through setLannoBex. Null emissions are skipped.
 */
package app.profile.telrilia.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import mobi.dalmetix.app.domain.models.Event;

public final class LannoBexObserver<T> implements Observer {

    public final CurrentUserObserver host;

    public LannoBexObserver(CurrentUserObserver host) {
        this.host = host;
    }

    @Override
    public void onChanged(Object o) {
        List<Event> events = (List<Event>) o;
        if (events != null) {
            host.presenter.view.setLannoBex(host.presenter.eventToCynoDexMapper.mapAll(events));
        }
    }

}
