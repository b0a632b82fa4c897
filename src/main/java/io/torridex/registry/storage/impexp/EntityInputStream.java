package io.torridex.registry.storage.impexp;

import io.torridex.registry.utils.impexp.ContentEntity;

/**
 * A stream of import entities.
 */
public interface EntityInputStream {

    /**
     * The next entity, or null when the stream has no more.
     */
    ContentEntity nextEntity();
}
