/*
 * Static helpers. One finds an explicit Intent for a service that handles a given action inside a
 * given package, and another uses it to start the configuration service of the calling app if that
 * app declares one. A third builds a RecomdServiceImpl, attaches a DownloadVerifier to it, and
 * enables recommendation images only for the launch activity.
 */
package com.brisato.lib.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

/*
 * 用于获取BrisatoRecomdService，主动推荐操作状态返回
 */
public class BrisatoRecomd {

    /**
     * 初始化配置服务
     */
    public static void initConfigService(Context context) {
        // Only a handler of this action inside the caller's own package counts. If none is
        // declared, the method returns null and nothing starts.
        Intent intent = getIntentServiceByName(context , "com.brisato.controller.service" , context.getPackageName());
        if (null !=intent){
            context.startService(intent);
        }
    }

    /**
     * @param context 上下文数据
     * @param action  Intent 的 Action（）
     * @param packageName package name
     * @return Intent
     */
    public static Intent getIntentServiceByName(Context context, final String action, String packageName) {
        Intent intent = new Intent(action);
        PackageManager pm = context.getPackageManager();
        // Flag 0 asks for every service matching the action. The loop keeps the first match whose
        // package equals packageName.
        List<ResolveInfo> services = pm.queryIntentServices(intent, 0x0);
        if (services != null) {
            for (ResolveInfo service : services) {
                if (TextUtils.equals(service.serviceInfo.packageName, packageName)) {
                    // The Intent's action is the package name, and its explicit component targets
                    // exactly the matched service class.
                    Intent i = new Intent(packageName);
                    i.setComponent(new ComponentName(packageName, service.serviceInfo.name));
                    return i;
                }
            }
        }
        return null;
    }

    /**
     * 得到BrisatoRecomdService，会主动弹提示图片
     */
    public static BrisatoRecomdService getBrisatoRecomdService(Context context) {
        RecomdServiceImpl server = new RecomdServiceImpl();
        server.autoRecomdImg = true;
        server.autoCheckUpdate = true;
        server.context = context;
        // The server object is passed for both of the verifier's object arguments, so the verifier
        // holds a reference to this service instance.
        server.updateManager = new DownloadVerifier(context, server, server, false);

        // Overrides the true set above: recommendation images stay on only when isLaunchActivity
        // reports true for this context.
        server.autoRecomdImg = BrisatoConfig.isLaunchActivity(context);
        return server;
    }

}
