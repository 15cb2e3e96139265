// Stand-in for the chat SDK's RX helper (sdk.guru.common): the scheduler its results are observed on.
package sdk.guru.common;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RX {
    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
