// Stand-in for com.google.firebase:firebase-analytics (not served by the registry). The app only
// declares a field of this type; nothing is logged anywhere.
package com.google.firebase.analytics;

public final class FirebaseAnalytics {
}
