/* Stand-in for the reactive library's background schedulers: RxJava 3's I/O scheduler. */
package schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BackgroundSchedulers {
    public static Scheduler io() {
        return Schedulers.io();
    }
}
