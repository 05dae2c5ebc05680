/*
 * Keeps the locally stored push entries of one package. The PrefStore text under the keys
 * msg_<type> is parsed into per-type lists in dataMap, filtered, and written back in the same
 * format after each change. initPaths uses external storage when it is mounted, otherwise the
 * app's data folder, and creates BrisatoMsg/<pkg>/ with img, bigimg and files folders for
 * downloaded images and APKs. removePushData deletes an entry's files, cancels its notification
 * and saves the whole map. Small settings such as gid, channel code and version ids live in the
 * same PrefStore.
 */
package com.brisato.lib.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import app.util.Helpers;

import com.brisato.lib.controller.GlobalLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PushPkgUnit
{
	public PrefStore prefStore;
	public String dataPath;
	/**
	 * These defaults are set before any constructor body runs: rootPath is external storage with a
	 * slash, dataPath adds BrisatoMsg/, and the image, big-image and file paths hang off dataPath.
	 * rootPath's own declaration has no initializer, so this value stays until initPaths replaces
	 * it.
	 */
	public String imgPath = (dataPath = (rootPath = Environment.getExternalStorageDirectory() + "/") + "BrisatoMsg/") + "img/";
	public String bigImgPath = dataPath + "bigimg/";
	public String rootPath;
	public String pkgName;
	/**
	 * Maps each type in PushData.validTypes to a List of PushData, and is also the lock for the
	 * list operations below.
	 */
	public final SparseArray dataMap = new SparseArray();
	public String filesPath = dataPath + "files/";
	public Context context;
	
	/**
	 * A null bundle returns at once, so context and prefStore stay null and only the default paths
	 * exist. Otherwise the package name comes from the "pkg" key and the stored entries are loaded
	 * immediately.
	 */
	public PushPkgUnit(Context ctx, Bundle bundle)
	{
		if (bundle == null)
		{
			return;
		}
		pkgName = bundle.getString("pkg");
		context = ctx;
		prefStore = new PrefStore(ctx, Helpers.concat("data_", pkgName));
		initPaths(ctx);
		loadPushData();
	}

	/**
	 * Creates the whole directory chain if needed, then applies setFilePermissions to both the
	 * directory and its parent.
	 */
	public static void ensureDir(String path)
	{
		File dir = new File(path);
		if (!dir.exists())
		{
			dir.mkdirs();
		}
		DownloadFileTask.setFilePermissions(dir.getParentFile());
		DownloadFileTask.setFilePermissions(dir);
	}
	
	public final void initPaths(Context ctx)
	{
		if (ctx == null)
		{
			return;
		}
		// Uses external storage only when its state is "mounted". Otherwise the root is the parent
		// of the cache directory, which is the app's own data folder.
		rootPath = (TextUtils.equals(Environment.getExternalStorageState(), "mounted") ? Environment.getExternalStorageDirectory() + "/" : ctx.getCacheDir().getParent() + "/");
		if (pkgName == null) {	return;	}
		
		// Names of three characters or fewer keep the default paths. For example, "com.a.game" on
		// /sdcard gives dataPath /sdcard/BrisatoMsg/com.a.game/ and imgPath
		// /sdcard/BrisatoMsg/com.a.game/img/.
		if (pkgName.length() > 3)
		{
			File dir = new File(rootPath + "BrisatoMsg/");
			// mkdir makes only one level, so BrisatoMsg/ has to exist before the package folder
			// below can be made.
			if (!dir.exists()) { dir.mkdir(); }
			DownloadFileTask.setFilePermissions(dir.getParentFile());
			DownloadFileTask.setFilePermissions(dir);
			
			dataPath = rootPath + "BrisatoMsg/" + pkgName + "/";
			dir = new File(dataPath);
			if (!dir.exists()) { dir.mkdir(); }
			DownloadFileTask.setFilePermissions(dir.getParentFile());
			DownloadFileTask.setFilePermissions(dir);
			
			imgPath = dataPath + "img/";
			filesPath = dataPath + "files/";
			bigImgPath = dataPath + "bigimg/";
			ensureDir(this.imgPath);
			ensureDir(this.filesPath);
			ensureDir(this.bigImgPath);
		}
	}
	
	/**
	 * Returns 0 for any type other than 4 and 5; those entries are kept unchecked. For types 4 and
	 * 5, an unexpired entry returns 1 when the package's version code is negative or lower than
	 * pushData.version; an expireTime of 0 or less never expires. Anything else is removed with
	 * its files and returns -1. For example, installed version 3 against data version 5 gives 1,
	 * while installed version 5 gives -1.
	 */
	public final int checkPushData(PushData pushData)
	{
		int i;
		Context ctx;
		i = pushData.type;
		if ((i != 4) && (i != 5))
		{
			return 0;
		}
		ctx = context;
		
		GlobalLog.v(new StringBuilder().append("DATA PKG: ").append(pushData.packageName).append(" CONTEXT PKG: ").append(ctx.getPackageName()).append(" DATA VERSION: ").append(pushData.version).append(" CURRENT VERSION: ").append(com.brisato.lib.AppInfo.getVersionCode(ctx)).toString());
		if ((pushData.expireTime <= 0L) || (System.currentTimeMillis() <= pushData.expireTime))
		{
			i = com.brisato.lib.AppInfo.getVersionCode(ctx, pushData.packageName);
			if (i < 0)
			{
				return 1;
			}
			if (pushData.version > i) return 1;
		}
		removePushData(pushData.id, true);
		return -1;
	}

	// 按id获取push data.
	public final PushData getPushData(long id)
	{
		// Searches the lists in validTypes order and returns a new PushData built from the first
		// entry with this id, or null if none matches.
		synchronized (dataMap)
		{
			int[] types = PushData.validTypes;
			int i = 0; int j = types.length;
			while (i < j)
			{
				int type = types[i];
				List list = (List)dataMap.get(type);
				if ((list != null) && (list.size() != 0))
				{
					Iterator iterator = list.iterator();
					while (iterator.hasNext())
					{
						PushData pushData = (PushData)iterator.next();
						if (pushData.id == id)
						{
							return new PushData(pushData);
						}
					}
				}
				i++;
			}
			return null;
		}
	}

	public final void saveServerTime(long time)
	{
		prefStore.putLong("server_time", time);
	}

	/**
	 * Rebuilds dataMap from PrefStore. Each type's text is split on "|" into entries and each
	 * entry on "#" into fields, in the order savePushData writes them: id, type, imgId, title,
	 * content, url, packageName, version, bigImgId, fullContent, md5Img, md5ImgBig, md5File,
	 * expireTime and an optional hasDisplay.
	 */
	public final void loadPushData()
	{
		synchronized (dataMap)
		{
			dataMap.clear();
			int[] types = PushData.validTypes;
			int i = types.length;
			for (int j=0; j<i; j++)
			{
				int k = types[j];
				String saved = prefStore.getString("msg_" + k);
				if (saved != null)
				{
					String[] items = saved.split("\\|");
					ArrayList list = new ArrayList();
					int count = items.length;
					for(int l=0; l<count; l++)
					{
						String entry = items[l];
						PushData pushData = new PushData();
						String[] fields = entry.split("#");
						// Entries with fewer than 13 fields are skipped, and any field that fails
						// to parse drops its entry through the catch.
						if (fields.length >= 13)
						{
							try
							{
								pushData.id = Long.parseLong(fields[0]);
								pushData.type = Integer.parseInt(fields[1]);
								pushData.imgId = Long.parseLong(fields[2]);
								pushData.title = fields[3];
								pushData.content = fields[4];
								pushData.url = fields[5];
								pushData.packageName = fields[6];
								pushData.version = Integer.parseInt(fields[7]);
								pushData.bigImgId = Long.parseLong(fields[8]);
								pushData.fullContent = fields[9];
								pushData.md5Img = fields[10];
								pushData.md5ImgBig = fields[11];
								pushData.md5File = fields[12];
								pushData.expireTime = Long.parseLong(fields[13]);
								// When hasDisplay is absent, it reads as false.
								pushData.hasDisplay = fields.length > 14 && Boolean.parseBoolean(fields[14]);
								pushData.belongPackage = pkgName;
								String md5 = pushData.md5File;
								// savePushData writes an empty md5File as the text "null". That
								// value, and any value shorter than three characters, becomes an
								// empty string again here.
								if ((md5 == null) || (md5.length() < 3) || (pushData.md5File.equals("null")))
								{
									pushData.md5File = "";
								}
							}
							catch (Exception e)
							{
								e.printStackTrace();
								continue;
							}
							// Keeps only entries with a non-negative id and type that
							// checkPushData does not reject with -1.
							if ((pushData.id >= 0L) && (pushData.type >= 0) && (checkPushData(pushData) >= 0))
							{
								list.add(pushData);
							}
						}
					}
		            dataMap.append(k, list);
				}
				else
				{
					// A type with nothing stored still gets an empty list, so after loading every
					// valid type has a list in dataMap.
					dataMap.append(k, new ArrayList());
				}
			}
			return;
		}
	}


	/**
	 * 根据当前应用的包名得到push data对应的apk文件路径
	 * @param context
	 * @param pushData
	 * @return path
	 */
	public static String getApkPath(Context context, PushData pushData)
	{
		// Uses the context's own package name rather than any pkgName field, with the same storage
		// choice as initPaths. A null context gives null. For example, package com.a.app and id 42
		// on /sdcard give /sdcard/BrisatoMsg/com.a.app/files/42.apk.
		String path = null;
		if (context != null)
		{
			String packageName = context.getPackageName();
			String rootPath = TextUtils.equals(Environment.getExternalStorageState(), "mounted") ? Environment.getExternalStorageDirectory() + "/" : context.getCacheDir().getParent() + "/";
			String dataPath = rootPath + "BrisatoMsg/" + packageName + "/";
			if (dataPath != null)
			{
				path = dataPath + "files/";
			}
		}
		
		if (path == null)
		{
			return null;
		}
		return Helpers.appendLongAndString(new StringBuilder(path), pushData.id, ".apk");
	}
	
	public final boolean imageExists(PushData pushData)
	{
		// An entry with imgId 0 or less has no image, so it counts as present.
		if (pushData.imgId <= 0L)
		{
			return true;
		}
		if (new File(Helpers.appendLongAndString(new StringBuilder(imgPath), pushData.imgId, ".png")).exists())
		{
			return true;
		}
		return false;
	}
	
	
	public static boolean checkFileMd5(PushData pushData, File file)
	{
		String md5 = pushData.md5File;
		// A null md5File, or one shorter than five characters, has nothing to verify, so the file
		// passes. Otherwise the FileDigest.hashFile result must equal md5File exactly.
		if ((pushData.md5File == null) || (pushData.md5File.length() < 5)) return true;
		
		if (!TextUtils.equals(md5, FileDigest.hashFile(file))) return false;
		return true;
	}

	
	public final void setGid(String gid)
	{
		prefStore.putString("gid", gid);
	}

	public final String getGid()
	{
		// Returns "-1" when no gid is stored.
		return String.valueOf(prefStore.getString("gid", "-1"));
	}
	
	public final void setApkCode(int apkCode)
	{
		prefStore.putInt("apkcode", apkCode);
	}
	
	public final boolean isApkReady(PushData pushData)
	{
		// On a matching checksum the absolute path goes into pushData.filePath. On a mismatch the
		// file is deleted and filePath is cleared, so later calls return false.
		File file = new File(Helpers.appendLongAndString(new StringBuilder(filesPath), pushData.id, ".apk"));
		if (file.exists())
		{
			if (checkFileMd5(pushData, file))
			{
				pushData.filePath = file.getAbsolutePath();
				return true;
			}
			file.delete();
			pushData.filePath = null;
		}
		return false;
	}
	
	/**
	 * Does the same set-up as the Bundle constructor with pkg given directly: prefs named from
	 * "data_" and pkg, then paths, then the stored entries.
	 */
	public PushPkgUnit(Context ctx, String pkg)
	{
		pkgName = pkg;
		context = ctx;
		prefStore = new PrefStore(ctx, Helpers.concat("data_", pkgName));
		initPaths(ctx);
		loadPushData();
	}
	
	public final boolean isFirstDayExpired()
	{
		
		// True once more than 86400000 ms, that is 24 hours, have passed since the value stored
		// under "last_first_day".
		if (System.currentTimeMillis()-prefStore.getLong("last_first_day") > 86400000L)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Negative ids are ignored. The entry is found through getPushData, which is allowed because
	 * the lock is re-entrant. Every stored entry with that id is then removed from its type's
	 * list, and a removal count of zero is only logged.
	 */
	public final void removePushData(long id, boolean deleteFiles) 
	{
		if (id < 0L)
		{
			return;
		}
		synchronized (dataMap){
			PushData pushData = getPushData(id);
			if(pushData==null){
				return;
			}
			List list = (List)dataMap.get(pushData.type);
			if(list==null || list.size()==0)
			{
				return;
			}
			// Loops over a copy so that removing from list does not shift the indices being
			// walked.
			List list2 = new ArrayList();
			
			int j = 0;
			list2.addAll(list);
			for(int k=0; k<list2.size();k++){
				if(list2.get(k) !=null && ((PushData)list2.get(k)).id ==id){
					list.remove(list2.get(k));
					j++;
				}
			}
			if(j==0){
				Log.e("PushPkgUnit", (new StringBuilder()).append("NO REMOVE DATA? ").append(pushData.id).toString());
			}
			else
			{
				GlobalLog.v((new StringBuilder()).append("REMOVE PUSH DATA: ").append(id).append(" isDeleteFile: ").append(deleteFiles).append(" FROM: ").append(pkgName).append(" COUNT: ").append(j).toString());
			}
			if (deleteFiles){
				if (isApkReady(pushData))
				{
					File file = new File((new StringBuilder(filesPath)).append(pushData.id).append(".apk").toString());
					file.delete();
				}
				if(imageExists(pushData))
				{
					File file = new File((new StringBuilder(imgPath)).append(pushData.imgId).append(".png").toString());
					file.delete();
				}
				if(pushData.bigImgId <=0L || new File((new StringBuilder(bigImgPath)).append(pushData.bigImgId).append(".png").toString()).exists())
				{
					File file = new File((new StringBuilder(bigImgPath)).append(pushData.bigImgId).append(".png").toString());
					file.delete();
				}
			}
			if(context!=null){
				NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
				if (notificationManager != null)
				{
					GlobalLog.i((new StringBuilder()).append("CANCEL NOTIFICATION: ").append(pushData.id).toString());
					// Notification ids are the push id plus 1024, so entry 5 cancels notification
					// 1029.
					notificationManager.cancel((int)(pushData.id + 1024L));
				}
			}
		}
		// Reached only when the entry was found in a non-empty list; savePushData takes the lock
		// again itself.
		savePushData();
	}
	
	public final void setChannelCode(String str)
	{
		prefStore.putString("channelcode", str);
	}
	
	public final void setVersionId(int versionId)
	{
		prefStore.putInt("versionid", versionId);
	}

	public final long getServerTime()
	{
		return prefStore.getLong("server_time");
	}
	
	/**
	 * Returns a new list of all types in validTypes order. The PushData objects in it are the same
	 * ones held in dataMap, so changing one changes the stored entry.
	 */
	public final List getAllPushData()
	{
		ArrayList result = new ArrayList();
		synchronized (dataMap)
		{
			int[] types = PushData.validTypes;
			int i = types.length;
			for (int j = 0; j < i; j++)
			{
				int k = types[j];
				List list = (List)dataMap.get(k);
				if (list == null) continue;
				result.addAll(list);
			}
			return result;
		}
	}
	
	/**
	 * Writes each entry as "#"-separated fields ending in "|", the format loadPushData parses. "#"
	 * and "|" are stripped from title, content and url so they cannot shift fields; a null one is
	 * written as the text "null".
	 */
	public final void savePushData()
	{
		synchronized (dataMap)
		{
			int[] contentTypeArr = PushData.validTypes;
			for (int i=contentTypeArr.length, j=0; j<i; j++)
			{
				int currentType = contentTypeArr[j];
				List dataListTmp = (List)dataMap.get(currentType); 
				String contentTmp = "";
				if(dataListTmp!=null)
				{
					for(PushData data : (List<PushData>)dataListTmp)
					{
						if(data.fullContent !=null)
						{
							// 去掉分隔符，避免读取时字段错位
							data.fullContent = data.fullContent.replace("#", "").replace("|", "");
						}
						
						contentTmp += data.id;
						contentTmp += "#";
						contentTmp += data.type;
						contentTmp += "#";
						contentTmp += data.imgId;
						contentTmp += "#";
						contentTmp += String.valueOf(data.title).replace("#", "").replace("|", "");
						contentTmp += "#";
						contentTmp += String.valueOf(data.content).replace("#", "").replace("|", "");
						contentTmp += "#";
						contentTmp += String.valueOf(data.url).replace("#", "").replace("|", "");
						contentTmp += "#";
						contentTmp += data.packageName;
						contentTmp += "#";
						contentTmp += data.version;
						contentTmp += "#";
						contentTmp += data.bigImgId;
						contentTmp += "#";
						contentTmp += data.fullContent;
						contentTmp += "#";
						contentTmp += data.md5Img;
						contentTmp += "#";
						contentTmp += data.md5ImgBig;
						contentTmp += "#";
						// A null or empty md5File is written as "null", which loadPushData turns
						// back into an empty string.
						if(data.md5File !=null && data.md5File.length()!=0)
							contentTmp += data.md5File;
						else
							contentTmp += "null";
						contentTmp += "#";
						contentTmp += data.expireTime;
						contentTmp += "#";
						contentTmp += data.hasDisplay;
						contentTmp+="|";
					}
				}
				if (currentType == 1)
				{
					GlobalLog.d((new StringBuilder()).append("MSG SAVE TYPE SIZE: ").append(dataListTmp.size()).toString());
				}
				GlobalLog.e((new StringBuilder()).append("save content type: ").append(currentType).append(" pkg: ").append(pkgName).append(" [").append(contentTmp).append("]").toString());
				// Replaces the type's whole "msg_<type>" value, so a type without entries is
				// stored as an empty string.
				prefStore.putString((new StringBuilder()).append("msg_").append(currentType).toString(), contentTmp);
			}
			
		}
	}
	
	public final int getVersionId()
	{
		// A negative stored value is reported as 1.
		int versionId = prefStore.getInt("versionid");
		if(versionId<0)
			versionId = 1;
		return versionId;
	}
	
	
	public final String getChannelCode()
	{
		// Falls back to "N0000" when no channel code is stored.
		String channelCode = prefStore.getString("channelcode");
		if(channelCode ==null)
			channelCode = "N0000";
		return channelCode;
	}
	
	public final int getApkCode()
	{
		int apkCode = prefStore.getInt("apkcode");
		if(apkCode<0)
			apkCode = 1;
		return apkCode;
	}
	
	/**
	 * Prunes type 6 entries, walking the list from its last element down after
	 * BundleObject.sortPushData. Entries whose package is installed are removed with their files.
	 * The last entry, if its package is missing, is kept and records whether its APK is ready;
	 * other missing-package entries are removed only when that APK was ready. For example, three
	 * missing packages with the last APK verified leave only the last entry.
	 */
	public final void cleanOldPushData()
	{
		boolean lastApkReady = false;
		List list = (List)dataMap.get(6);
		if(list!=null&& list.size()>0)
		{
			com.brisato.lib.controller.BundleObject.sortPushData(list);
			for(int i=list.size()-1; i>=0; i--)
			{
				PushData pushdata = (PushData)list.get(i);
				String packageName = pushdata.packageName;
				if(!com.brisato.lib.controller.LocaleUtil.isPackageInstalled(context, packageName))
				{
					if(i==list.size()-1)
					{
						if(isApkReady(pushdata))
							lastApkReady = true;
						continue;
					}
					if(!lastApkReady)
						continue;
				}
				removePushData(pushdata.id, true);
			}
		}
	}
}
