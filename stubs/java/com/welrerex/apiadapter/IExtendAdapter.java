// Stand-in for the SDK core (com.welrerex), the host that loads the adapter; not part of this project.
package com.welrerex.apiadapter;

import android.app.Activity;

import com.welrerex.BaseCallBack;

public interface IExtendAdapter {
    String callFunction(Activity activity, int functionID);

    void callFunctionWithParams(Activity activity, int functionID, Object... objects);

    void callFunctionWithParamsCallBack(Activity activity, int functionID, BaseCallBack callBack, Object... objects);

    boolean isFunctionSupported(int functionID);
}
