package com.welsavel.ignite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welsavel.ignite.authenticator.IgniteManager;
import com.welsavel.ignite.authenticator.decorator.IgniteSession;
import com.welsavel.ignite.authenticator.entities.VersionInfo;
import com.welsavel.ignite.authenticator.events.ErrorCode;
import com.welsavel.ignite.authenticator.events.EventTracker;
import com.welsavel.ignite.authenticator.events.EventType;
import com.welsavel.ignite.authenticator.handlers.OneDtCallbackHandler;
import com.welsavel.ignite.authenticator.parsers.IgniteVersionParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IgniteTest {
    private final IgniteManager manager = new IgniteManager();
    private IgniteSession session;
    private OneDtCallbackHandler handler;

    @Before
    public void setUp() {
        // EventTracker.events is static. Clearing it lets each test read its own event at index 0.
        EventTracker.events.clear();
        session = new IgniteSession(RuntimeEnvironment.getApplication(), manager);
        // Only handler.callbackHandler is exercised, so the first argument is left null.
        handler = new OneDtCallbackHandler(null, session);
    }

    /** L1: a received OneDT is stored encrypted, loads back equal (also in a new session, as after a restart), and is parsed and published. */
    @Test
    public void receivedOneDtIsStoredEncryptedParsedAndPublished() throws Exception {
        String oneDt = "{\"token\":\"secret-token\",\"ttl\":60}";
        handler.callbackHandler.onOneDtReceived(oneDt);

        // Reads the raw preference under "odt". The token must not appear there as plain text.
        String stored = session.storage.preferences.getString("odt", "");
        assertFalse(stored, stored.contains("secret-token"));
        // A fresh session on the same application reads the same preferences, as it would after a
        // restart.
        assertEquals(oneDt, new IgniteSession(RuntimeEnvironment.getApplication(), manager).storage.load());
        assertEquals("secret-token", manager.oneDtEntity.data.getString("token"));
        assertEquals(manager.oneDtEntity, session.oneDtEntity);
        assertFalse(session.errorOccurred.get());
        assertTrue(EventTracker.events.isEmpty());
    }

    /** An empty OneDT and a service error raise the error flag; only the empty one is tracked. */
    @Test
    public void emptyOneDtAndServiceErrorAreErrors() {
        // A service error sets the flag but tracks no event. The empty-entity event below comes
        // only from onOneDtReceived("").
        handler.callbackHandler.onOneDtError("timeout");
        assertTrue(session.errorOccurred.get());
        assertTrue(EventTracker.events.isEmpty());

        handler.callbackHandler.onOneDtReceived("");
        assertEquals(EventType.RAW_ONE_DT_ERROR, EventTracker.events.get(0).first);
        assertEquals(ErrorCode.ONE_DT_EMPTY_ENTITY.getCode(), EventTracker.events.get(0).second.get("error_code"));
        assertNull(manager.oneDtEntity);
        // An empty OneDT is neither parsed nor stored, so load still gives "".
        assertEquals("", session.storage.load());
    }

    /** A stored value that no longer decrypts loads as "" and is tracked. */
    @Test
    public void unreadableStoreLoadsEmptyAndIsTracked() {
        // Written straight to the preferences, without the session's encryption, so load cannot
        // decrypt it. commit, unlike apply, finishes the write before load reads it.
        session.storage.preferences.edit().putString("odt", "[\"AAAAAAAAAAAAAAAA\",\"bm90IGNpcGhlcg==\"]").commit();
        assertEquals("", session.storage.load());
        assertEquals(EventType.ENCRYPTION_EXCEPTION, EventTracker.events.get(0).first);
        assertEquals(ErrorCode.FAILED_EXTRACT_ENCRYPTED_DATA.getCode(), EventTracker.events.get(0).second.get("error_code"));
    }

    /** L2: the version is read, and supported only when a feature has type GET_PROPERTY. */
    @Test
    public void versionParserReadsSupportAndVersion() throws Exception {
        // The lower-case "get_property" must still count as GET_PROPERTY.
        VersionInfo info = IgniteVersionParser.parse(new JSONObject(
            "{\"data\":{\"igniteVersion\":\"3.1\",\"features\":[{\"type\":\"get_property\"},{\"type\":\"OTHER\"}]}}"));
        assertTrue(info.supportedFeature);
        assertEquals("3.1", info.igniteVersion);

        info = IgniteVersionParser.parse(new JSONObject("{\"data\":{\"igniteVersion\":\"2.0\",\"features\":[{\"type\":\"OTHER\"}]}}"));
        assertFalse(info.supportedFeature);
        assertEquals("2.0", info.igniteVersion);

        // A feature that is not an object, and a missing data object, must give false rather than
        // throw.
        assertFalse(IgniteVersionParser.parse(new JSONObject("{\"data\":{\"features\":[1]}}")).supportedFeature);
        assertFalse(IgniteVersionParser.parse(new JSONObject("{}")).supportedFeature);
    }
}
