/*
 * Stand-in for libGDX's AndroidApplicationConfiguration. The launcher creates it with its defaults
 * and hands it to AndroidApplication.initializeForView; the stand-in backend reads nothing from it.
 */
package com.badlogic.gdx.backends.android;

/**
 * libGDX's AndroidApplicationConfiguration has many settings fields; this class has none.
 */
public class AndroidApplicationConfiguration {
}
