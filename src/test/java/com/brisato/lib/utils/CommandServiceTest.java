package com.brisato.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.brisato.lib.ControllerInfo;
import com.brisato.lib.controller.FilePaths;
import com.brisato.push.server.LocalPushServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class CommandServiceTest {
	static final String KEYMAP = "{\"controllerKeyMapTime\":500,\"controllers\":[{\"deviceName\":\"Pad One\",\"driverType\":4}]}";
	static final TimeZone ZONE = TimeZone.getDefault();
	LocalPushServer server;
	Application app;

	/** The timed checks run only from 7 to 23 h local time: the tests run at local noon. */
	static void atLocalNoon() {
		int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - hour)));
	}

	@Before
	public void startServer() throws Exception {
		atLocalNoon();
		server = new LocalPushServer();
		ServerUrls.wwwUrl = ServerUrls.pushUrl = ServerUrls.backupUrl = server.url();
		server.keymapTime = 500;
		server.keymap = KEYMAP.getBytes("UTF-8");
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() {
		TimeZone.setDefault(ZONE);
		server.stop();
		ControllerManager.instance = null;
		MsgStatistic.instance = null;
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	/** The service started and a client bound to it as PushServiceClient binds, by its action. */
	static PushServiceClient bind(Application app, ServiceController<BrisatoControllerService> service, ControllerManager.ControllerListener listener) {
		Intent intent = new Intent("com.brisato.controller.service").setComponent(new ComponentName(app, BrisatoControllerService.class));
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.get().onBind(intent));
		PushServiceClient client = new PushServiceClient(app, null);
		client.setControllerInfoListener(listener);
		assertTrue(client.bindCmdService());
		shadowOf(Looper.getMainLooper()).idle();
		return client;
	}

	@Test
	public void serviceLoadsControllersAndAnswersCommands() throws Exception {
		ServiceController<BrisatoControllerService> service = Robolectric.buildService(BrisatoControllerService.class).create();
		final boolean[] loaded = {false};
		PushServiceClient client = bind(app, service, () -> loaded[0] = true);
		waitFor(() -> loaded[0] && client.getControllerInfo("Pad One") != null);

		File keymap = new File(FilePaths.getControllerDir(app) + FilePaths.KEYMAP_FILE);
		assertEquals(KEYMAP, new String(Files.readAllBytes(keymap.toPath()), "UTF-8"));
		ControllerInfo info = client.getControllerInfo("Pad One");
		assertEquals("Pad One", info.getDeviceName());
		assertNull(client.getControllerInfo("Pad Two"));
		assertEquals(service.get().statManager.getDeviceId(), client.getGid());
		assertTrue(service.get().handler2.hasMessages(1024));
	}

	@Test
	public void anUpToDateKeymapIsNotDownloadedAgain() throws Exception {
		File keymap = new File(FilePaths.getControllerDir(app) + FilePaths.KEYMAP_FILE);
		keymap.getParentFile().mkdirs();
		Files.write(keymap.toPath(), server.keymap);
		ServiceController<BrisatoControllerService> service = Robolectric.buildService(BrisatoControllerService.class).create();
		ControllerManager controller = service.get().controller;
		waitFor(() -> controller.prefs.getLong("check_keymap_time") > 0 && controller.findDevice("Pad One") != null);
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, server.requestsTo("/CheckControllerKeyMapUpdateTimeAction").size());
		assertEquals(0, server.requestsTo("/loadControllerKeyMap").size());
	}

	@Test
	public void commandsQueryAndChangeTheStoredPushData() throws Exception {
		ServiceController<BrisatoControllerService> service = Robolectric.buildService(BrisatoControllerService.class).create();
		PushServiceClient client = bind(app, service, null);
		String pkg = app.getPackageName();
		PkgUnitManager units = service.get().pkgUnitManager;
		PushData update = new PushData(8, 4, 0, 0, "Update", "text", "", pkg, 99, "", "", "", "", 0, pkg);
		units.addPushData(update, pkg);
		assertEquals(8, client.getLatestPushData(pkg).id);
		assertEquals(1, client.queryFileState(update, pkg));
		assertEquals("Update", client.getPushDataById(8, pkg).title);

		client.setConfigValue("channel", "C0042");
		client.setConfigValue("class", "7");
		client.deletePushData(8, true, pkg);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("C0042", units.getPkgUnit(pkg).getChannelCode());
		assertEquals(7, units.getPkgUnit(pkg).getVersionId());
		assertNull(client.getLatestPushData(pkg));
		assertNull(client.getPushDataById(8, pkg));
	}

	@Test
	public void pushDataSentForAPackageIsStoredUnderIt() throws Exception {
		ServiceController<BrisatoControllerService> service = Robolectric.buildService(BrisatoControllerService.class).create();
		PushServiceClient client = bind(app, service, null);
		String game = "com.example.game";
		client.sendPushData(new PushData(9, 1, 0, 0, "Promo", "text", "", game, 0, "", "", "", "", 0, game), game);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(service.get().pkgUnitManager.getPushData(9, game));
		assertNull(service.get().pkgUnitManager.getPushData(9, app.getPackageName()));
	}
}
