/* Stand-in for the ads SDK's initialization status: initialization is complete. */
package servicesinit;

public class InitializationStatus {
}
