// Stand-in for the SDK core (com.welrerex), the host that loads the adapter; not part of this project.
package com.welrerex.entity;

/**
 * The game's role; the adapter only keeps it, so it carries no fields here.
 */
public class GameRoleInfo {
}
