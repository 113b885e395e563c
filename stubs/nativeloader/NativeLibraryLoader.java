/* Stand-in for the native library loader: loads lib<name>.so from the app's native library folder. */
package nativeloader;

import android.content.Context;

import java.io.File;

public class NativeLibraryLoader {
    public static void loadLibrary(Context context, String name) {
        System.load(new File(context.getApplicationInfo().nativeLibraryDir, "lib" + name + ".so").getPath());
    }
}
