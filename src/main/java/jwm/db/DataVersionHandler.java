package jwm.db;

/**
 * Handles the version of the data that a servlet answers with.
 */
public interface DataVersionHandler {
}
