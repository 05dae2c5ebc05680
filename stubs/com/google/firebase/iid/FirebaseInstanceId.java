// Stand-in for firebase-iid's FirebaseInstanceId.
package com.google.firebase.iid;

import instanceid.TokenStore;

public class FirebaseInstanceId {
	public static TokenStore j;
	public final Metadata c;
	private final String senderId;

	public FirebaseInstanceId(Metadata metadata, String senderId) {
		this.c = metadata;
		this.senderId = senderId;
	}

	public String f() {
		return senderId;
	}
}
