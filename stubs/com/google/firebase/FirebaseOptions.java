// Stand-in for Firebase's FirebaseOptions.
package com.google.firebase;

public final class FirebaseOptions {
}
