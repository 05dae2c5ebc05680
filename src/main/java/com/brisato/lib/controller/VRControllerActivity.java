/*
 * A SimpleControllerActivity that sets isVRMode before the superclass onCreate runs, so its setup
 * sees VR mode.
 */
package com.brisato.lib.controller;

import android.os.Bundle;

public class VRControllerActivity extends SimpleControllerActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		isVRMode = true;
		super.onCreate(savedInstanceState);
	}

}
