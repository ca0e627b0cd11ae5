package unnamed;

/**
 * An extra request option for a progress action; the callers pass none.
 */
public final class ActionOption {
}
