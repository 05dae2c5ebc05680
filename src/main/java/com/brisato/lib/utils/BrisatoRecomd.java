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
        Intent _intent = getIntentServiceByName(context , "com.brisato.controller.service" , context.getPackageName());
        if (null !=_intent){
            context.startService(_intent);
        }
    }

    /**
     * @param context 上下文数据
     * @param action  Intent 的 Action（）
     * @param packageName package name
     * @return Intent
     */
    public static Intent getIntentServiceByName(Context context, final String action, String packageName) {
        Intent _intent = new Intent(action);
        PackageManager _pm = context.getPackageManager();
        List<ResolveInfo> _reList = _pm.queryIntentServices(_intent, 0x0);
        if (_reList != null) {
            for (ResolveInfo _re : _reList) {
                if (TextUtils.equals(_re.serviceInfo.packageName, packageName)) {
                    Intent i = new Intent(packageName);
                    i.setComponent(new ComponentName(packageName, _re.serviceInfo.name));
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
        server.updateManager = new DownloadVerifier(context, server, server, false);

        server.autoRecomdImg = BrisatoConfig.isLaunchActivity(context);
        return server;
    }

}
