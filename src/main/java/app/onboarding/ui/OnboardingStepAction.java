package app.onboarding.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import mobi.dalmetix.app.features.onboarding.presentation.NewOnBoardingActivity;

/**
 * One onboarding step. It fades in the step's text view and hands fadeText an
 * OnboardingAdvanceAction, which shows footer text for index + 1.
 */
public final class OnboardingStepAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final NewOnBoardingActivity activity;
    public final TextView textView;
    public final int index;

    public OnboardingStepAction(NewOnBoardingActivity activity, TextView textView, int index) {
        super(0);
        this.activity = activity;
        this.textView = textView;
        this.index = index;
    }

    @Override
    public Object invoke() {
        NewOnBoardingActivity activity = this.activity;
        TextView textView = this.textView;
        activity.fadeText(textView, 0, new OnboardingAdvanceAction(this));
        return Unit.INSTANCE;
    }
}
