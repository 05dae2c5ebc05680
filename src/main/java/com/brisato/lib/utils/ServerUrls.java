package com.brisato.lib.utils;

public final class ServerUrls {

	public static String wwwUrl = "http://www.apphost-one.example:8080/";
	public static String pushUrl = "http://push.apphost-one.example:8080/";
	public static String backupUrl = 	"http://www.apphost-two.example:8080/";
	
	public static String buildControllerUrl(int type)
	{
		if (BrisatoConfig.getInstance().testServer)
		{
			backupUrl = "http://203.0.113.10:80/";
		}
		String str = "";
			switch (type)
			{
			case 7:
				str = String.valueOf(backupUrl)+"Brisato/game/TouchSimulateCheckAction";
				return str;
			case 10:
				str = String.valueOf(backupUrl)+"Brisato/app/loadControllerKeyMap";
				return str;
			case 11:
				str = String.valueOf(backupUrl)+"Brisato/app/CheckControllerKeyMapUpdateTimeAction";
				return str;
			}
			return null;
	}
	
	public final String buildUrl(int type)
	{
		String str = "";
		if (BrisatoConfig.getInstance().testServer)
			{
			wwwUrl = "http://test.apphost-two.example:8080/";
			pushUrl = "http://test.apphost-two.example:8080/";
			}
			switch (type)
			{
			case 0:
				str = String.valueOf(wwwUrl) + "BrisatoPropell/checkpushmessage";
				break;
			case 1:
				str = String.valueOf(pushUrl) + "BrisatoPropell/getpushmessage";
				break;
			case 2:
				str = String.valueOf(pushUrl) + "BrisatoPropell/getpushimg";
				break;
			case 6:
				str = String.valueOf(pushUrl)+"BrisatoPropell/addOperationRecord";
				break;
			case 4:
				str = String.valueOf(pushUrl)+"BrisatoPropell/getpushbigimg";
				break;
			case 5:
				str = String.valueOf(pushUrl)+"BrisatoPropell/getCountId";
				break;
			case 8:
				str = String.valueOf(pushUrl)+"BrisatoPropell/checkIsOpen";
				break;
			case 9:
				str = String.valueOf(pushUrl)+"BrisatoPropell/findPlatformApkURL";
				break;
			case 7:
			case 10:
			case 11:
				return buildControllerUrl(type);
			case 3:
				break;
			default:
				str = null;
				break;
			}
			return str;
	}
}
