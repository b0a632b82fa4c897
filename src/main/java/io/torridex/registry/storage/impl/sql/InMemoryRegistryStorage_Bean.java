/*
 * Registers the application-scoped storage bean, whose instance is the intercepting subclass;
 * SqlRegistryStorage.class among its types matches the lookup made in
 * SqlRegistryStorageProvider_Bean.
 */
package io.torridex.registry.storage.impl.sql;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.Default_Bean;
import io.torridex.registry.storage.RegistryStorage;

import jakarta.enterprise.context.ApplicationScoped;

/**
 * The SqlRegistryStorage bean: the intercepted subclass of InMemoryRegistryStorage on the default
 * datasource, with its schema created.
 */
public class InMemoryRegistryStorage_Bean extends Default_Bean<InMemoryRegistryStorage> {
    public InMemoryRegistryStorage_Bean() {
        super(InMemoryRegistryStorage.class.getName(), InMemoryRegistryStorage.class, ApplicationScoped.class, ctx -> {
            try {
                // The data source must be set before createSchema, which opens a Handle on it; the
                // NoSuchMethodException the subclass constructor can throw is rethrown unchecked.
                InMemoryRegistryStorage storage = new InMemoryRegistryStorage_Subclass();
                storage.dataSource = Arc.container().instance(AgroalDataSource.class).get();
                storage.createSchema();
                return storage;
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        }, InMemoryRegistryStorage.class, SqlRegistryStorage.class, RegistryStorage.class, Object.class);
    }
}
