/*
 * Feeds onboarding pages to a FragmentPagerAdapter: the data source gives the page count and a
 * page kind for each position, and each kind picks a heading and description string from resources
 * to build an OnboardingFragment. Position and kind are decoupled, so the source may order or
 * repeat pages freely.
 */
package app.onboarding.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features.onboarding.presentation.OnboardingFragment;

public class OnboardingPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    public final PagerDataSource pageSource;

    public interface PagerDataSource {
        int getCount();
        int getPageKind(int position);
    }

    public OnboardingPagerAdapter(@NonNull Context context, @NonNull FragmentManager fragmentManager, @NonNull PagerDataSource pageSource) {
        super(fragmentManager);
        this.context = context;
        this.pageSource = pageSource;
    }

    @Override
    public int getCount() {
        return pageSource.getCount();
    }

    @Override
    public Fragment getItem(int position) {
        String heading;
        String description;
        // Only kinds 0 to 3 are valid; for example if the source maps position 1 to kind 2, that
        // page gets the search strings.
        switch (pageSource.getPageKind(position)) {
            case 0: {
                heading = context.getString(R.string.onboarding_welcome_heading);
                description = context.getString(R.string.onboarding_welcome_description);
                break;
            }
            case 1: {
                heading = context.getString(R.string.onboarding_create_heading);
                description = context.getString(R.string.onboarding_create_description);
                break;
            }
            case 2: {
                heading = context.getString(R.string.onboarding_search_heading);
                description = context.getString(R.string.onboarding_search_description);
                break;
            }
            case 3: {
                heading = context.getString(R.string.onboarding_connect_heading);
                description = context.getString(R.string.onboarding_connect_description);
                break;
            }
            default: {
                // An unknown kind fails here, but the message reports the position, not the kind.
                throw new RuntimeException("Invalid position " + position);
            }
        }
        // The first argument is always 0 here, whatever the page kind.
        return OnboardingFragment.newInstance(0, heading, description);
    }
}
