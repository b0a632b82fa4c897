/*
 * Exposes the injected SqlRegistryStorage bean as the registry storage, through one provider
 * instance shared across the application.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.RegistryStorage;
import io.torridex.registry.storage.RegistryStorageProvider;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

@ApplicationScoped
public class SqlRegistryStorageProvider implements RegistryStorageProvider {

    @Inject
    SqlRegistryStorage storage;

    @Override
    public RegistryStorage storage() {
        // Each call returns the same injected instance.
        return storage;
    }
}
