package com.ixlerel.goodday.motivationdaily.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import unnamed.AppUtils;
import org.jsoup.Jsoup;

/**
 * A started service that compares the installed version name with the one shown on the store page.
 */
@SuppressWarnings({"deprecation", "SameParameterValue"})
public class MyService extends Service {
    private String appVersion;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a network connection the check is skipped and the service stops.
        if (AppUtils.isNetworkConnected(this)) {
            try {
                appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                UpdateChecker checker = new UpdateChecker();
                checker.execute();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    class UpdateChecker extends AsyncTask<Void, Void, String> {

        private UpdateChecker() {
        }

        @Override
        protected String doInBackground(Void... params) {
            String newVersion = null;
            try {
                // The eighth element matching ".hAyfc .htlgb" is read as the version text. The
                // request times out after 30000 ms.
                String urlOfAppFromPlayStore = "https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=it";
                // The version is read from the store page's detail fields
                newVersion = Jsoup
                        .connect(urlOfAppFromPlayStore)
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select(".hAyfc .htlgb")
                        .get(7)
                        .text();
            } catch (Exception e) {
                // Any failure, including a timeout or a missing element, gives null, which
                // onPostExecute ignores.
                return null;
            }
            return newVersion;
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            // A null or empty result leaves isFirstLaunchApp unchanged.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                // Versions are compared number by number; for example, "1.9" installed and "1.10"
                // on the store gives 9 < 10, which sets the flag. A store text that is not a
                // version, such as "Varies with device", leaves the flag unchanged.
                try {
                    String[] installed = appVersion.split("\\."), online = onlineVersion.split("\\.");
                    for (int i = 0; i < Math.max(installed.length, online.length); i++) {
                        int installedPart = i < installed.length ? Integer.parseInt(installed[i]) : 0;
                        int onlinePart = i < online.length ? Integer.parseInt(online[i]) : 0;
                        if (installedPart != onlinePart) {
                            if (installedPart < onlinePart)
                                AppUtils.isFirstLaunchApp = true;
                            break;
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            Log.d("update", "Current version " + appVersion + "playstore version " + onlineVersion);
            // The check is done, so the started service stops.
            stopSelf();
        }
    }
}
