package mobi.dalmetix.app.core.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import t.p.d.a.a;

public class DaggerBaseActivity extends BaseActivity  {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate, and so before BaseActivity's setup.
        a.a(this);
        super.onCreate(savedInstanceState);
    }
}
