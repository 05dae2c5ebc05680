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
	LocalPushServer server;
	Application app;

	@Before
	public void startServer() throws Exception {
		server = new LocalPushServer();
		ServerUrls.wwwUrl = ServerUrls.pushUrl = ServerUrls.backupUrl = server.url();
		server.keymapTime = 500;
		server.keymap = KEYMAP.getBytes("UTF-8");
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() {
		server.stop();
		ControllerManager.instance = null;
		MsgStatistic.instance = null;
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	/** The service started and a client bound to it as PushServiceClient binds, by its action. */
	static PushServiceClient bind(Application app, ServiceController<BrisatoControllerService> service) {
		Intent intent = new Intent("com.brisato.controller.service").setComponent(new ComponentName(app, BrisatoControllerService.class));
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.get().onBind(intent));
		PushServiceClient client = new PushServiceClient(app, null);
		assertTrue(client.bindCmdService());
		shadowOf(Looper.getMainLooper()).idle();
		return client;
	}

	@Test
	public void serviceLoadsControllersAndAnswersCommands() throws Exception {
		ServiceController<BrisatoControllerService> service = Robolectric.buildService(BrisatoControllerService.class).create();
		PushServiceClient client = bind(app, service);
		final boolean[] loaded = {false};
		client.setControllerInfoListener(() -> loaded[0] = true);
		waitFor(() -> loaded[0]);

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
		PushServiceClient client = bind(app, service);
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
}
