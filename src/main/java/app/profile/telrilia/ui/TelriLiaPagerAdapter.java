/*
 * Supplies the pages of the TelriLia screen from the Tab it is given, deriving page count and
 * titles from tabType.ordinal(). Ordinal 2 yields two pages, and any other ordinal yields one.
 * getItem builds a new fragment on every call, with a Bundle holding the position, the tab and the
 * user id. getPageTitle picks a string resource by position and ordinal.
 */
package app.profile.telrilia.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Tab;

/**
 * Pager for the my-avatars screen; every page is a TelriLiaFragment, told apart only by the
 * arguments it is given.
 */
public final class TelriLiaPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    public final Tab tabType;
    public final String userId;

    public TelriLiaPagerAdapter(Context context, FragmentManager fragmentManager, int behavior, Tab tabType, String userId) {
        super(fragmentManager);
        // context, fragmentManager and tabType must be non-null or Kotlin's check throws; userId
        // may be null and is stored as given.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if (fragmentManager == null) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            throw null;
        } else if (tabType == null) {
            Intrinsics.checkNotNullParameter(tabType, "tabType");
            throw null;
        } else {
            this.context = context;
            this.tabType = tabType;
            this.userId = userId;
        }
    }

    @Override
    public int getCount() {
        // Example: a tab with ordinal 2 gives a count of 2, so positions 0 and 1 are shown;
        // ordinal 1, 3 or 4 gives 1, so only position 0 is shown.
        return tabType.ordinal() != 2 ? 1 : 2;
    }


    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The fragment must read its arguments under these keys: params for the position, tab_type
        // for the Tab and user_id for the id.
        bundle.putInt("params", position);
        bundle.putSerializable("tab_type", tabType);
        bundle.putString("user_id", userId);

        if (position == 0) {
            TelriLiaFragment telriLiaFragment = new TelriLiaFragment();
            telriLiaFragment.setArguments(bundle);
            return telriLiaFragment;
        } else if (position == 1) {
            TelriLiaFragment telriLiaFragment = new TelriLiaFragment();
            telriLiaFragment.setArguments(bundle);
            return telriLiaFragment;
        } else {
            // With getCount at most 2, only positions 0 and 1 are expected; any other position
            // throws.
            throw new IllegalArgumentException("Invalid Index " + position);
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        if (position == 0) {

            // Only ordinals 1 to 4 have a first-page title; ordinal 0 or any ordinal above 4
            // throws IllegalStateException.
            int ordinal = tabType.ordinal();

            if (ordinal == 1) {
                title = context.getResources().getString(R.string.title_my_avatars);
            } else if (ordinal == 2) {
                title = context.getResources().getString(R.string.my_events);
            } else if (ordinal == 3) {
                title = context.getResources().getString(R.string.my_business);
            } else if (ordinal == 4) {
                title = context.getResources().getString(R.string.my_causes);
            } else {
                throw new IllegalStateException("Invalid Tab");
            }

            return title;
        } else if (position == 1) {
            // Second-page titles use the same ordinal range, where ordinals 1 and 3 share the
            // following string.
            int ordinal = tabType.ordinal();

            if (ordinal == 1) {
                title = context.getResources().getString(R.string.following);
            } else if (ordinal == 2) {
                title = context.getResources().getString(R.string.joined);
            } else if (ordinal == 3) {
                title = context.getResources().getString(R.string.following);
            } else if (ordinal == 4) {
                // Ordinal 4 has an empty second-page title.
                title = "";
            } else {
                throw new IllegalStateException("Invalid Tab");
            }

            return title;
        } else {
            // Any position other than 0 or 1 is rejected, matching getItem.
            throw new IllegalArgumentException("Invalid Index " + position);
        }
    }
}
