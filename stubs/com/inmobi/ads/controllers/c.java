// Stand-in for InMobi's minified ads.controllers.c.
package com.inmobi.ads.controllers;

public class c {
	public static void A(c controller, int i) {
	}
}
