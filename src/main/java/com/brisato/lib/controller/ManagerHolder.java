package com.brisato.lib.controller;

/** Holds the controller manager for a callback posted later. */
public final class ManagerHolder {
	/**
	 * A plain mutable field: set it before the posted callback reads it.
	 */
	public Object manager;
}
