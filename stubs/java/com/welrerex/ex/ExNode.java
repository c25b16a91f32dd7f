// Stand-in for the SDK core (com.welrerex), the host that loads the adapter; not part of this project.
package com.welrerex.ex;

public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
