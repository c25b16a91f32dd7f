// Stand-in for the SDK core (com.welrerex), the host that loads the adapter; not part of this project.
package com.welrerex.notifier;

/**
 * Told of a switched account; it hears the same calls as a login, so the core's login check serves both.
 */
public interface SwitchAccountNotifier extends LoginNotifier {
}
