/*
 * Wires six controls of the avatar-creation screen to the CreateAvatarActivity target. The
 * handlers open an address picker, finish the screen, set a step, open a category chooser chosen
 * by avatar type, start creation, or clear the profile picture. Handlers read target's state, such
 * as the selected avatar type and the category maps, at tap time, and unbind leaves everything
 * attached.
 */
package mobi.dalmetix.app.features_v3.avatarcreation.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import app.ViewIds;
import app.avatar.ui.AddressPickerDialog;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.features_v3.utils.searchdialog.SearchDialog;

public final class CreateAvatarActivity_ViewBinding implements Unbinder {
    @UiThread
    public CreateAvatarActivity_ViewBinding(final CreateAvatarActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.location_change_button_container, "method 'locationChangeButtonContainerClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A fresh picker with fresh arguments is built on every tap, with live and saved
                // locations both turned off.
                AddressPickerDialog addressPicker = new AddressPickerDialog();
                Bundle bundle = new Bundle();
                bundle.putString("address_type", "Banglore");
                bundle.putBoolean("enable_live_location", false);
                bundle.putBoolean("enable_saved_locations", false);
                // target receives the chosen address; the arguments are set before show so the
                // fragment has them when it is created.
                addressPicker.setListener(target);
                addressPicker.setArguments(bundle);
                // Shown through the activity's support FragmentManager under the tag bottom_sheet.
                addressPicker.show(target.getSupportFragmentManager(), "bottom_sheet");
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_advanced_settings, "method 'onAdvancedSettingsClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ((CreateAvatarPresenterImpl) target.presenter).view.finishScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.facility_type_edit_text, "method 'onFacilityTypeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CreateAvatarPresenterImpl impl = (CreateAvatarPresenterImpl) target.presenter;
                // selectedIndex records which picker is open: 1 here, 0 for the cause picker.
                target.setStep(1);
            }
        });
        view = Utils.findRequiredView(source, R.id.avatar_category_edit_text, "method 'avatarCategoryEditTextClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The avatar type is read at tap time; a CAUSE type goes to setCategoriesStep(0),
                // and every other type, including null, opens the search dialog below.
                AvatarType avatarType = target.getSelectedAvatarType();
                if (avatarType == AvatarType.AVATAR_TYPE_CAUSE) {
                    target.setCategoriesStep(0);
                } else {
                    // People categories with multiple selection are the default. For example,
                    // AVATAR_TYPE_BUSINESS switches to getBusinessCategoryMap with
                    // SINGLE_ITEM_CLICK, while a null or other type keeps the people map with
                    // MULTIPLE_ITEM_SELECTION.
                    HashMap categories = target.getPeopleCategoryMap();
                    SearchDialog.SelectionMode selectionMode = SearchDialog.SelectionMode.MULTIPLE_ITEM_SELECTION;
                    if (avatarType == AvatarType.AVATAR_TYPE_BUSINESS) {
                        categories = target.getBusinessCategoryMap();
                        selectionMode = SearchDialog.SelectionMode.SINGLE_ITEM_CLICK;
                    } else if (avatarType == AvatarType.AVATAR_TYPE_CAUSE) {
                        categories = target.getCommunitiesCategoryMapNGO();
                        selectionMode = SearchDialog.SelectionMode.SINGLE_ITEM_CLICK;
                    }
                    // The list shown is filterCategories(categories, null) cast to a raw Map, in
                    // FULLSCREEN_DIALOG style with FILTER_THE_LIST search mode.
                    SearchDialog dialog = new SearchDialog<>(target, null, (java.util.Map) target.filterCategories(categories, null), target,
                            SearchDialog.DialogStyle.FULLSCREEN_DIALOG, selectionMode, SearchDialog.SearchMode.FILTER_THE_LIST, true,
                            "Choose your avatar categories");
                    // The new dialog replaces any earlier one held in target.searchDialog. It
                    // opens with no close button.
                    target.searchDialog = dialog;
                    target.searchDialog.closeButton.setVisibility(View.GONE);
                    target.searchDialog.fabDone.show(false);
                    target.searchDialog.show();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.material_button_next, "method 'createButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards the tap unchanged to the activity's own createButtonClick.
                target.createButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.remove_profile_pic_button, "method 'removeProfilePickButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Media is cleared with null, then the remove button is hidden and the profile
                // image is reset to the upload placeholder, so after the tap no picture is held or
                // shown.
                target.setMedia(null);
                // Both views are found on the activity and cast, so they must exist as an
                // ImageView and a CircleImageView or the tap throws.
                ImageView removeButton = (ImageView) target.findViewById(ViewIds.remove_profile_pic_button);
                removeButton.setVisibility(View.GONE);
                ((CircleImageView) target.findViewById(ViewIds.image_view_profile_pic)).setImageResource(R.drawable.event_upload_pic);
            }
        });
    }

    /**
     * Empty, so listeners and the captured activity remain attached to the views.
     */
    @Override
    public void unbind() {
    }

}
