// Stand-in for the SDK core (com.welrerex), the host that loads the adapter; not part of this project.
package com.welrerex.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String msg, String trace);
}
