/*
 * Handles the answer to a permission request made while posting a story; a denial does nothing. On
 * a grant it fills the presenter's shared post in place, from the given user or else from the
 * visiting card's tab. It then adds contact info, location and place tag from the view, submits
 * the post through the post manager and disables the post button. The presenter, user, card and
 * category are fixed at construction, so each instance always builds from the same references.
 */
package app.stories.customisation;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import app.log.Logger;
import app.ui.permission.PermissionCallback;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.PostStoryPresenterImpl;

public final class PostStoryPermissionCallback implements PermissionCallback {
    public final PostStoryPresenterImpl presenter;
    public final User user;
    public final CynoDex cynoDex;
    public final String category;

    public PostStoryPermissionCallback(PostStoryPresenterImpl ownerInstance, User user, CynoDex cynoDex, String selectedCategory) {
        this.presenter = ownerInstance;
        this.user = user;
        this.cynoDex = cynoDex;
        this.category = selectedCategory;
    }

    @Override // app.ui.permission.PermissionCallback
    public void onPermissionResult(String permission, boolean granted) {
        // A null permission throws a NullPointerException even when granted is true; the
        // permission string is not otherwise read.
        if (permission == null) {
            Intrinsics.checkNotNullParameter(permission, "permission");
            throw null;
        } else if (granted) {
            // Progress is shown before the post is built, so any exception thrown below leaves it
            // shown and skips both createPost and disablePostButton.
            this.presenter.view.showProgress();
            User user = this.user;
            // With no user, the post is built from the visiting card, created by the current user. The fields set in the next
            // lines stay on the post even if a bad tab then throws.
            if (user == null) {
                // Each of these reads tolerates a null card or a null presenter user and writes
                // null instead, yet a null card still ends in the NullPointerException at the
                // matching else, after all four setters have run.
                this.presenter.post.setEntityId(this.cynoDex != null ? this.cynoDex.getCynoDexId() : null);
                this.presenter.post.setCreatorUserId(this.presenter.getUser() != null ? this.presenter.getUser().userId : null);
                this.presenter.post.setCreatorCategory(this.cynoDex != null ? this.cynoDex.getCategory() : null);
                this.presenter.post.setCategory(this.category);
                Post post = this.presenter.post;
                CynoDex cynoDex = this.cynoDex;
                if (cynoDex != null) {
                    Tab tab = cynoDex.tab;
                    // A null tab throws the same Invalid Visiting Card exception as an unlisted
                    // tab.
                    if (tab != null) {
                        // the card's tab decides the post section
                        switch (tab) {
                            // Only the four avatar tabs are accepted; any other throws.
                            // PEOPLE and CAUSE both give STORY.
                            case PEOPLE:
                                post.setSection(Post.Section.STORY);
                                break;
                            case EVENT:
                                post.setSection(Post.Section.SPOTLIGHT);
                                break;
                            case BUSINESS:
                                post.setSection(Post.Section.PROMOTION);
                                break;
                            case CAUSE:
                                post.setSection(Post.Section.STORY);
                                break;
                            default:
                                throw new RuntimeException("Invalid Visiting Card");
                        }
                        // The same tab is read again to pick the entity, so this branch must
                        // accept the same tabs as the section switch. For example, EVENT
                        // gives SPOTLIGHT and EVENT, and BUSINESS gives PROMOTION and AVATAR.
                        Post post2 = this.presenter.post;
                        CynoDex cynoDex2 = this.cynoDex;
                        if (cynoDex2 != null) {
                            Tab tab2 = cynoDex2.tab;
                            if (tab2 != null) {
                                // PEOPLE and CAUSE share the STORY section but differ here: PEOPLE
                                // gives entity AVATAR and CAUSE gives CAUSE.
                                if (tab2 == Tab.PEOPLE) {
                                    post2.setEntity(Post.Entity.AVATAR);
                                } else if (tab2 == Tab.EVENT) {
                                    post2.setEntity(Post.Entity.EVENT);
                                } else if (tab2 == Tab.BUSINESS) {
                                    post2.setEntity(Post.Entity.AVATAR);
                                } else if (tab2 == Tab.CAUSE) {
                                    post2.setEntity(Post.Entity.CAUSE);
                                } else {
                                    throw new RuntimeException("Invalid Visiting Card");
                                }
                            } else {
                                throw new RuntimeException("Invalid Visiting Card");
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        throw new RuntimeException("Invalid Visiting Card");
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                // The user branch sets only entity id, creator id and category; section, entity
                // and creator category keep whatever values the shared post already held.
                this.presenter.post.setEntityId(user.language);
                this.presenter.post.setCreatorUserId(this.user.userId);
                this.presenter.post.setCategory(this.category);
            }
            // A new ContactInfo replaces any earlier one on every grant, so address data from a
            // previous submit is not carried over.
            this.presenter.post.setContactInfo(new ContactInfo());
            this.presenter.post.setLocation(this.presenter.view.getPostLocation());
            ContactInfo contactInfo = this.presenter.post.getContactInfo();
            if (contactInfo != null) {
                // getPostLocation is called again rather than reusing the value stored as the post
                // location, so both reads must give the same address; a null address leaves
                // address1 null.
                Address address = this.presenter.view.getPostLocation();
                contactInfo.setAddress1(address != null ? address.formattedAddress : null);
                this.presenter.post.setAddressTag(this.presenter.view.getPlaceTag());
                // Logs the message, background colour, post type and address tag, comma-separated,
                // at error level before submitting.
                Logger.log("Fieldss " + this.presenter.post.getMessage() + ',' + this.presenter.post.getBackgroundColor() + ',' + this.presenter.post.getPostType() + ',' + this.presenter.post.getAddressTag(), Log.ERROR);
                // The same post instance is handed to createPost. onPostSubmitted runs as soon as
                // createPost returns, not from PostCreateCallback.
                this.presenter.getPostManager().createPost(this.presenter.post, this.presenter.new PostCreateCallback());
                // The button is disabled only after createPost returns, so an exception from
                // createPost leaves it enabled.
                this.presenter.view.disablePostButton();
                return;
            }
            // Reached only if getContactInfo returns null; the post is then never submitted.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
