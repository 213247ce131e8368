/*
 * Holds no fields; the constructor accepts an AddressTask marked @NonNull.
 */
package app.ui.tags.adapter;

import androidx.annotation.NonNull;

import app.domain.tasks.AddressTask;

public class TagsListModel {

    public TagsListModel(@NonNull AddressTask interactor) {
    }
}
