/*
 * Wraps an Android Bundle as a command message: the int under "cmd" names the command, other keys
 * hold typed fields, and a nested bundle under "data_bundle" carries a payload. A message built
 * from null has cmd -1 and no storage, so its setters do nothing and its getters return fallbacks.
 */
package com.brisato.lib.utils;

import android.os.Bundle;

public final class CmdMessage {

	public final int cmd;
	public Bundle data;

	public CmdMessage(Bundle bundle) {

		if (bundle == null) {

			cmd = -1;
			data = null;
		} else {
			cmd = bundle.getInt("cmd");
			data = bundle;
		}
	}

	public CmdMessage(int command) {

		cmd = command;
		data = new Bundle();
		data.putInt("cmd", cmd);
	}

	public final int getCmd() {

		return cmd;
	}

	public final void setData(Bundle value) {

		if (data != null) {
			data.putBundle("data_bundle", value);
		}
	}

	public final Bundle getDataBundle() {

		return data != null ? data.getBundle("data_bundle") : null;
	}

	public final void putInt(String tag, int value) {

		if (data != null) {
			data.putInt(tag, value);
		}
	}

	public final void putString(String tag, String value) {

		if (data != null) {
			data.putString(tag, value);
		}
	}

	public final void putLong(String tag, long value) {

		if (data != null) {
			data.putLong(tag, value);
		}
	}

	public final int getInt(String tag) {

		// The two fallbacks differ on purpose: -2 means the key is absent from a held bundle, -3
		// means there is no bundle at all.
		return data != null ? data.getInt(tag, -2) : -3;
	}

	public final String getString(String tag) {

		return data != null ? data.getString(tag) : null;
	}

	public final long getLong(String tag) {

		return data != null ? data.getLong(tag) : -1;
	}
}
