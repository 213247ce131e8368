/*
 * Keeps a final reference to the IamHereApplication passed in, which cannot be reassigned
 * afterwards.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.IamHereApplication;

public class ApplicationHolder {

    public final IamHereApplication application;

    public ApplicationHolder(IamHereApplication application) {
        this.application = application;
    }

}
