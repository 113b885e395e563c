/* Stand-in for the HTTP library's request priority. */
package netcommon;

public enum RequestPriority {
    HIGH
}
