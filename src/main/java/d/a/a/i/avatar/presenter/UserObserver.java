/*
 * Observes user updates for the avatar creation presenter. A non-null user is stored on the
 * presenter, then the view shows loading and the first name before avatar options are loaded. A
 * null update is ignored.
 */
package d.a.a.i.avatar.presenter;

import androidx.lifecycle.Observer;

import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarPresenterImpl;

public final class UserObserver<T> implements Observer<User> {
    public UserObserver(CreateAvatarPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(User user) {
        if (user != null) {
            CreateAvatarPresenterImpl presenter = this.presenter;
            presenter.myUser = user;
            presenter.view.showLoading();
            presenter = this.presenter;
            String firstName = user.firstName;
            presenter.view.showUserName(firstName);
            this.presenter.loadAvatarOptions();
            if (user.phone != null) {
                AvatarCreationView view = this.presenter.view;
                Phone phone = user.phone;
                String countryCode = phone.getCountryCode();
                phone = user.phone;
                String number = String.valueOf(phone.getNumber());
                // The phone is shown as country code and number joined with no separator, so "44"
                // and "7700" give "447700"; a user without a phone gets nothing set.
                view.setPhone(countryCode + number);
            }

        }
    }

    public final CreateAvatarPresenterImpl presenter;
}
