// Stand-in for Huawei Mobile Services (com.huawei), an outside SDK that is not here; not part of this project.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
