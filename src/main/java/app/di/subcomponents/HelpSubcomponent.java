package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.help.presentation.HelpActivity;

/**
 * Binds HelpActivity from features_v3; keep the Builder's type argument identical.
 */
public interface HelpSubcomponent extends u.a.a<HelpActivity> {

    interface Builder extends u.a.a.a_2<HelpActivity> { }

}
