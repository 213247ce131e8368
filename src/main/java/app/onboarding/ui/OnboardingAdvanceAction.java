/*
 * Kotlin no-argument callback that, when invoked, shows footer text for the step after the one it
 * was built with; for example a step at index 2 shows footer 3.
 */
package app.onboarding.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import mobi.dalmetix.app.features.onboarding.presentation.NewOnBoardingActivity;

public final class OnboardingAdvanceAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final OnboardingStepAction step;

    public OnboardingAdvanceAction(OnboardingStepAction step) {
        super(0);
        this.step = step;
    }

    @Override
    public Object invoke() {
        OnboardingStepAction step = this.step;
        NewOnBoardingActivity.showFooterText(step.activity, step.index + 1);
        return Unit.INSTANCE;
    }
}
