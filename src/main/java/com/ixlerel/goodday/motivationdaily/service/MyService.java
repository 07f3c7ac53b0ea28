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
        // Without a network connection the check is skipped.
        if (AppUtils.isNetworkConnected(this)) {
            try {
                appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                MyService.UpdateChecker checker = new UpdateChecker();
                checker.execute();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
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
                // Versions are compared as floats; for example, "1.2" installed and "1.3" on the
                // store gives 1.2 < 1.3, which sets the flag.
                if (Float.valueOf(appVersion) < Float.valueOf(onlineVersion))
                    AppUtils.isFirstLaunchApp = true;
            }
            Log.d("update", "Current version " + appVersion + "playstore version " + onlineVersion);
        }
    }
}
