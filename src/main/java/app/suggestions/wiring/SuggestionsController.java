package app.suggestions.wiring;

import kotlin.jvm.internal.Intrinsics;

import app.avatar.usecase.GetCategoriesByLocationUseCase;

/**
 * Suggestions presenter; the use case is only null-checked and not kept.
 */
public final class SuggestionsController implements SuggestionsView {

    public SuggestionsController(GetCategoriesByLocationUseCase suggestionsUseCase) {
        // If the call returns, throw null still raises a NullPointerException, so a null use case
        // never yields an instance.
        if (suggestionsUseCase == null) {
            Intrinsics.checkNotNullParameter(suggestionsUseCase, "suggestionsUseCase");
            throw null;
        }
    }
}
