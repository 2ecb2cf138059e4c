/*
 * Abstract base whose two protected constructors do nothing; the int passed to the second one is
 * ignored.
 */
package base;

/**
 * The search screen's state (QueryEmpty, Searching, Success, ResultEmpty, Error): the base that
 * UiState.searchState holds.
 */
public abstract class Logger {
    protected Logger() {
    }

    protected Logger(int unused) {
    }
}
