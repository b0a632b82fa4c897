package io.torridex.registry.storage;

import io.torridex.registry.storage.impexp.EntityInputStream;

/**
 * The registry's storage.
 */
public interface RegistryStorage {

    /**
     * Imports every entity of the stream in one transaction: all of them are stored, or none.
     */
    void importData(EntityInputStream entities, boolean preserveGlobalId, boolean preserveContentId);
}
