/*
 * Stores list sizes as positions on the HomePresenterImpl reached through a
 * HomePresenterImpl.UserObserver target, and passes them into the presenter's view. Kind 0 sets
 * peoplePosition and the view's limit, then moves the PEOPLE tab. Kind 1 sets businessPosition and
 * the view's page, and moves the BUSINESS tab only when its list is empty. Null emissions change
 * nothing.
 */
package mobi.dalmetix.app.features_v2.home.presentation;

import androidx.lifecycle.Observer;

import java.util.List;

import mobi.dalmetix.app.domain.models.Tab;

/**
 * Passes the sizes of the observed lists on to the home presenter and its view.
 */
public final class HomeCountsObserver<T> implements Observer {
    // selects which of the bundled callbacks this instance runs
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                List list = (List) o;
                // The presenter is looked up again for each of the three updates, and all three
                // use the same size.
                if (list != null) {
                    ((HomePresenterImpl.UserObserver) this.target).getPresenter().peoplePosition = list.size();
                    ((HomePresenterImpl.UserObserver) this.target).getPresenter().view.setLimit(list.size());
                    ((HomePresenterImpl.UserObserver) this.target).getPresenter().view.setTabPosition(Tab.PEOPLE, list.size());
                    return;
                }
                return;
            }

            case 1: {
                List list2 = (List) o;
                if (list2 != null) {
                    ((HomePresenterImpl.UserObserver) this.target).getPresenter().businessPosition = list2.size();
                    ((HomePresenterImpl.UserObserver) this.target).getPresenter().view.setPage(list2.size());
                    // With 3 business items, only businessPosition and the page become 3 and the
                    // BUSINESS tab is left alone; with 0 items the tab is also set to position 0.
                    if (list2.size() == 0) {
                        ((HomePresenterImpl.UserObserver) this.target).getPresenter().view.setTabPosition(Tab.BUSINESS, list2.size());
                    }
                    return;
                }
                return;
            }
            default: {
                // A kind other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        }
    }

    public HomeCountsObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
