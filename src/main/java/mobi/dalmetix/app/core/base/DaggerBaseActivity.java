/*
 * Activity base that runs Dagger's AndroidInjection before BaseActivity's onCreate, so injected
 * fields are ready before that setup runs.
 */
package mobi.dalmetix.app.core.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import dagger.android.AndroidInjection;

public class DaggerBaseActivity extends BaseActivity  {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
