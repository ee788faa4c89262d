// Small replacement for ActivityRouter, which is not served by any registry: a URL opens the
// app's activity whose manifest intent-filter takes it.
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public class Routers {
    /**
     * The explicit Intent for the activity that takes the URL, with the URL as its data, or null
     * when no activity of this app does.
     */
    public static Intent resolve(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.getPackageName());
        // Unlike ActivityRouter, which matches URLs against @Router annotations on activities,
        // this stub finds only activities whose manifest intent-filters take the URL.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            return null;
        }
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }
}
