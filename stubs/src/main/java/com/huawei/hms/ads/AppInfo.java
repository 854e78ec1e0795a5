// Stand-in for the Huawei Ads SDK (an ad service that no registry here serves): only what this adapter calls.
package com.huawei.hms.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppInfo {
    private final String appName;
    private final String developerName;
    private final String versionName;
    private final String packageName;
    private final String permissionUrl;
    private final String privacyUrl;

    public AppInfo(String appName, String developerName, String versionName, String packageName,
                   String permissionUrl, String privacyUrl) {
        this.appName = appName;
        this.developerName = developerName;
        this.versionName = versionName;
        this.packageName = packageName;
        this.permissionUrl = permissionUrl;
        this.privacyUrl = privacyUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void showPermissionPage(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(permissionUrl)));
    }

    public void showPrivacyPolicy(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)));
    }
}
