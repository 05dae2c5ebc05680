/*
 * Keeps one PushPkgUnit per package name in a Hashtable and stores the set of names in a
 * "push_service" PrefStore as a "|"-joined string under "unit_list". loadUnitList and refreshUnits
 * rebuild the table from that string, and saveUnitList writes it back. Push data calls find a unit
 * by package name, change its dataMap (lists of PushData keyed by integer type), then call the
 * unit's savePushData. getPkgUnit creates any missing unit, so most lookups find a unit.
 * cleanExpiredFiles, run at most once every two hours, deletes downloaded apk, png and temp files
 * whose numeric name no longer matches stored push data.
 */
package com.brisato.lib.utils;

import android.content.Context;
import android.util.Log;

import com.brisato.lib.controller.GlobalLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import app.util.Helpers;
import helpers.StringUtils;

/**
 * Keeps the PushData of several packages: adds new data and deletes the files no longer
 * needed.
 * 
 */
public final class PkgUnitManager {

	/** System Application Context */
	public final Context context;
	/** PushPkgUnit by package name */
	public final Hashtable pkgUnits;
	/**
	 * Manager-wide store that holds the "unit_list" string and the "is_check_files" timestamp of
	 * the last file cleanup; units keep their own prefStore.
	 */
	public final PrefStore prefs;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Application Context
	 */
	public PkgUnitManager(Context context) {
		// Keeps the application context rather than the caller's, so the manager does not hold on
		// to a short-lived component such as an Activity.
		this.context = context.getApplicationContext();
		this.pkgUnits = new Hashtable();
		this.prefs = new PrefStore(context, "push_service");
	}

	/**
	 * Deletes old cache files no longer needed (at most once every 2 hours)
	 * 
	 * @param packageName
	 */
	public final void cleanExpiredFiles(String packageName) {
		long lastCheck = prefs.getLong("is_check_files");
		// The window is 2 * 60 * 60 * 1000 = 7,200,000 ms; for example, a check one hour ago
		// returns at once.
		if (System.currentTimeMillis() - lastCheck < 2 * 60 * 60 * 1000L) {
			return;
		}
		// The timestamp is written before the scan, so a scan that finds no unit or no directory
		// still counts toward the two-hour throttle.
		prefs.putLong("is_check_files", System.currentTimeMillis());
		PushPkgUnit pkgUnit = getPkgUnit(packageName);
		if (pkgUnit == null) {
			return;
		}
		File apksDir = new File(pkgUnit.filesPath);
		if (!apksDir.exists()) {
			return;
		}
		File[] files = apksDir.listFiles();
		if (files != null && files.length > 0) {
			for (File file : files) {
				String fileName = file.getName();
				// Names look like "<pushId>.apk" or "<pushId>.temp", and indexOf(".") > 0 requires
				// a non-empty prefix; "123.apk" gives idStr "123", while "x.apk" fails to parse,
				// is caught below and is skipped.
				if ((fileName.endsWith(".apk") || fileName.endsWith(".temp"))
						&& fileName.indexOf(".") > 0) {
					String idStr = fileName.substring(0,
							fileName.indexOf("."));
					try {
						long pushId = Long.parseLong(idStr);
						if (pushId > 0) {
							PushData pushData = pkgUnit.getPushData(pushId);
							// A file whose id still has push data is kept however old it is.
							if (pushData != null) {
								continue;
							}
							// An apk or temp file with no push data is deleted only after 24 * 60
							// * 60 * 1000 = 86,400,000 ms since its last change.
							if (System.currentTimeMillis() - file.lastModified() >= 24 * 60 * 60 * 1000) {
								file.delete();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Images get no age check: a png or temp file is deleted as soon as its id has no push
		// data; the null check on files below covers a missing directory.
		File pngDir = new File(pkgUnit.imgPath);
		files = pngDir.listFiles();
		if (files != null && files.length > 0) {
			for (File file : files) {
				String fileName = file.getName();
				if ((fileName.endsWith(".png") || fileName.endsWith(".temp"))
						&& fileName.indexOf(".") > 0) {
					String idStr = fileName.substring(0,
							fileName.indexOf("."));
					try {
						long pushId = Long.parseLong(idStr);
						if (pushId > 0) {
							PushData pushData = pkgUnit.getPushData(pushId);
							if (pushData == null) {
								file.delete();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Picks the next entry to show from the host app's own unit, using only its type-6 list and
	 * returning null when that list is absent or empty.
	 */
	public final PushData getNextPushData() {
		List showDataList = null;
		PushPkgUnit self = getPkgUnit(context.getPackageName());
		if(self != null) {
			showDataList = (List) self.dataMap.get(6);
		}
		if (showDataList == null || showDataList.size() == 0) {
			return null;
		}
		// Walks from the last index down, so removing the current entry does not shift the indices
		// still to be visited. Entries whose target package is already installed are removed with
		// their files, and the first entry whose apk is ready is returned.
		for (int i = showDataList.size() - 1; i >= 0; i--) {
			PushData pd = (PushData) showDataList.get(i);
			String packageName = pd.packageName;
			if (com.brisato.lib.controller.LocaleUtil.isPackageInstalled(self.context, packageName)) {
				self.removePushData(pd.id, true);
				continue;
			}
			if (self.isApkReady(pd)) {
				return pd;
			}
		}
		return null;

	}

	/**
	 * Reloads the unit's push data from storage, then collects entries of every type that have a
	 * positive bigImgId and an existing big-image file. That file name is built from bigImgPath,
	 * the id and ".png". Returns an empty list for a missing unit.
	 */
	public final List getValidPushData(String packageName) {
		PushPkgUnit pkgUnit = getPkgUnit(packageName);
		if (pkgUnit == null) {
			return new ArrayList();
		}
		ArrayList datas = new ArrayList();
		pkgUnit.loadPushData();
		for (int i = 0; i < pkgUnit.dataMap.size(); i++) {
			List tmpDatas = (List) pkgUnit.dataMap.valueAt(i);
			if (tmpDatas == null || tmpDatas.size() <= 0) {
				continue;
			}
			Iterator itr = tmpDatas.iterator();
			while (itr.hasNext()) {
				PushData pushData = (PushData) itr.next();
				if (pushData == null) {
					continue;
				}
				if (pushData.bigImgId > 0) {
					String bigImgName = Helpers.appendLongAndString(
							new StringBuilder(String.valueOf(pkgUnit.bigImgPath)), pushData.bigImgId, ".png");
					File bigImgFile = new File(bigImgName);
					if (bigImgFile.exists()) {
						datas.add(pushData);
					}
				}
			}
		}
		return datas;
	}

	public final List getUnitPushData(String packageName) {
		PushPkgUnit pkgUnit = getPkgUnit(packageName);
		if (pkgUnit == null) {
			return new ArrayList();
		} else {
			return pkgUnit.getAllPushData();
		}
	}

	/**
	 * Prefers the type-5 list, then the type-4 list, and returns the element at index 0; returns
	 * null if both are absent or empty.
	 */
	public final PushData getLatestPushData(String packageName) {
		PushPkgUnit pkgUnit = getPkgUnit(packageName);
		if (pkgUnit == null) {
			return null;
		}
		List items = null;
		items = (List) pkgUnit.dataMap.get(5);
		if (items != null && items.size() > 0) {
			return (PushData) items.get(0);
		}
		items = (List) pkgUnit.dataMap.get(4);
		if (items != null && items.size() > 0) {
			return (PushData) items.get(0);
		}
		return null;
	}

	public final List getAllUnits() {
		ArrayList units = new ArrayList();
		units.addAll(pkgUnits.values());
		return units;
	}

	/**
	 * Returns 1 when DEBUG is on, without touching the stored time. Returns 0 for a missing unit
	 * or for any type other than 4 or 5. Otherwise it returns 1 and records the current time once
	 * updateTipTime ms have passed since the time stored for that type, or -1 while still inside
	 * that window.
	 */
	public final int shouldUpdatePushData(PushData data, String packageName) {
		if (BrisatoConfig.getInstance().DEBUG) {
			return 1;
		}
		String type;
		PushPkgUnit unit = getPkgUnit(packageName);
		if (unit == null)
			return 0;
		switch (data.type) {
		default:
			return 0;

		case 4:
			type = "update_gen_time";
			break;

		case 5:
			type = "update_gen_time";
			break;
		}
		// Both cases set the same suffix, so the key read here equals the key written at the
		// genTimeKey step.
		String key = Helpers.concatInt(data.type, type);
		long lastTime = unit.prefStore.getLong(key);
		if (System.currentTimeMillis() - lastTime >= BrisatoConfig
				.getInstance().updateTipTime) {
			String genTimeKey = Helpers.concatInt(data.type, "update_gen_time");
			unit.prefStore.putLong(genTimeKey, System.currentTimeMillis());
			return 1;
		} else {
			return -1;
		}
	}

	public final PushData getPushData(long id, String packageName) {
		PushPkgUnit unit = getPkgUnit(packageName);
		return unit != null ? unit.getPushData(id) : null;
	}

	/**
	 * Searches a copy of the units, so changes to pkgUnits during the loop do not disturb the
	 * iteration. Returns the first match in Hashtable order, or null.
	 */
	public final PushData findPushDataById(long id) {
		ArrayList units = new ArrayList();
		units.addAll(pkgUnits.values());
		PushData pushData = null;
		Iterator itr = units.iterator();
		do {
			PushPkgUnit unit;
			if (!itr.hasNext())
				break;
			unit = (PushPkgUnit) itr.next();
			if (unit != null) {
				pushData = unit.getPushData(id);
				if (pushData != null)
					break;
			}
		} while (true);
		return pushData;
	}

	public final int checkPushDataStatus(PushData data, String packageName) {
		PushPkgUnit unit = getPkgUnit(packageName);
		// Returns 0 when there is no unit; any other value comes from the unit's checkPushData.
		return unit != null ? unit.checkPushData(data) : 0;
	}

	/**
	 * Ignores null data, a negative id or a negative type. Inserts a copy into the list for its
	 * type, creating that list on first use. Within that list, the object that the unit's
	 * getPushData returns for the same id is replaced.
	 */
	public final void updatePushData(PushData data, String packageName) {
		if (data == null)
			return;
		if (data.id < 0L)
			return;
		if (data.type < 0)
			return;
		PushPkgUnit unit = getPkgUnit(packageName);
		if (unit == null)
			return;
		if (data.id < 0L)
			return;
		if (data.type < 0) {
			return;
		} else {
			PushData copy = new PushData(data);
			// Holds the dataMap lock only while changing the list; savePushData runs after the
			// lock is released.
			synchronized (unit.dataMap) {
				List unitList = (List) unit.dataMap.get(copy.type);
				if (unitList == null) {
					unitList = new ArrayList();
					unit.dataMap.append(copy.type, unitList);
					unitList.add(copy);
				} else {
					PushData existing = unit.getPushData(copy.id);
					if (existing != null) {
						unitList.remove(existing);
					}
					unitList.add(copy);
				}
			}
			unit.savePushData();
			return;
		}
	}

	/**
	 * Same checks as updatePushData, but it always appends without looking for an existing id, so
	 * repeated calls can store the same id more than once.
	 */
	public final void addPushData(PushData data, String packageName) {
		if (data == null)
			return;
		if (data.id < 0L)
			return;
		if (data.type < 0)
			return;
		PushPkgUnit unit = getPkgUnit(packageName);
		if (unit == null)
			return;
		if (data.id < 0L)
			return;
		if (data.type < 0) {
			return;
		} else {
			PushData copy = new PushData(data);
			synchronized (unit.dataMap) {
				List unitList = (List) unit.dataMap.get(copy.type);
				if (unitList == null) {
					unitList = new ArrayList();
					unit.dataMap.append(copy.type, unitList);
				}
				unitList.add(copy);
			}
			unit.savePushData();
			return;
		}
	}

	/**
	 * Asks every unit to remove the id instead of stopping at the first match; a negative id does
	 * nothing.
	 */
	public final void removePushData(long id, boolean deleteFiles) {
		if (id < 0L)
			return;
		ArrayList units = new ArrayList();
		units.addAll(pkgUnits.values());
		Iterator itr = units.iterator();
		do {
			if (!itr.hasNext())
				break;
			PushPkgUnit unit = (PushPkgUnit) itr.next();
			if (unit != null)
				unit.removePushData(id, deleteFiles);
		} while (true);
	}

	/**
	 * Removes, with their files, the entries whose packageName equals the given name and for which
	 * checkPushData returns 0 or more.
	 */
	public final void removeSelfPushData(String packageName) {
		PushPkgUnit unit = getPkgUnit(packageName);
		if (unit == null) {
			return;
		}
		
		List showDataList = unit.getAllPushData();
		if(showDataList != null) {
			for (Iterator iterator = showDataList.iterator(); iterator.hasNext();) {
				PushData pushData = (PushData)iterator.next();
				if (unit.checkPushData(pushData) >= 0 && pushData.packageName != null
						&& pushData.packageName.equals(packageName)) {
					unit.removePushData(pushData.id, true);
				}
			}
		}
	}

	/**
	 * A new unit gets the installed version code, the configured channel and class version, and
	 * the gid, and the unit list is saved. For an existing unit only the gid changes and the list
	 * is not saved again.
	 */
	public final void addOrUpdateUnit(String packageName, String gid) {
		if (!pkgUnits.containsKey(packageName)) {
			PushPkgUnit unit = new PushPkgUnit(context, packageName);
			unit.setApkCode(com.brisato.lib.AppInfo.getVersionCode(context, packageName));
			unit.setChannelCode(BrisatoConfig.getInstance().channelCode);
			unit.setVersionId(BrisatoConfig.getInstance().classVersion);
			unit.setGid(gid);
			pkgUnits.put(packageName, unit);
			Log.v("PushDataInfoManager", (new StringBuilder())
					.append("ADD UNIT: ").append(unit).toString());
			saveUnitList();
			return;
		}
		PushPkgUnit unit;
		unit = (PushPkgUnit) pkgUnits.get(packageName);
		if (unit != null) {
			GlobalLog.v((new StringBuilder()).append("UPDATE GID: ").append(gid).toString());
			unit.setGid(gid);
		}
	}

	public final void loadUnit(String packageName) {
		PushPkgUnit unit = getPkgUnit(packageName);
		if (unit == null) {
			return;
		}
		unit.loadPushData();
	}

	/**
	 * Leaves the table as it is when no list is stored; otherwise it clears the table and rebuilds
	 * it. For example, "a|b|" splits into "a" and "b", and empty names are skipped. Rebuilt units
	 * get no channel or version settings, and the host package is added when no name remains.
	 */
	public final void loadUnitList() {
		String list = prefs.getString("unit_list");
		if (list == null) {
			return;
		}
		String units[] = list.split("\\|");
		pkgUnits.clear();
		if (units != null && units.length > 0) {
			for (int i = 0; i < units.length; i++) {
				String unit = units[i];
				if (unit != null && unit.length() > 0) {
					pkgUnits.put(unit, new PushPkgUnit(context, unit));
				}
			}
		}
		if (pkgUnits.size() == 0) {
			PushPkgUnit unit = new PushPkgUnit(context, context.getPackageName());
			pkgUnits.put(unit.pkgName, unit);
		}
	}

	/**
	 * Adds an ApkEntry only if it has a package name, a channel and a positive versionId and is
	 * not already known. Then it drops every unit whose package is not installed, clearing that
	 * unit's prefStore, makes sure the host package has a unit, and saves the list.
	 */
	public final void refreshUnits(List apkEntries) {
		loadUnitList();
		String packageName;
		String channelCode;
		int classVersion;
		int apkCode;
		for (Iterator iterator = apkEntries.iterator(); iterator.hasNext();) {
			ApkEntry entry = (ApkEntry) iterator.next();
			packageName = entry.packageName;
			channelCode = entry.channel;
			classVersion = entry.versionId;
			apkCode = entry.apkCode;
			if (packageName == null || channelCode == null
					|| classVersion <= 0
					|| pkgUnits.containsKey(packageName)) {
				continue;
			}
			PushPkgUnit unit = new PushPkgUnit(context, packageName);
			unit.setChannelCode(channelCode);
			unit.setVersionId(classVersion);
			unit.setApkCode(apkCode);
			pkgUnits.put(packageName, unit);
		}

		// Iterates a copy from getAllUnits so that pkgUnits.remove inside the loop does not
		// disturb the iteration.
		List units = getAllUnits();
		for (Iterator iterator = units.iterator(); iterator.hasNext();) {
			PushPkgUnit unit = (PushPkgUnit) iterator.next();
			if (unit.pkgName != null
					&& com.brisato.lib.controller.LocaleUtil.isPackageInstalled(context, unit.pkgName)) {
				continue;
			}
			unit.prefStore.clearAll();
			pkgUnits.remove(unit.pkgName);
		}

		if (!pkgUnits.containsKey(context.getPackageName())) {
			PushPkgUnit unit = new PushPkgUnit(context,context.getPackageName());
			pkgUnits.put(unit.pkgName, unit);
		}
		saveUnitList();
	}

	public final void release() {
		saveUnitList();
	}

	/**
	 * Appends each unit's package name followed by "|", in Hashtable order; this produces the
	 * format that loadUnitList splits on "\\|".
	 */
	public final void saveUnitList() {
		String list = "";
		List units = getAllUnits();
		for (Iterator iterator = units.iterator(); iterator.hasNext();) {
			PushPkgUnit unit = (PushPkgUnit) iterator.next();
			if (unit == null){
				continue;
			}
			list = StringUtils.concatStrings(new StringBuilder(String.valueOf(list)), unit.pkgName, "|");
		}
		prefs.putString("unit_list", list);
	}

	public final String getChannelCode(String packageName) {
		// Looks up with null, which getPkgUnit resolves to the host package; "N0000" is returned
		// only when no unit comes back.
		PushPkgUnit unit = getPkgUnit(null);
		if (unit != null) {
			return unit.getChannelCode();
		} else {
			return "N0000";
		}
	}

	public final void setUnitChannelCode(String code, String packageName) {
		PushPkgUnit unit = getPkgUnit(packageName);
		if (unit != null)
			unit.setChannelCode(code);
	}


	public final void setUnitApkCode(int apkCode, String packageName) {
		PushPkgUnit unit = getPkgUnit(packageName);
		if (unit != null)
			unit.setApkCode(apkCode);
	}

	public final void setUnitVersion(int version, String packageName) {
		PushPkgUnit unit = getPkgUnit(packageName);
		if (unit != null)
			unit.setVersionId(version);
	}

	public final void setAppIconId(int iconId, String packageName) {
		// Like getAppIconId, this always uses the host package's unit and stores the id under
		// "app_icon_id".
		PushPkgUnit unit = getPkgUnit(null);
		if (unit != null)
			unit.prefStore.putInt("app_icon_id", iconId);
	}

	public final int getAppIconId(String packageName) {
		PushPkgUnit unit = getPkgUnit(null);
		if (unit == null)
			return 0;
		else
			return unit.prefStore.getInt("app_icon_id");
	}

	/**
	 * A null name means the host package. A missing unit is created and added to the table but not
	 * written to "unit_list" until saveUnitList runs. Null is returned only when context is null.
	 */
	public final PushPkgUnit getPkgUnit(String packageName) {
		if (context == null)
			return null;
		if (packageName == null)
			packageName = context.getPackageName();
		PushPkgUnit unit = (PushPkgUnit) pkgUnits.get(packageName);
		if (unit == null) {
			unit = new PushPkgUnit(context, packageName);
			pkgUnits.put(packageName, unit);
		}
		return unit;
	}

	public final void removeUnit(String packageName) {
		// Because getPkgUnit creates a missing unit, an unknown name is first created, then has
		// its prefStore cleared, is removed again, and the list is saved.
		PushPkgUnit unit = getPkgUnit(packageName);
		if (unit != null) {
			unit.prefStore.clearAll();
			pkgUnits.remove(packageName);
			saveUnitList();
		}
	}

}
