/*
 * Shows one onboarding page with a heading and a description. The factory stores both strings in
 * the fragment's arguments under fixed keys. onCreateView inflates the layout, binds its views and
 * reads those same keys back, so the texts come back when the framework rebuilds the fragment. The
 * page number passed to the factory is not put into the arguments.
 */
package mobi.dalmetix.app.features.onboarding.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import mobi.dalmetix.app.R;

public class OnboardingFragment extends Fragment {

    @BindView(R.id.onboarding_image_view)
    public ImageView onboardingImageView;

    @BindView(R.id.onboarding_heading_text_view)
    public TextView onboardingHeadingTextView;

    @BindView(R.id.onboarding_description_text_view)
    public TextView onboardingDescriptionView;

    /**
     * The framework rebuilds fragments through this no-argument constructor, and the texts then
     * come from the restored arguments.
     */
    public OnboardingFragment() {
    }

    public static Fragment newInstance(int page, String title, String message) {
        Bundle args = new Bundle();

        // These keys must match the ones read in onCreateView.
        args.putString("arg_heading", title);
        args.putString("arg_description", message);
        Fragment fragment = new OnboardingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        // Views are bound to the inflated view, so the text views are set before the view is
        // returned.
        ButterKnife.bind(this, view);

        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        Bundle args = getArguments();
        onboardingHeadingTextView.setText(args.getString("arg_heading"));
        onboardingDescriptionView.setText(args.getString("arg_description"));

        return view;
    }
}
