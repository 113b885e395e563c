/* Stand-in for the ads SDK, a service that is not rebuilt: it shows no ads and reports its initialization complete. */
package services;

import android.content.Context;

import servicesinit.InitializationCompleteListener;
import servicesinit.InitializationStatus;

public class ServiceInitializer {
    public static void initialize(Context context, InitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
