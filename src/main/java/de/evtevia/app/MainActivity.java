/*
 * Android activity that adds nothing to Capacitor's BridgeActivity.
 */
package de.evtevia.app;

import com.getcapacitor.BridgeActivity;

/**
 * With an empty body, BridgeActivity's default behavior applies unchanged.
 */
public class MainActivity extends BridgeActivity {}
