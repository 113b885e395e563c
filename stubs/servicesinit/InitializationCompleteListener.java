/* Stand-in for the ads SDK's initialization listener. */
package servicesinit;

public interface InitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
