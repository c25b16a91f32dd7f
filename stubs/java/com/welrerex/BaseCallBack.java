// Stand-in for the SDK core (com.welrerex), the host that loads the adapter; not part of this project.
package com.welrerex;

public interface BaseCallBack {
    void onSuccess(Object... args);

    void onFailed(Object... args);
}
