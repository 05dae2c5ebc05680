package com.brisato.lib.utils;

import static com.brisato.lib.utils.CommandServiceTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.brisato.lib.controller.InfoActivity;
import com.brisato.lib.push.DefaultModeHandler;
import com.brisato.push.server.LocalPushServer;
import com.zenrilix.finders.sweepers.AppActivity;

import java.io.File;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class RecommendServiceTest {
	LocalPushServer server;
	Application app;
	ServiceController<BrisatoControllerService> service;

	/**
	 * Lowercase hex, two digits per byte, 32 characters, as the messages carry it and FileDigest
	 * returns it.
	 */
	static String md5(byte[] data) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	/**
	 * expiretime is sent as the string "0", while the other values are numbers.
	 */
	static JSONObject message(long id, int type, String title) throws Exception {
		return new JSONObject().put("id", id).put("type", type).put("title", title).put("content", title + " text")
				.put("imgid", 0).put("bigimgid", 0).put("version", 0).put("expiretime", "0");
	}

	@Before
	public void start() throws Exception {
		CommandServiceTest.atLocalNoon();
		app = RuntimeEnvironment.getApplication();
		server = new LocalPushServer();
		ServerUrls.wwwUrl = ServerUrls.pushUrl = ServerUrls.backupUrl = server.url();
		server.serverTime = 100;
		server.countId = "4242";
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		// Gives the service a connected Wi-Fi network.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Started once the server holds the test's messages: its start fetches them on its own thread. */
	void startService() {
		service = Robolectric.buildService(BrisatoControllerService.class).create();
		BrisatoConfig.getInstance().DEBUG = true;
		Intent intent = new Intent("com.brisato.controller.service").setComponent(new ComponentName(app, BrisatoControllerService.class));
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.get().onBind(intent));
	}

	@After
	public void stop() {
		TimeZone.setDefault(CommandServiceTest.ZONE);
		server.stop();
		ControllerManager.instance = null;
		MsgStatistic.instance = null;
		// Also drops the config whose DEBUG flag startService set.
		BrisatoConfig.instance = null;
	}

	@Test
	public void fetchesStoresDownloadsShowsAndReports() throws Exception {
		// The APK bytes vary with their position, so a copy with missing or reordered parts fails
		// the MD5 check.
		byte[] promo = new byte[300000];
		byte[] apk = new byte[100003];
		Arrays.fill(promo, (byte) 7);
		for (int i = 0; i < apk.length; i++) {
			apk[i] = (byte) (i * 31);
		}
		server.images.put("11", promo);
		server.files.put("/files/game.apk", apk);
		// Big image id 11 matches the key under which the server holds the promo image.
		server.messages.add(message(1, 1, "Promo").put("bigimgid", 11).put("md5bigimgid", md5(promo)));
		// An update for this app, version 99, to be downloaded from the local server.
		server.messages.add(message(2, 4, "Update").put("packagename", app.getPackageName()).put("version", 99)
				.put("url", server.url() + "files/game.apk").put("md5filename", md5(apk)));
		// Started only after the messages are queued, since its start fetches them.
		startService();

		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		BrisatoRecomdService recomd = BrisatoRecomd.getBrisatoRecomdService(activity);
		recomd.initialize(false);
		shadowOf(Looper.getMainLooper()).idle();
		recomd.startCheckPushData(app.getPackageName(), "-1");
		PushPkgUnit unit = service.get().pkgUnitManager.getPkgUnit(app.getPackageName());
		// Files are named by image id 11 and message id 2.
		waitFor(() -> new File(unit.bigImgPath + "11.png").exists() && new File(unit.filesPath + "2.apk").exists());
		assertEquals(md5(apk), FileDigest.hashFile(new File(unit.filesPath + "2.apk")));
		assertEquals(2, unit.getAllPushData().size());
		// The first notification is expected to be the update.
		Notification update = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		assertEquals("Update", update.extras.getString(Notification.EXTRA_TITLE));

		// the promo in InfoActivity (view 3), shown once, answered with a key
		recomd.showRecomdImg();
		Intent shown = shadowOf(activity).getNextStartedActivity();
		assertEquals(3, shown.getIntExtra("view", -1));
		assertEquals(1, shown.getIntExtra("push_id", -1));
		shadowOf(Looper.getMainLooper()).idle();
		// The promo is shown once: a second call starts nothing.
		recomd.showRecomdImg();
		assertNull(shadowOf(activity).getNextStartedActivity());
		InfoActivity info = Robolectric.buildActivity(InfoActivity.class, shown).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		info.onKeyDown(KeyEvent.KEYCODE_BUTTON_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
		assertTrue(info.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();

		// statistics recorded and uploaded by the timed check
		service.get().lastControllerCheck = 0;
		service.get().scheduleTimedCheck();
		// Matched as text, so the record must hold "mid":1,"op":1 with this order and spacing.
		waitFor(() -> server.requestsTo("/addOperationRecord").toString().contains("\"mid\":1,\"op\":1"));

		// the update offered, and installed from the downloaded APK
		assertTrue(recomd.isExistUpdate());
		// A second service initialised for the same activity finds the stored update and asks with
		// its text.
		BrisatoRecomdService again = BrisatoRecomd.getBrisatoRecomdService(activity);
		again.initialize(false);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Update text", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertTrue(install.getData().getPath().endsWith("2.apk"));
		// Android 7 and later: a content URI the installer may read, no file URI
		assertEquals("content", install.getData().getScheme());
		assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
	}

	@Test
	public void anUpdateIsNotInstalledWithoutAnUpdateManager() throws Exception {
		startService();
		String pkg = app.getPackageName();
		service.get().pkgUnitManager.addPushData(new PushData(8, 4, 0, 0, "Update", "text", "", pkg, 99, "", "", "", "", 0, pkg), pkg);
		// Only a context is set and no update manager, so installUpdate must start nothing.
		RecomdServiceImpl recomd = new RecomdServiceImpl();
		recomd.context = app;
		recomd.initialize();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(recomd.isExistUpdate());
		recomd.installUpdate();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void resumeAfterExitIsSafe() {
		BrisatoRecomdService recomd = BrisatoRecomd.getBrisatoRecomdService(app);
		// The test passes if resume after exit throws nothing.
		recomd.exit();
		recomd.resume();
	}

	@Test
	public void savedOperationsAreUploadedWithTheUuid() throws Exception {
		MsgStatistic stats = new MsgStatistic(app, new Handler(Looper.getMainLooper()), new PkgUnitManager(app));
		String uuid = stats.getUuid();
		// One saved operation, uploaded later with the uuid read before.
		stats.saveOpRecord(3, 1);
		stats.sendSavedOps();
		waitFor(() -> server.requestsTo("/addOperationRecord").size() == 1);
		assertEquals(uuid, server.requestsTo("/addOperationRecord").get(0).get("uuid"));
	}

	@Test
	public void webAndGuideViewsShowAndCloseOnAKey() throws Exception {
		startService();
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		BrisatoRecomd.getBrisatoRecomdService(activity).showRecomdUI();
		// The url extra is pointed at the local server.
		Intent web = shadowOf(activity).getNextStartedActivity().putExtra("url", server.url() + "portal");
		InfoActivity portal = Robolectric.buildActivity(InfoActivity.class, web).setup().get();
		assertEquals(server.url() + "portal", shadowOf(((DefaultModeHandler) portal.modeHandler).webView).getLastLoadedUrl());
		portal.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(portal.isFinishing());
		// Views 1 and 2 are the guide images; each closes on button A.
		for (int view = 1; view <= 2; view++) {
			Intent intent = new Intent(app, InfoActivity.class).putExtra("view", view);
			InfoActivity guide = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
			assertFalse(guide.isFinishing()); // the guide image was found and shown
			guide.onKeyDown(KeyEvent.KEYCODE_BUTTON_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
			assertTrue(guide.isFinishing());
		}
	}
}
