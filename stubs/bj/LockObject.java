// Stand-in for the plain lock object app/bootstrap/Logger.LOCK holds (minified package bj).
package bj;

public final class LockObject {
}
