/*
 * Exposes string values that come from a native library, plus a few plain static fields. The
 * static block loads the library named "app" the first time the class is used, before any native
 * method can run.
 */
package app.ixsazo.com.Constant;

import app.ixsazo.com.App;

import nativeloader.NativeLibraryLoader;

public class Constant {
        static {
            try {
                // An UnsatisfiedLinkError here is caught, and loading is tried again through the
                // helper with the application context, so App.getAppContext must already be usable
                // when this class first loads.
                System.loadLibrary("app");

            } catch (UnsatisfiedLinkError e) {
                // fall back to loading the native library through the loader helper
                NativeLibraryLoader.loadLibrary(App.getAppContext(), "app");

            }
        }

        /**
         * Each native method returns its string from the loaded library; calling one before a load
         * succeeds fails with UnsatisfiedLinkError.
         */
        public static native String MainUrl();

        public static native String contactus();

        public static native String setuseronline();

        public static native String upvideo();

        public static native String keeponline();

        public static native String store();

        public static native String balance();

        public static native String pk();

        public static native String bannerAdmobnew();

        public static native String privacy();

        public static native String Interstitial();

        public static native String base64();

        public static native String setting();

        public static native String apiurl();

        public static native String ONESIGNALAPPID();

        public static boolean enabled = true;
        public static String nullValue = "null";
        public static String emptyValue = "";



}
