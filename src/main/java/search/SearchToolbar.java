package search;

/**
 * A top toolbar with a search field; SelectionToolbarController resets it when selection mode
 * ends.
 */
public interface SearchToolbar {
    void reset();
}
