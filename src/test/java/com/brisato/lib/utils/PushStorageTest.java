package com.brisato.lib.utils;

import static com.brisato.lib.utils.CommandServiceTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.brisato.push.server.LocalPushServer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushStorageTest {
	final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void messagesAreStoredPerPackageAndExpiredUpdatesDropped() {
		String game = "com.example.game";
		// A second manager reads only what this one saved, so the asserts test storage and not
		// memory.
		PkgUnitManager units = new PkgUnitManager(app);
		// The full text holds '#' and '|', which come back removed.
		PushData promo = new PushData(5, 1, 0, 11, "Promo", "text", "", game, 0, "full#te|xt", "", "ab12", "", 0, game);
		promo.hasDisplay = true;
		units.addPushData(promo, game);
		// Expired 1 s ago, so the reload drops it.
		units.addPushData(new PushData(6, 4, 0, 0, "Old", "t", "", game, 2, "", "", "", "", System.currentTimeMillis() - 1000, game), game);
		// Stored under the app's own package, so it stays apart from the game's messages.
		units.addPushData(new PushData(7, 4, 0, 0, "Own", "t", "", game, 2, "", "", "", "", 0, app.getPackageName()), app.getPackageName());

		PkgUnitManager reloaded = new PkgUnitManager(app);
		List stored = reloaded.getUnitPushData(game);
		assertEquals(1, stored.size());
		PushData back = (PushData) stored.get(0);
		assertEquals("Promo", back.title);
		assertEquals(11, back.bigImgId);
		assertEquals("ab12", back.md5ImgBig);
		assertEquals("fulltext", back.fullContent);
		assertTrue(back.hasDisplay);
		assertEquals(7, ((PushData) reloaded.getUnitPushData(app.getPackageName()).get(0)).id);
	}

	@Test
	public void separatorsInTitleTextAndUrlDoNotShiftTheSavedFields() {
		String game = "com.example.game";
		// '#' and '|' are removed from text fields on save, so the fields after them keep their
		// place; the asserts give each result.
		new PkgUnitManager(app).addPushData(new PushData(8, 1, 0, 0, "No #1", "50|50", "http://a/b#c", game, 3, "", "", "", "", 0, game), game);
		List stored = new PkgUnitManager(app).getUnitPushData(game);
		assertEquals(1, stored.size());
		PushData back = (PushData) stored.get(0);
		assertEquals("No 1", back.title);
		assertEquals("5050", back.content);
		assertEquals("http://a/bc", back.url);
		assertEquals(game, back.packageName);
		assertEquals(3, back.version);
	}

	/** Downloads an image and an APK from the local server into the cache folder; gives each one's end state. */
	private Map<String, Integer> downloadImageAndApk(String imgName, String apkName, String md5) throws Exception {
		LocalPushServer server = new LocalPushServer();
		server.files.put("/img.png", "not really a png".getBytes("UTF-8"));
		// Zero bytes: only the MD5 depends on the content.
		server.files.put("/game.apk", new byte[5003]);
		NetworkManager manager = NetworkManager.create(new Handler(Looper.getMainLooper()), app);
		Map<String, Integer> ends = new HashMap<String, Integer>();
		manager.addTaskListener((kind, status, task) -> {
			// 103 marks a finished download and a negative status a failure; only these end states
			// are kept, keyed by token.
			if (status == 103 || status < 0) {
				ends.put(task.token, status);
			}
		});
		String dir = app.getCacheDir().getPath();
		DownloadFileTask img = new DownloadFileTask(2, server.url() + "img.png", dir, imgName, 0, md5);
		MultiDownloadTask apk = new MultiDownloadTask(server.url() + "game.apk", dir, apkName, md5);
		img.token = "img";
		apk.token = "apk";
		manager.submitDownload(img);
		manager.submitDownload(apk);
		waitFor(() -> ends.size() == 2);
		server.stop();
		return ends;
	}

	@Test
	public void aDownloadWithAWrongMd5IsRefused() throws Exception {
		// The MD5 matches neither file: both end in -3 and neither file is kept.
		Map<String, Integer> ends = downloadImageAndApk("bad.png", "bad.apk", "0123456789abcdef0123456789abcdef");
		assertEquals(Integer.valueOf(-3), ends.get("img"));
		assertEquals(Integer.valueOf(-3), ends.get("apk"));
		String dir = app.getCacheDir().getPath();
		assertFalse(new File(dir, "bad.png").exists() || new File(dir, "bad.apk").exists());
	}

	@Test
	public void aMessageCheckSendsTheCallersTag() throws Exception {
		LocalPushServer server = new LocalPushServer();
		ServerUrls.wwwUrl = server.url();
		NetworkManager manager = NetworkManager.create(new Handler(Looper.getMainLooper()), app);
		// Only the tag is checked; the other arguments can be any values.
		manager.requestCheckMsg("7", false, "com.example.game", "spring", 1, "ch", 3, false, 260);
		waitFor(() -> server.requestsTo("/checkpushmessage").size() == 1);
		server.stop();
		assertEquals("spring", server.requestsTo("/checkpushmessage").get(0).get("tag"));
	}

	@Test
	public void aSavedDownloadRunsAgainFromItsBundle() throws Exception {
		LocalPushServer server = new LocalPushServer();
		server.files.put("/img.png", "a png".getBytes("UTF-8"));
		String dir = app.getCacheDir().getPath();
		DownloadFileTask saved = new DownloadFileTask(2, server.url() + "img.png", dir, "saved.png", 0);
		// Rebuilt only from the bundle, so every field the run needs must be saved in it.
		DownloadFileTask restored = new DownloadFileTask(saved.getBundle());
		restored.run();
		server.stop();
		assertEquals(103, restored.state);
		assertTrue(new File(dir, "saved.png").exists());
	}

	@Test
	public void aFailedRangeLetsGoOfItsConnection() throws Exception {
		LocalPushServer server = new LocalPushServer();
		// The server has no such file, so the range fails, and afterwards its connection field
		// must be null.
		DownloadRangeTask range = new DownloadRangeTask(0, 100, server.url() + "gone.apk",
				new File(app.getCacheDir(), "gone.apk"), 0, 99);
		range.run();
		server.stop();
		assertTrue(range.failed);
		assertNull(range.connection);
	}

	@Test
	public void aDownloadThatCannotTakeItsNameIsReportedFailed() throws Exception {
		String dir = app.getCacheDir().getPath();
		// a folder with files in it already holds each target name
		assertTrue(new File(dir, "taken.png/kept").mkdirs() && new File(dir, "taken.apk/kept").mkdirs());
		// -2 marks a file that cannot take its name, apart from -3 for a wrong MD5.
		Map<String, Integer> ends = downloadImageAndApk("taken.png", "taken.apk", null);
		assertEquals(Integer.valueOf(-2), ends.get("img"));
		assertEquals(Integer.valueOf(-2), ends.get("apk"));
	}
}
