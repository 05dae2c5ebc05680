package com.brisato.lib.utils;

/**
 * Builds request URLs by adding fixed paths to static base addresses, chosen by a numeric type.
 * When BrisatoConfig's testServer flag is set, the base fields are overwritten. Because they are
 * static, the change lasts for later calls even after the flag is cleared.
 */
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
		String url = "";
			// Only types 7, 10 and 11 give a URL; any other type returns null.
			switch (type)
			{
			case 7:
				url = backupUrl+"Brisato/game/TouchSimulateCheckAction";
				return url;
			case 10:
				url = backupUrl+"Brisato/app/loadControllerKeyMap";
				return url;
			case 11:
				url = backupUrl+"Brisato/app/CheckControllerKeyMapUpdateTimeAction";
				return url;
			}
			return null;
	}
	
	public final String buildUrl(int type)
	{
		String url = "";
		if (BrisatoConfig.getInstance().testServer)
			{
			wwwUrl = "http://test.apphost-two.example:8080/";
			pushUrl = "http://test.apphost-two.example:8080/";
			}
			// Type 3 returns an empty string and unlisted types return null. Types 7, 10 and 11
			// are built by buildControllerUrl.
			switch (type)
			{
			case 0:
				url = wwwUrl + "BrisatoPropell/checkpushmessage";
				break;
			case 1:
				url = pushUrl + "BrisatoPropell/getpushmessage";
				break;
			case 2:
				url = pushUrl + "BrisatoPropell/getpushimg";
				break;
			case 6:
				url = pushUrl+"BrisatoPropell/addOperationRecord";
				break;
			case 4:
				url = pushUrl+"BrisatoPropell/getpushbigimg";
				break;
			case 5:
				url = pushUrl+"BrisatoPropell/getCountId";
				break;
			case 8:
				url = pushUrl+"BrisatoPropell/checkIsOpen";
				break;
			case 9:
				url = pushUrl+"BrisatoPropell/findPlatformApkURL";
				break;
			case 7:
			case 10:
			case 11:
				return buildControllerUrl(type);
			case 3:
				break;
			default:
				url = null;
				break;
			}
			return url;
	}
}
