/* Stand-in for the reactive library's subscription handle, handed to an observer when it subscribes. */
package disposables;

public class Subscription {
}
