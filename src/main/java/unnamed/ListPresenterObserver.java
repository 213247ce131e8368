/*
 * LiveData observer that shows an observed list through the ItemListView of the presenter held by
 * a PresenterCallback target. Kinds 0 to 3 run the same steps, so the kind only tells instances
 * apart. A null list throws and leaves the view as it was, and a kind outside 0 to 3 throws a
 * NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.List;

import app.stories.customisation.ItemListView;
import app.stories.customisation.PresenterCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ListPresenterObserver<T> implements Observer {
    // selects which of the bundled callbacks this instance runs
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                List list = (List) o;
                // The view is read before the null check, so a missing presenter fails here even
                // when the emitted list is null.
                ItemListView view = ((PresenterCallback) target).presenter.view;
                if (list == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The list is passed on as received, with no copy made here, and an empty list
                // still reaches showItems.
                view.showItems(list);
                return;
            }

            case 1: {
                List list = (List) o;
                ItemListView view = ((PresenterCallback) target).presenter.view;
                if (list == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                view.showItems(list);
                return;
            }

            case 2: {
                List list = (List) o;
                ItemListView view = ((PresenterCallback) target).presenter.view;
                if (list == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                view.showItems(list);
                return;
            }
            case 3: {
                List list = (List) o;
                ItemListView view = ((PresenterCallback) target).presenter.view;
                if (list == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                view.showItems(list);
                return;
            }
            default: {
                // A kind outside 0 to 3 throws a NullPointerException.
                throw null;
            }
        }
    }

    public ListPresenterObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
