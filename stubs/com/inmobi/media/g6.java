// Stand-in for InMobi's minified g6 (its ad code is not rebuilt here).
package com.inmobi.media;

public class g6 {
	public static void a(g6 g6) {
	}

	public static void b(g6 g6) {
	}

	public static void c(g6 g6) {
	}

	public static void a(g6 g6, boolean flag, String str) {
	}

	public static void b(g6 g6, boolean flag, String str) {
	}

	public static void a(g6 g6, String str1, String str2) {
	}

	public static void b(g6 g6, String str1, String str2) {
	}

	public static void c(g6 g6, String str1, String str2) {
	}

	public static void d(g6 g6, String str1, String str2) {
	}

	public static void e(g6 g6, String str1, String str2) {
	}

	public static void a(g6 g6, String str) {
	}

	public static void b(g6 g6, String str) {
	}

	public static void c(g6 g6, String str) {
	}
}
