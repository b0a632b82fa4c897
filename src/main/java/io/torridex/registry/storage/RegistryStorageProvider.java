/*
 * Single accessor through which callers, such as the test, reach storage.
 */
package io.torridex.registry.storage;

public interface RegistryStorageProvider {

    RegistryStorage storage();
}
