package app.onboarding.ui;

import a0.n;
import a0.t.d.j;

import mobi.dalmetix.app.features.onboarding.presentation.NewOnBoardingActivity;

public final class OnboardingAdvanceAction extends j implements a0.t.c.a {
    public final OnboardingStepAction step;

    public OnboardingAdvanceAction(OnboardingStepAction step) {
        super(0);
        this.step = step;
    }

    @Override
    public Object invoke() {
        OnboardingStepAction step = this.step;
        // Shows footer text for the following step, so step index 2 shows footer 3.
        NewOnBoardingActivity.showFooterText(step.activity, step.index + 1);
        return n.a;
    }
}
