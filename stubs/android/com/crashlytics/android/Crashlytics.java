/*
 * Stand-in for com.crashlytics.android.Crashlytics (Fabric/Crashlytics is not served here): the
 * crash-reporting kit handed to Fabric.with; it reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
