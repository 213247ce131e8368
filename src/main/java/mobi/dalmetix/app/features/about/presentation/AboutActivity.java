/*
 * Shows an about screen with the installed version name and opens web pages in a browser on
 * request; its view binding wires the back, about and privacy taps.
 */
package mobi.dalmetix.app.features.about.presentation;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BaseActivity;

public class AboutActivity extends BaseActivity {

  @BindView(R.id.text_view_app_version)
  public TextView appVersionTextView;

  @Override public void onCreate(@Nullable Bundle b) {
    super.onCreate(b);
    setContentView(R.layout.activity_about);
    ButterKnife.bind(this);
    // If the package info is not found, only the stack trace is logged and the version text keeps
    // its layout value.
    try {
      PackageInfo p = getPackageManager().getPackageInfo(getPackageName(), 0);
      String appVersion = p.versionName;
      appVersionTextView.setText("Version: " + appVersion);
    } catch (PackageManager.NameNotFoundException excep) {
      excep.printStackTrace();
    }
  }

  public final void openUrl(String url) {
    // A VIEW intent in the browsable category, so the system picks an app able to show the URL.
    Intent i = new Intent();
    i.setAction(Intent.ACTION_VIEW);
    i.addCategory(Intent.CATEGORY_BROWSABLE);
    i.setData(Uri.parse(url));
    startActivity(i);
  }
}
