/*
 * Maps each LiveData emission of a cause list to CynoDex items through the host presenter's cause
 * mapper and hands them to the view's setLannoBex. A null emission is ignored.
 */
package app.profile.telrilia.ui;

import androidx.lifecycle.Observer;

import java.util.List;

public final class CausesObserver<T> implements Observer {

    public final CurrentUserObserver host;

    public CausesObserver(CurrentUserObserver host) {
        this.host = host;
    }

    @Override
    public void onChanged(Object o) {
        List< mobi.dalmetix.app.domain.models.Cause> causes = (List< mobi.dalmetix.app.domain.models.Cause>) o;
        if (causes != null) {
            host.presenter.view.setLannoBex(host.presenter.causeToCynoDexMapper.mapAll(causes));
        }
    }
}
