package com.brisato.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.Looper;

import com.brisato.lib.ControllerInfo;
import com.brisato.lib.controller.FilePaths;
import com.brisato.lib.driver.DeviceDriver;
import com.brisato.lib.external.IDeviceManager;
import com.brisato.push.server.LocalPushServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
	/**
	 * The time 500 matches server.keymapTime, and the saved keymap file is compared to this exact
	 * string.
	 */
	static final String KEYMAP = "{\"controllerKeyMapTime\":500,\"controllers\":[{\"deviceName\":\"Pad One\",\"driverType\":4}]}";
	static final TimeZone ZONE = TimeZone.getDefault();
	LocalPushServer server;
	Application app;

	/** The timed checks run only from 7 to 23 h local time: the tests run at local noon. */
	static void atLocalNoon() {
		atLocalHour(12);
	}

	/**
	 * Sets the default zone to the offset that puts the current UTC hour at localHour. For
	 * example, 09:xx UTC with localHour 12 gives GMT+03:00. %+03d always writes a sign and two
	 * digits.
	 */
	static void atLocalHour(int localHour) {
		int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", localHour - hour)));
	}

	/** A driver as a game lists it in brisato_libs.config. */
	public static class PadDriver extends DeviceDriver {
		public PadDriver(IDeviceManager manager) {
		}
	}

	@Before
	public void startServer() throws Exception {
		// Set before the server and service start, so every timed check they run sees local noon.
		atLocalNoon();
		server = new LocalPushServer();
		// All three server addresses point at the one local server.
		ServerUrls.wwwUrl = ServerUrls.pushUrl = ServerUrls.backupUrl = server.url();
		// Same time as in KEYMAP, so a keymap saved from the server is current.
		server.keymapTime = 500;
		server.keymap = KEYMAP.getBytes("UTF-8");
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() {
		// Undoes the zone change and clears the singletons, so the next test builds its own.
		TimeZone.setDefault(ZONE);
		server.stop();
		ControllerManager.instance = null;
		MsgStatistic.instance = null;
	}

	/**
	 * Polls up to 1500 times with 20 ms between tries, about 30 s, running main-looper work
	 * between checks. Fails if the condition still does not hold.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	/** The service started and a client bound to it as PushServiceClient binds, by its action. */
	static PushServiceClient bind(Application app, ServiceController<BrisatoControllerService> service, ControllerManager.ControllerListener listener) {
		// The action is required: onBind without it returns no binder, as
		// aBindWithoutTheServiceActionGetsNoBinder checks.
		Intent intent = new Intent("com.brisato.controller.service").setComponent(new ComponentName(app, BrisatoControllerService.class));
		// Registers the service's binder for this intent, so bindService hands it to the client.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.get().onBind(intent));
		PushServiceClient client = new PushServiceClient(app, null);
		client.setControllerInfoListener(listener);
		assertTrue(client.bindCmdService());
		// Runs the queued connection callback before the client is used.
		shadowOf(Looper.getMainLooper()).idle();
		return client;
	}

	@Test
	public void serviceLoadsControllersAndAnswersCommands() throws Exception {
		ServiceController<BrisatoControllerService> service = Robolectric.buildService(BrisatoControllerService.class).create();
		final boolean[] loaded = {false};
		PushServiceClient client = bind(app, service, () -> loaded[0] = true);
		// Loading ends off the main thread; both the callback and the lookup must hold.
		waitFor(() -> loaded[0] && client.getControllerInfo("Pad One") != null);

		File keymap = new File(FilePaths.getControllerDir(app) + FilePaths.KEYMAP_FILE);
		assertEquals(KEYMAP, new String(Files.readAllBytes(keymap.toPath()), "UTF-8"));
		ControllerInfo info = client.getControllerInfo("Pad One");
		assertEquals("Pad One", info.getDeviceName());
		assertNull(client.getControllerInfo("Pad Two"));
		assertEquals(service.get().statManager.getDeviceId(), client.getGid());
		// The service keeps the timed check queued as message 1024.
		assertTrue(service.get().serviceHandler.hasMessages(1024));
	}

	@Test
	public void anUpToDateKeymapIsNotDownloadedAgain() throws Exception {
		// The server's keymap is already on disk before the service starts.
		File keymap = new File(FilePaths.getControllerDir(app) + FilePaths.KEYMAP_FILE);
		keymap.getParentFile().mkdirs();
		Files.write(keymap.toPath(), server.keymap);
		ServiceController<BrisatoControllerService> service = Robolectric.buildService(BrisatoControllerService.class).create();
		ControllerManager controller = service.get().controller;
		waitFor(() -> controller.prefs.getLong("check_keymap_time") > 0 && controller.findDevice("Pad One") != null);
		// Leaves time for any later download request to arrive before the requests are counted.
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

		// Config keys are plain strings: "class" sets the version id, as asserted below.
		client.setConfigValue("channel", "C0042");
		client.setConfigValue("class", "7");
		client.deletePushData(8, true, pkg);
		// The commands take effect only once the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("C0042", units.getPkgUnit(pkg).getChannelCode());
		assertEquals(7, units.getPkgUnit(pkg).getVersionId());
		assertNull(client.getLatestPushData(pkg));
		assertNull(client.getPushDataById(8, pkg));

		client.stopPushData(update, pkg); // no longer stored: nothing to stop
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(service.get().statManager.getDeviceId(), client.getGid());
	}

	@Test
	public void aBindWithoutTheServiceActionGetsNoBinder() {
		ServiceController<BrisatoControllerService> service = Robolectric.buildService(BrisatoControllerService.class).create();
		assertNull(service.get().onBind(new Intent(app, BrisatoControllerService.class)));
	}

	@Test
	public void anUnbindBeforeTheServiceConnectsReleasesTheBinding() {
		ServiceController<BrisatoControllerService> service = Robolectric.buildService(BrisatoControllerService.class).create();
		Intent intent = new Intent("com.brisato.controller.service").setComponent(new ComponentName(app, BrisatoControllerService.class));
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.get().onBind(intent));
		PushServiceClient client = new PushServiceClient(app, null);
		assertTrue(client.bindCmdService());
		// Unbinds before idle() delivers the connection, so the release must work before the
		// service connects.
		client.unbindCmdService();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
	}

	@Test
	public void aClientBoundAgainStillGetsTheServiceMessages() throws Exception {
		ServiceController<BrisatoControllerService> service = Robolectric.buildService(BrisatoControllerService.class).create();
		final boolean[] loaded = {false};
		PushServiceClient client = bind(app, service, () -> loaded[0] = true);
		waitFor(() -> loaded[0]);
		loaded[0] = false;
		// Binds the already bound client a second time before the service sends more messages.
		assertTrue(client.bindCmdService());
		shadowOf(Looper.getMainLooper()).idle();
		service.get().onControllerLoaded();
		waitFor(() -> loaded[0]);
	}

	@Test
	public void aWeblessPushForAGameWithoutALauncherIsDropped() {
		ServiceController<BrisatoControllerService> service = Robolectric.buildService(BrisatoControllerService.class).create();
		String game = "com.example.tvgame"; // a TV game: a leanback launcher only
		PackageInfo info = new PackageInfo();
		info.packageName = game;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = game;
		// Installed with no launcher activity at all.
		shadowOf(app.getPackageManager()).installPackage(info);
		service.get().pkgUnitManager.addOrUpdateUnit(game, "-1");
		PushData news = new PushData(5, 1, 0, 0, "News", "text", "", game, 0, "", "", "", "", 0, game);
		assertFalse(service.get().handlePushData(news, game));
		assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
	}

	@Test
	public void timedChecksGoOnThroughTheNight() {
		// 3 h is outside the 7 to 23 h window, yet the check must stay queued.
		atLocalHour(3);
		ServiceController<BrisatoControllerService> service = Robolectric.buildService(BrisatoControllerService.class).create();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(service.get().serviceHandler.hasMessages(1024));
		service.get().scheduleControllerCheck(app.getPackageName());
		assertTrue(service.get().serviceHandler.hasMessages(1024));
	}

	@Test
	public void aMissingDriverClassLeavesTheNextDriversLoaded() throws Exception {
		File apk = new File(app.getCacheDir(), "drivers.zip");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("assets/brisato_libs.config"));
			// The first class named does not exist; loading must go on to PadDriver.
			zip.write(("com.example.MissingDriver\n" + PadDriver.class.getName() + "\n").getBytes("UTF-8"));
		}
		// Reflection, because this constructor and addAssetPath are not public API.
		AssetManager assets = AssetManager.class.getConstructor().newInstance(); // the assets of a game that lists drivers
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
		DriverLoader loader = new DriverLoader(new ContextWrapper(app) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		});
		loader.loadDrivers();
		assertEquals(1, loader.drivers.size());
	}

	@Test
	public void configFlagsLeftOutOfTheFileKeepTheirDefaults() {
		BrisatoConfig config = new BrisatoConfig();
		assertTrue(config.loadConfig(app)); // the app's config sets the channel and the class version only
		assertTrue(config.fullScreenMode);
		assertTrue(config.autoCheckDriver);
		assertTrue(config.autoShowGuide);
	}

	@Test
	public void pushDataSentForAPackageIsStoredUnderIt() throws Exception {
		ServiceController<BrisatoControllerService> service = Robolectric.buildService(BrisatoControllerService.class).create();
		PushServiceClient client = bind(app, service, null);
		String game = "com.example.game";
		client.sendPushData(new PushData(9, 1, 0, 0, "Promo", "text", "", game, 0, "", "", "", "", 0, game), game);
		shadowOf(Looper.getMainLooper()).idle();
		// Stored under the package passed in, not under the sender's package.
		assertNotNull(service.get().pkgUnitManager.getPushData(9, game));
		assertNull(service.get().pkgUnitManager.getPushData(9, app.getPackageName()));
	}
}
